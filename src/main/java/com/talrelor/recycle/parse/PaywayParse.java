/*
 * Parses the list of payment methods and the chosen payway id from JSON responses. getPaywayList
 * logs parse failures through log.e, and getPayID returns -1 when no id can be read.
 */
package com.talrelor.recycle.parse;

import com.talrelor.log;
import com.talrelor.recycle.api.SafeJson;
import com.talrelor.recycle.modelreflact.Payway;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaywayParse {
	
	
	public static ArrayList<Payway> getEmptyPaywayList()
	{
		return new ArrayList<>();
	}
	
	/**
	 * Entries are kept in the order of the response's paywayList array.
	 */
	public static ArrayList<Payway> getPaywayList(String json)  {
		
		ArrayList<Payway> payways=new ArrayList<>();
		

		
		try {
			JSONObject jb=new JSONObject(json);
			JSONArray ja=jb.getJSONArray("paywayList");
			for(int i=0;i<ja.length();i++)
			{
				JSONObject opt=ja.getJSONObject(i);
				
				Payway payway=new Payway();
		
				payway.setId(SafeJson.getInt(opt, "id"));
				payway.setName(SafeJson.getString(opt, "name"));
				payway.setAccount(SafeJson.getString(opt, "account"));
				payway.setRealName(SafeJson.getString(opt, "realName"));
				payway.setPayaccount(SafeJson.getString(opt, "payaccount"));
				payway.setPayname(SafeJson.getString(opt, "payname"));
				payway.setIcon(SafeJson.getString(opt, "icon"));
				payway.setType(SafeJson.getString(opt, "type"));
				payway.setOrganization(SafeJson.getString(opt, "organization"));
				
				// Only alipay entries carry alipayType, which arrives as a string; a non-numeric
				// value throws NumberFormatException, which ends the loop and returns only the
				// payways added before this one.
				if(payway.getType().equals("alipay"))
				{
					payway.setAlipayType(Integer.parseInt(SafeJson.getString(opt, "alipayType")));
					
				}
				
				payways.add(payway);
			}
		} catch (Exception e) {
			log.e(e.toString());
		}
		
		return payways;
	}
	
	public static int getPayID(String json)
	{
		try {
			JSONObject o=new JSONObject(json);
			
			return SafeJson.getInt(o, "paywayId");
		} catch (Exception e) {
			
		}
		
		// Returned only when the document cannot be parsed or read.
		return -1;
	}
	public static String getSetPaywayJson(Payway payway)
	{
		return "{}";
	}
}
