package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * One order in full.
 */
public class OrderDetailResponseModel implements Serializable {

    public String orderId;
    public String productName;
    public int price;
    public String orderStatus;
    public String addTime;
}
