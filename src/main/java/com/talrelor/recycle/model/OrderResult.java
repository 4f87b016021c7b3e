package com.talrelor.recycle.model;

/**
 * A placed order: its id and where to post the device.
 */
public class OrderResult {
    private String orderID;
    private String postInfo_address;
    private String postInfo_code;
    private String postInfo_tel;

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setPostInfo_address(String postInfo_address) {
        this.postInfo_address = postInfo_address;
    }

    public void setPostInfo_code(String postInfo_code) {
        this.postInfo_code = postInfo_code;
    }

    public void setPostInfo_tel(String postInfo_tel) {
        this.postInfo_tel = postInfo_tel;
    }
}
