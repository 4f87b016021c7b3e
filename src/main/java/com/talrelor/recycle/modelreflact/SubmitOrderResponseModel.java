package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * The id of the order placed.
 */
public class SubmitOrderResponseModel implements Serializable {

    public String orderId;
}
