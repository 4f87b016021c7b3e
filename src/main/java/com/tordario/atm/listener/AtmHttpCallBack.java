/*
 * Callback that receives an HTTP request's outcome as a result string or an error string.
 */
package com.tordario.atm.listener;

public interface AtmHttpCallBack {
    void success(String result);

    void fail(String error);
}
