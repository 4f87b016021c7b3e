package com.talrelor.recycle.api;

import com.talrelor.recycle.model.SelectOption;

/**
 * Receives the options the user answered on the manual check pages.
 */
public interface SmartCheckResultListener {
    void onFinish(SelectOption option);
}
