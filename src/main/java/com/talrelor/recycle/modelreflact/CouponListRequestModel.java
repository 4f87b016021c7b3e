/*
 * Request fields default to status "0", page index 1 and page size 90.
 */
package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

public class CouponListRequestModel implements Serializable {


    public String status="0";


    public int pageIndex=1;
    public int pageSize=90;

}
