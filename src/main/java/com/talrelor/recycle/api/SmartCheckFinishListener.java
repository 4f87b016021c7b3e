package com.talrelor.recycle.api;

/**
 * Told when the smart check has run all its items, and when the touch test ends (with the drawing
 * as Base64 PNG).
 */
public interface SmartCheckFinishListener {
    void onFinish();

    void onTouchFinish(String touchData);
}
