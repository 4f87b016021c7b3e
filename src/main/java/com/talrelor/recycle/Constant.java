package com.talrelor.recycle;

/**
 * The recycle backend's addresses. Every call posts the encrypted envelope to one of them; the HTTP
 * layer (xutils3) passes each through HostSetting.
 */
public class Constant {
    private static final String HOST = "http://api.partner.example/api/";

    public static final String URL_RECYCLE_VERIFY = HOST + "device/verify";
    public static final String URL_RECYCLE_VP = HOST + "device/info";
    public static final String URL_REPORT_DEVICE = HOST + "device/report";

    public static final String URL_RECYCLE_GET_ALL = HOST + "product/getAll";
    public static final String URL_RECYCLE_GET_BRANDS = HOST + "product/getBrands";
    public static final String URL_RECYCLE_GET_PRODUCTS = HOST + "product/getProducts";
    public static final String URL_RECYCLE_SEARCH = HOST + "product/search";
    public static final String URL_HOT_SEARCH = HOST + "product/hotSearch";
    public static final String URL_TYPE_BRAND = HOST + "product/typeBrand";
    public static final String URL_PRODUCT_LIST = HOST + "product/productList";
    public static final String URL_HIGH_PRICE_RECYCLE = HOST + "product/highPriceRecycle";
    public static final String URL_RECYCLE_GET_OPT = HOST + "product/getOptions";
    public static final String URL_RECYCLE_EVALUATE = HOST + "product/evaluate";
    public static final String URL_RECYCLE_HISTORY_PRICE = HOST + "product/historyPrice";

    public static final String URL_RECYCLE_ORDER_SUBMIT = HOST + "order/submit";
    public static final String URL_RECYCLE_ORDER_LIST = HOST + "order/list";
    public static final String URL_ORDER_DETAIL = HOST + "order/detail";
    public static final String URL_ORDER_STATUS = HOST + "order/status";
    public static final String URL_CANCEL_ORDER = HOST + "order/cancel";
    public static final String URL_RECYCLE_POST_SF = HOST + "order/postSF";
    public static final String URL_POST_SF_CONFIG = HOST + "order/postSFConfig";

    public static final String URL_RECYCLE_THIRD_LOGIN = HOST + "user/login";
    public static final String URL_MOBILE_RELOGIN = HOST + "user/mobileRelogin";
    public static final String URL_SEND_VERIFY_CDOE = HOST + "user/sendVerifyCode";
    public static final String URL_LOGOUT = HOST + "user/logout";

    public static final String URL_RECYCLE_PAYLIST = HOST + "pay/paywayList";
    public static final String GET_ALIPAY_AUTH_CODE = HOST + "pay/alipayAuthCode";
    public static final String GET_ALIPAY_USER_INFO = HOST + "pay/alipayUserInfo";

    public static final String URL_REGION_ALL = HOST + "region/all";
    public static final String URL_REGION_AREA_ALL = HOST + "region/areaAll";
    public static final String URL_REGION_VISITE_CONFIG = HOST + "region/visitConfig";
    public static final String URL_VISIT_CITY_METRO = HOST + "region/cityMetro";

    public static final String URL_RECYCLE_COMMON_ABOUT = HOST + "common/about";
    public static final String URL_RECYCLE_COMMON_HELP = HOST + "common/help";
    public static final String URL_RECYCLE_BANNER = HOST + "common/banner";
    public static final String URL_MESSAGE_CENTER = HOST + "message/list";
    public static final String URL_UPDATE_READ = HOST + "message/updateRead";
    public static final String URL_DISCOVERY_LIST = HOST + "discovery/list";
    public static final String URL_GET_FEEDBACK_TYPE = HOST + "feedback/types";
    public static final String URL_FEEDBACK = HOST + "feedback/submit";
    public static final String URL_ADD_FEEDBACK = HOST + "feedback/add";

    public static final String URL_RECYCLE_allowActivityList = HOST + "activity/allowActivityList";
    public static final String URL_RECYCLE_getAllowCouponList = HOST + "coupon/getAllowCouponList";
    public static final String URL_RECYCLE_getUserList = HOST + "coupon/getUserList";
    public static final String URL_RECYCLE_AddByCode = HOST + "coupon/addByCode";
}
