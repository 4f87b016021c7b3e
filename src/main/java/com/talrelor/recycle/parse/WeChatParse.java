package com.talrelor.recycle.parse;

import com.talrelor.recycle.model.WechatInfo;

import org.json.JSONObject;

public class WeChatParse {

	
	/**
	 * The wechatInfo object is always sent empty; no field of wechatInfo is read.
	 */
	public static String getJson(WechatInfo wechatInfo)
	{
		try {
			JSONObject jb=new JSONObject();
			jb.put("type", "wechat");
			JSONObject wjs=new JSONObject();
			jb.put("wechatInfo", wjs);
			return jb.toString();
		} catch (Exception e) {
		}
		
		return "{}";
	}
	
}
