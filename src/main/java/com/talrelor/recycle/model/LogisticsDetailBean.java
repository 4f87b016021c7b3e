package com.talrelor.recycle.model;

import java.util.List;

/**
 * The courier's route of a posted device (the "data" of search_shunfeng_route), filled through
 * public fields.
 */
public class LogisticsDetailBean {

    public String mailno;
    public List<RouteListBean> routeList;

    public static class RouteListBean {

        public String acceptTime;
        public String acceptAddress;
        public String remark;
    }
}
