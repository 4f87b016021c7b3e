package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * The text of a feedback (submitFeedback).
 */
public class FeedbackRequestModel implements Serializable {

    public String details;

    public FeedbackRequestModel(String details) {
        this.details = details;
    }
}
