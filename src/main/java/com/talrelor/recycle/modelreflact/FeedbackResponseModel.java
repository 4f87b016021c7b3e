package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * The kinds of feedback.
 */
public class FeedbackResponseModel implements Serializable {

    private List<FeedbackTypeModel> feedbackTypeList;

    public List<FeedbackTypeModel> getFeedbackTypeList() {
        return feedbackTypeList;
    }
}
