package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * The keywords searched most.
 */
public class SearchHotResponseModel implements Serializable {

    private List<String> keywordsList;

    public List<String> getKeywordsList() {
        return keywordsList;
    }
}
