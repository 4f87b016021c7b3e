package com.talrelor.recycle.model;

/**
 * What an order sends: the chosen product and answers, the mobile number and the payway.
 */
public class OrderSubmit {
    private SelectOption option;
    private String mobile;
    private String pay_type;
    private int pay_id;

    public SelectOption getOption() {
        return option;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPay_type() {
        return pay_type;
    }

    public int getPay_id() {
        return pay_id;
    }
}
