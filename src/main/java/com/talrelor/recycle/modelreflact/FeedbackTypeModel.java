package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * One kind of feedback the user can choose.
 */
public class FeedbackTypeModel implements Serializable {

    public int id;
    public String name;
}
