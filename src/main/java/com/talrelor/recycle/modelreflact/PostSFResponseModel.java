package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * The courier's waybill number for the order.
 */
public class PostSFResponseModel implements Serializable {

    public String orderId;
    public String mailno;
}
