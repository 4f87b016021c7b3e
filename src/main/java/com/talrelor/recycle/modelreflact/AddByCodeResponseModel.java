/*
 * Holds a response's error code and error message as public strings.
 */
package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

public class AddByCodeResponseModel implements Serializable {

    public String _errCode;
    public String _errMsg;
}
