package com.talrelor.recycle.api;

/**
 * Kept by RecycleAPI for the end of the dial check; nothing calls it.
 */
public interface SmartCheckEndCallListener {
}
