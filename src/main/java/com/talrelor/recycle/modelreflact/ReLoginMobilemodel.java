package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * Logs in again with the mobile number and a verify code.
 */
public class ReLoginMobilemodel implements Serializable {

    public String mobile;
    public String verifyCode;
}
