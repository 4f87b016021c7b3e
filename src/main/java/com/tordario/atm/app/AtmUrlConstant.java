/*
 * Holds the endpoints and preference key shared by the price requests. Each INTERFACE_ name is
 * both the last path segment of its URL and the name given to HttpUtils.getBodyHeader, so renaming
 * one changes both. SP_PRODUCT_PRICE_RESULT stores the last dataInfo JSON.
 */
package com.tordario.atm.app;

public class AtmUrlConstant {
    public static final String GET_APP_UPGRADE_URL =  "http://api.vendor.example/api/common/checkUpdateAndroid";

    // 查询产品信息
    public static final String INTERFACE_PRODUCT_INFO = "getProductInfo";
    public static final String GET_PRODUCT_INFO = "http://backend.vendor.example/device/" + INTERFACE_PRODUCT_INFO;

    // 根据检测值，获取最新的评估价格信息
    public static final String INTERFACE_EVALUATE_INFO = "getProductEvaluateInfo";
    public static final String GET_EVALUATE_RESULT = "http://backend.vendor.example/device/" + INTERFACE_EVALUATE_INFO;

    public static final String SP_PRODUCT_PRICE_RESULT = "sp_product_price_result";

    /**
     * Server picurl values are appended straight to this prefix, so it keeps its trailing slash.
     */
    public static final String GET_PICTURE_URL = "https://static.vendor.example/img/phone/"; //手机图片访问路径
}
