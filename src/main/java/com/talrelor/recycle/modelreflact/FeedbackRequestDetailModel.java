package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * A feedback of a chosen kind (addFeedback).
 */
public class FeedbackRequestDetailModel implements Serializable {

    public int typeId;
    public String content;
}
