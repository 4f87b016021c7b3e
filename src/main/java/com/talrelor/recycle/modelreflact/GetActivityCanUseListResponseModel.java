/*
 * Maps a response listing usable activity entries. Every field of an entry, including couponValue
 * and couponValueLimit, is kept as a string rather than a number.
 */
package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

public class GetActivityCanUseListResponseModel implements Serializable {

    public List<ActivityCanUseListBean> activityCanUseList;

    public static class ActivityCanUseListBean {

        public String activityId;
        public String couponOverlay;
        public String couponValue;
        public String couponNumberQuantity;
        public String couponValueLimit;
        public String id;
        public String couponParcelId;
    }
}
