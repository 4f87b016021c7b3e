package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * The products recycled at the highest prices.
 */
public class HighPriceRecycleModel implements Serializable {

    public List<ProductListBean> productList;
}
