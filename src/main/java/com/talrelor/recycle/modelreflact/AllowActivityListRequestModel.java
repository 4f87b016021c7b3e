/*
 * Builds a request body holding a single product. The constructor wraps one ProductListBean in a
 * new list. The bean stores the integer price as a string scaled by a hundred, and it fixes the
 * quantity at one.
 */
package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllowActivityListRequestModel implements Serializable {


    public List<ProductListBean> productList;

    public  AllowActivityListRequestModel(ProductListBean productListBean)
    {
        productList=new ArrayList<>();
        productList.add(productListBean);
    }

    public static class ProductListBean {

        public String proId;
        public String price;
        public String num;



        public ProductListBean(String proId, int price) {
            this.proId = proId;
            // e.g. price 25 becomes "2500".
            this.price = ""+(price*100);
            this.num = "1";
        }
    }
}
