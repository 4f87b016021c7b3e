/*
 * Groups a user's profile strings, such as city, nickname and openid, as private fields.
 */
package com.talrelor.recycle.model;

public class WechatInfo {
	private String city;

    private String country;

    private String headimgurl;

    private String nickname;

    private String openid;

    private String province;

    private String uninoid;
}
