/*
 * Maps a response carrying a list of coupon use log entries. couponValue, status and
 * couponValueLimit are integers, while ids, names and all time fields stay strings.
 */
package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

public class CouponListResponseModel implements Serializable {

    public List<CouponUseLogListBean> couponUseLogList;

    public static class CouponUseLogListBean {

        public int couponValue;
        public String userId;
        public String couponParcelId;
        public String couponDes;
        public String ruleId;
        public String useTime;
        public String couponName;
        public String addTime;
        public String validEndTime;
        public String validBeginTime;
        public int status;
        public String couponIsReturn;
        public String activityId;
        public String serialNo;
        public int couponValueLimit;
    }
}
