/*
 * Parses price responses: a single price, a date string, and a price history with a forecast. Each
 * parser returns a default on failure: 0, an empty string, or a HistoryPrice filled only as far as
 * parsing got.
 */
package com.talrelor.recycle.parse;

import com.talrelor.recycle.api.SafeJson;
import com.talrelor.recycle.model.HistoryPrice;
import com.talrelor.recycle.model.HistoryPriceItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PriceParse {
	
	
	public static int getPrice(String json)
	{
		try {
			JSONObject jb=new JSONObject(json);
			
			return SafeJson.getInt(jb, "price");
		} catch (Exception e) {
			
		}
		return 0;
	}
	
	/**
	 * Expects "<count> <unit>": "3 day" gives interval 3 with type 1, "5 hour" gives type 0, and
	 * any other unit, such as "2 week", gives type 2.
	 */
	private static void setInterval(String text,HistoryPrice price)
	{
		try {
			String[] parts=text.split(" ");
			// Any other shape, including a double space that splits into three parts, leaves the
			// forecast interval unset; a non-numeric count throws and is ignored in the same way.
			if(parts.length!=2)
			{
				return;
			}
			
			
			int interval=Integer.valueOf(parts[0]);
			int intervalType=0;
			String unit=parts[1];
			
			if(unit.equalsIgnoreCase("day"))
			{
				intervalType=1;
			}
			
			else if (unit.equalsIgnoreCase("hour")) {
				
				intervalType=0;
			}
			
			else {
				intervalType=2;
			}
			
			
			price.setForecast_interval(interval, intervalType);
		} catch (Exception e) {
			
		}
	}
	public static HistoryPrice getHistoryPrice(String json)
	{
		HistoryPrice price=new HistoryPrice();
		
		try {
			
			JSONObject jb=new JSONObject(json);
			
			JSONObject forecast=jb.getJSONObject("forecast");
			
			setInterval(SafeJson.getString(forecast, "interval"), price);
			price.setForecast_price(SafeJson.getInt(forecast, "price"));
			
			// The forecast is already stored, so a missing priceList keeps the forecast but leaves
			// the price list unset.
			JSONArray priceList=jb.getJSONArray("priceList");
			ArrayList<HistoryPriceItem> priceItems=new ArrayList<>();
			
			for(int index=0;index<priceList.length();index++)
			{
				HistoryPriceItem historyPriceItem=new HistoryPriceItem();
				JSONObject opt=priceList.getJSONObject(index);
				historyPriceItem.setPrice(SafeJson.getInt(opt, "price"));
				historyPriceItem.setTime(SafeJson.getInt(opt, "time"));
				priceItems.add(historyPriceItem);
			}
			
			price.setPriceList(priceItems);
		} catch (Exception e) {
			
		}
		
		return price;
	}
	
	public static String getDate(String json)
	{	
		try {
			JSONObject jb=new JSONObject(json);
			return SafeJson.getString(jb, "date");
		} catch (Exception e) {
			
		}
		return "";
		
	}

}
