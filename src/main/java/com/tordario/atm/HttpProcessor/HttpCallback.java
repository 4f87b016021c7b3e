package com.tordario.atm.HttpProcessor;

/**
 * Result of one request, delivered on the main thread: the answer's body, or a message when the
 * request failed or the server did not answer with 2xx.
 */
public interface HttpCallback<T> {

    void onSuccess(T result);

    void onFailure(String errMsg);
}
