package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's messages; isRead 1 once updateRead marked it.
 */
public class MessageCenterResponseModel implements Serializable {

    public List<MessageListBean> messageList;

    public static class MessageListBean {

        public String id;
        public String title;
        public String content;
        public String addTime;
        public int isRead;
    }
}
