package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * Asks for one page of the products of a type and brand.
 */
public class ProductListRequestModel implements Serializable {

    public int typeId;
    public int brandId;
    public int page;
}
