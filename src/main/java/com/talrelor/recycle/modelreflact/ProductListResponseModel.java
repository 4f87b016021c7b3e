package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * One page of products.
 */
public class ProductListResponseModel implements Serializable {

    public List<ProductListBean> productList;
}
