package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * A login: its type (for example "mobile"), the mobile number and the verify code sent to it.
 */
public class LoginModel implements Serializable {

    public String type;
    public String mobile;
    public String verifyCode;
}
