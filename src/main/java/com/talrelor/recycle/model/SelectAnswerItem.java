package com.talrelor.recycle.model;

import java.io.Serializable;

/**
 * One answer of a question page; show 0 marks the default of a multi-select page.
 */
public class SelectAnswerItem implements Serializable {
    private int answerId;
    private String answerKey;
    private String answerName;
    private int show;
    private String url;

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public String getAnswerKey() {
        return answerKey;
    }

    public void setAnswerKey(String answerKey) {
        this.answerKey = answerKey;
    }

    public String getAnswerName() {
        return answerName;
    }

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
