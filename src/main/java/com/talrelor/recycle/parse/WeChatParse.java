package com.talrelor.recycle.parse;

import com.talrelor.recycle.JsonParseUtil;
import com.talrelor.recycle.model.WechatInfo;

import org.json.JSONObject;

public class WeChatParse {

	
	/**
	 * The wechatInfo object carries the WechatInfo's fields, as the SDK serialises its models.
	 */
	public static String getJson(WechatInfo wechatInfo)
	{
		try {
			JSONObject jb=new JSONObject();
			jb.put("type", "wechat");
			JSONObject wjs=new JSONObject(JsonParseUtil.toJsonString(wechatInfo));
			jb.put("wechatInfo", wjs);
			return jb.toString();
		} catch (Exception e) {
		}
		
		return "{}";
	}
	
}
