package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the articles of a discovery position.
 */
public class DiscoveryResponseModel implements Serializable {

    public List<DiscoveryListBean> discoveryList;

    public static class DiscoveryListBean {

        public String id;
        public String title;
        public String imgUrl;
        public String url;
    }
}
