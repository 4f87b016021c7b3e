package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * Books the courier for an order: who, where and when.
 */
public class PostSFRequestModel implements Serializable {

    public String orderId;
    public String name;
    public String mobile;
    public String address;
    public String sendTime;
}
