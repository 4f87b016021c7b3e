package com.talrelor.recycle.model;

import java.util.List;

/**
 * One page of the user's orders, filled from the answer's JSON through public fields.
 */
public class OrderList {

    public List<OrderListBean> orderList;

    public static class OrderListBean {

        public String orderId;
        public String productName;
        public int price;
        public String orderStatus;
    }
}
