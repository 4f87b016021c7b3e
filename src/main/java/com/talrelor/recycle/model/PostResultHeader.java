package com.talrelor.recycle.model;

/**
 * The "header" of an answer: statusCode ("SUCCESS" when the call worked) and statusMsg.
 */
public class PostResultHeader {
    private String statusCode;
    private String statusMsg;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }
}
