package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * Asks for one page of a list (message center).
 */
public class PageRequestModel implements Serializable {

    public int page;

    public PageRequestModel(int page) {
        this.page = page;
    }
}
