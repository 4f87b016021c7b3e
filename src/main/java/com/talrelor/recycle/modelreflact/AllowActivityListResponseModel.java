/*
 * Maps a response with a session id and a list of activities. Each activity carries an integer
 * coupon money, text fields and a list of reward rules whose fields are all strings.
 */
package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

public class AllowActivityListResponseModel implements Serializable {

    public String sid;
    public List<ListBean> list;

    public static class ListBean {

        public int Fcoupon_money;
        public String Factivity_name;
        public String Factivity_des;
        public String Factivity_id;
        /**
         * Every reward field, numeric-looking or not, is read as a string.
         */
        public List<FactivityRewardBean> Factivity_reward;

        public static class FactivityRewardBean {

            public String Ftype;
            public String Fmin_item;
            public String Fextra_interest;
            public String Fadd_rate;
            public String Fmax_interest;
            public String Fcondition_unit;
        }
    }
}
