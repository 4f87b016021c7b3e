/*
 * Hands out one random UUID string, created on the first getInvokeId call and returned unchanged
 * afterwards; the id is static, so every instance shares it.
 */
package com.tordario.atm.utils;

import java.util.UUID;

public class InvokeIdManager {
    private static String mInvokeId = "";
    private static InvokeIdManager mInstance = new InvokeIdManager();
    public static InvokeIdManager getInstance() {
        if(mInstance == null) mInstance = new InvokeIdManager();
        return mInstance;
    }


    public String getInvokeId() {
        if("".equals(mInvokeId) || mInvokeId == null) {
            mInvokeId = UUID.randomUUID().toString();
        }
        return mInvokeId;
    }
}
