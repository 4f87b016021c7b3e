package com.talrelor.recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrelor.recycle.model.LogisticsDetailBean;
import com.talrelor.recycle.model.UserMsg;
import com.talrelor.recycle.model.WechatInfo;
import com.talrelor.recycle.modelreflact.AllowActivityListRequestModel;
import com.talrelor.recycle.modelreflact.CouponListRequestModel;
import com.talrelor.recycle.modelreflact.GetAllowCouponListRequestModel;
import com.talrelor.recycle.modelreflact.GetAllowCouponListResponseModel;
import com.talrelor.recycle.modelreflact.LoginModel;
import com.talrelor.recycle.modelreflact.Payway;
import com.talrelor.recycle.modelreflact.PickupResponseModel;
import com.talrelor.recycle.modelreflact.PostSFRequestModel;
import com.talrelor.recycle.modelreflact.ReLoginMobilemodel;
import com.talrelor.recycle.modelreflact.SubmitOrderRequestModel;
import com.talrelor.recycle.parse.OrderParse;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;

/**
 * Jobs B5, B6, B7 and B10: the user's account, orders, payment and coupons at the backend.
 */
public class RecycleUserTest extends RecycleBackendCase {

    @Test
    public void placesPostsAndCancelsOrders() {
        assertTrue(api.getOrderList(1, OrderParse.ORDER_LIST_ALL).orderList.isEmpty()); // not signed in: refused
        login("13800001111");
        SubmitOrderRequestModel request = new SubmitOrderRequestModel();
        request.productId = 105;
        request.paywayId = 2;
        request.answerList = new ArrayList<>();
        for (int answer : new int[] {111, 121, 133}) {
            SubmitOrderRequestModel.AnswerListBean bean = new SubmitOrderRequestModel.AnswerListBean();
            bean.optionId = answer / 10;
            bean.answerId = answer;
            request.answerList.add(bean);
        }
        String first = api.submitOrder(request).orderId;
        String second = api.submitOrder(request).orderId;
        assertEquals(2, api.getOrderList(1, OrderParse.ORDER_LIST_ALL).orderList.size());
        assertEquals(1260, api.getOrderDetail(first).price); // 2100 less 40 % for the cracked screen
        assertEquals("PLACE", api.getOrderStatus(first).orderStatus);
        assertTrue(api.cancelOrder(second).isSucceed());

        PickupResponseModel pickup = api.postSFConfig();
        PostSFRequestModel post = new PostSFRequestModel();
        post.orderId = first;
        post.address = "1 Main Street";
        post.sendTime = pickup.dateList.get(0).date + " " + pickup.dateList.get(0).timeList.get(0);
        String mailno = api.postSF(post).mailno;
        LogisticsDetailBean route = api.getLogisticsDetail(first);
        assertEquals(mailno, route.mailno);
        assertEquals("1 Main Street", route.routeList.get(0).acceptAddress);
        assertEquals(first, api.getOrderList(1, OrderParse.ORDER_LIST_RECEIVE).orderList.get(0).orderId);
        assertEquals(second, api.getOrderList(1, OrderParse.ORDER_LIST_CANCEL).orderList.get(0).orderId);
        assertEquals("Harbor", api.getHSBAddress("p1", "1").getCity());
    }

    @Test
    public void signsInAndOut() throws Exception {
        String mobile = "13900002222";
        assertTrue(api.sendVerifyCode(mobile).isSucceed());
        LoginModel wrong = new LoginModel();
        wrong.mobile = mobile;
        wrong.verifyCode = "x";
        assertFalse(api.login(wrong).isSucceed());
        assertNull(api.getUserMsg());

        login(mobile);
        UserMsg user = api.getUserMsg();
        assertEquals("139****2222", user.userInfo.username);
        api.sendVerifyCode(mobile);
        ReLoginMobilemodel again = new ReLoginMobilemodel();
        again.mobile = mobile;
        again.verifyCode = backend.sms(mobile);
        assertNotEquals(user.sid, new JSONObject(api.reMobileLogin(again).getJson()).getString("sid"));
        assertEquals("{\"userId\":1}", api.logout().getJson());
        assertEquals("UNAUTHORIZATION_ERROR", api.logout().getStatusCode()); // that session has ended

        assertTrue(api.wechatLogin(new WechatInfo()).isSucceed());
        assertEquals(2, api.getUserMsg().userInfo.userId);
        api.clearSid();
        assertEquals("UNAUTHORIZATION_ERROR", api.logout().getStatusCode());
    }

    @Test
    public void signsWeChatUsersInByTheirOpenid() {
        assertTrue(api.wechatLogin(JsonParseUtil.parse("{\"openid\":\"o-1\",\"nickname\":\"One\"}", WechatInfo.class)).isSucceed());
        int first = api.getUserMsg().userInfo.userId;
        assertTrue(api.wechatLogin(JsonParseUtil.parse("{\"openid\":\"o-2\",\"nickname\":\"Two\"}", WechatInfo.class)).isSucceed());
        assertNotEquals(first, api.getUserMsg().userInfo.userId);
    }

    @Test
    public void paysTheUser() throws Exception {
        ArrayList<Payway> ways = api.getPayWayList();
        assertEquals(1, ways.get(0).getAlipayType());
        assertEquals("bank", ways.get(1).getType());
        assertEquals(-1, api.setPayWay(ways.get(1)));
        String target = api.fetchAlipayAuthCode().replaceAll(".*target_id=([^&]+).*", "$1");
        assertTrue(new JSONObject(api.fetchAlipayUserInfo(target)).getString("alipayUserId").startsWith("2088"));
        assertEquals("", api.fetchAlipayUserInfo(target)); // an auth code serves once
    }

    @Test
    public void collectsCoupons() {
        login("13700003333");
        assertEquals(20, api.allowActivityList(new AllowActivityListRequestModel(
                new AllowActivityListRequestModel.ProductListBean("101", 1000))).list.get(0).Fcoupon_money); // 2 % of 1000
        assertEquals("SUCCESS", api.addByCode("welcome").getStatusCode());
        assertEquals("COUPON_ALREADY_ADDED", api.addByCode("WELCOME").getStatusCode());
        api.addByCode("BIG");
        GetAllowCouponListResponseModel allowed = api.getAllowCouponList(new GetAllowCouponListRequestModel(
                new GetAllowCouponListRequestModel.ProductListBean("101", 1000)));
        assertEquals(1, allowed.couponsList.get(0).isCanUse);
        assertEquals(0, allowed.couponsList.get(1).isCanUse); // from 2000 only
        assertEquals(100, api.getUserList(new CouponListRequestModel()).couponUseLogList.get(1).couponValue);
    }
}
