/*
 * Converts between order models and the JSON of order requests and responses. It builds the submit
 * and list-page request bodies and parses the order result into a fresh OrderResult. The getEmpty
 * methods supply default objects for callers to fall back on.
 */
package com.talrelor.recycle.parse;

import com.talrelor.recycle.api.SafeJson;
import com.talrelor.recycle.model.OrderList;
import com.talrelor.recycle.model.OrderResult;
import com.talrelor.recycle.model.OrderSubmit;
import com.talrelor.recycle.model.SelectPage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderParse {
	/**
	 * These flags are the values meant for the orderStatusFlag argument of getOrderListPageJson.
	 */
	public static final String ORDER_LIST_ALL="ORDER_LIST_ALL";
	public static final String ORDER_LIST_PLACE="ORDER_LIST_PLACE";
	public static final String ORDER_LIST_RECEIVE="ORDER_LIST_RECEIVE";
	public static final String ORDER_LIST_FINISH="ORDER_LIST_FINISH"; 
	public static final String ORDER_LIST_CANCEL="ORDER_LIST_CANCEL";
	
	
	public static String getSubmitOrderJson(OrderSubmit orderSubmit)
	{
		
		try {
			JSONObject jb=new JSONObject();
			jb.put("productId", orderSubmit.getOption().getProductID());
			jb.put("mobile", orderSubmit.getMobile());
			
			JSONArray ja=new JSONArray();
			
			for(SelectPage selectPage:orderSubmit.getOption().getSelectPages())
			{
				// This try covers one page: a page whose selectIndex is -1 or beyond its items
				// makes get throw, and only that page is dropped from answerList while the rest
				// are still sent.
				try {
					JSONObject item=new JSONObject();
					item.put("optionId", selectPage.getId());
					item.put("answerId", selectPage.getItems().get(selectPage.getSelectIndex()).getAnswerId());
					
					ja.put(item);
				} catch (Exception e) {
					
				}
				
			}
			jb.put("answerList", ja);
			JSONObject paywayInfo=new JSONObject();
			paywayInfo.put("type", orderSubmit.getPay_type());
			paywayInfo.put("id", orderSubmit.getPay_id());
			jb.put("paywayInfo", paywayInfo);
			return jb.toString();
		} catch (Exception e) {
		}
		
		
		// Reached when building fails outside the per-page try, for example when getOption()
		// returns null.
		return "{}";
	}
	
	public static OrderResult getEmptyOrderResult()
	{
		return new OrderResult();
	}
	
	public static OrderResult getOrderResult(String json)
	{
		OrderResult result=new OrderResult();
		try {
			JSONObject jb=new JSONObject(json);
			JSONObject orderInfo=jb.getJSONObject("orderInfo");
			result.setOrderID(SafeJson.getString(orderInfo, "orderId"));
			
			// orderId is already set by now, so a response without postInfo returns an OrderResult
			// with the id but no postal fields.
			JSONObject postInfo=jb.getJSONObject("postInfo");
			
			result.setPostInfo_address(SafeJson.getString(postInfo, "address"));
			result.setPostInfo_code(SafeJson.getString(postInfo, "postCode"));
			result.setPostInfo_tel(SafeJson.getString(postInfo, "tel"));
			

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	

	public static String getOrderListPageJson(int page,String orderStatusFlag)
	{
		// Example: page 2 with ORDER_LIST_ALL gives {
		// "page":2,"orderStatusFlag":"ORDER_LIST_ALL"}.
		return "{ \"page\":"+page+",\"orderStatusFlag\":\""+orderStatusFlag+"\"}";
	}
	
	public static OrderList getEmptyOrderList()
	{
		OrderList orderList=new OrderList();
		orderList.orderList=new ArrayList<>();
		return orderList;
	}
}
