package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * The banners of the home page.
 */
public class BannerModel implements Serializable {

    public List<BannerListBean> bannerList;

    public static class BannerListBean {

        public String title;
        public String imgUrl;
        public String linkUrl;
    }
}
