/*
 * Single callback that hands a message string to its implementer.
 */
package com.tordario.atm.listener;

public interface IGetMessageCallBack {
    void setMessage(String message);
}
