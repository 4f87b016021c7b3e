package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * An order: the product, the answers that priced it, the mobile number and the payway.
 */
public class SubmitOrderRequestModel implements Serializable {

    public int productId;
    public String mobile;
    public int paywayId;
    public List<AnswerListBean> answerList;

    public static class AnswerListBean {

        public int optionId;
        public int answerId;
    }
}
