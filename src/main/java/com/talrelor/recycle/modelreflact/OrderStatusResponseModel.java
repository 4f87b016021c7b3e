package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * The state of one order.
 */
public class OrderStatusResponseModel implements Serializable {

    public String orderId;
    public String orderStatus;
}
