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

    public void setOption(SelectOption option) {
        this.option = option;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public int getPay_id() {
        return pay_id;
    }

    public void setPay_id(int pay_id) {
        this.pay_id = pay_id;
    }
}
