/*
 * Maps a response listing coupons. couponsValue, isCanUse and minQuation are integers, while the
 * other fields, including validity and serial, are strings.
 */
package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

public class GetAllowCouponListResponseModel implements Serializable {

    public List<CouponsListBean> couponsList;

    public static class CouponsListBean {

        public String couponsDesc;
        public int couponsValue;
        public String couponsSerial;
        public int isCanUse;
        public String couponsValidity;
        public int minQuation;
        public String desc;
        public String couponsName;
        public String couponsId;
    }
}
