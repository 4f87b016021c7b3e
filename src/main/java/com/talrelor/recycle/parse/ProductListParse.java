/*
 * Builds device catalogue models from JSON: brands with their products, paged product lists, and
 * the request bodies for brand and search pages. getDeviceListStream and getDeviceList read the
 * same brand-and-product document, the first token by token with Android's JsonReader and the
 * second from a whole JSONObject. Both turn the relative expire value into an absolute time. Each
 * parser catches and logs its failures and returns its model filled as far as parsing got, and the
 * getEmpty methods give models with empty lists for callers to fall back on.
 */
package com.talrelor.recycle.parse;

import android.util.JsonReader;

import com.talrelor.log;
import com.talrelor.recycle.api.SafeJson;
import com.talrelor.recycle.model.DeviceBrand;
import com.talrelor.recycle.model.DeviceList;
import com.talrelor.recycle.model.DeviceProduct;
import com.talrelor.recycle.model.DeviceProductList;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductListParse {
	
	
	public static DeviceList getEmptyDeviceList()
	{
		DeviceList deviceList=new DeviceList();
		deviceList.setBrandList(new ArrayList<DeviceBrand>());
		
		return deviceList;
	}
	
	/**
	 * Reads the stream in one pass without building the whole document in memory;
	 * jsonReader.close, which also closes the caller's stream through the InputStreamReader, runs
	 * only when parsing finishes without an exception.
	 */
	public static DeviceList getDeviceListStream(InputStream in)
	{
		DeviceList deviceList=new DeviceList();
		
		try {
			InputStreamReader inputStreamReader=new InputStreamReader(in);
			
			JsonReader jsonReader=new JsonReader(inputStreamReader);
			jsonReader.beginObject();
			while (jsonReader.hasNext()) {  
				
             
				
				String name = jsonReader.nextName();  
				
				if("expire".equals(name))
				{
					// expire counts seconds from now: with a current time of 1,000,000 seconds and
					// an expire of 3600, the stored time is 1,003,600, while zero or a negative
					// expire stores 0.
					long expire = jsonReader.nextLong();  
					
					long time=System.currentTimeMillis()/1000l+expire;
					
					if(expire<=0)
					{
						time=0;
					}
					
					deviceList.setExpireTime(time);
				}
				
				else if(name.equals("brandList"))
				{
					ArrayList<DeviceBrand> brands=new ArrayList<>();
					// Brands and their products are nested arrays of objects; every beginArray and
					// beginObject must be matched by an endArray or endObject once hasNext reports
					// no more entries.
					jsonReader.beginArray();
					while (jsonReader.hasNext()) {
						jsonReader.beginObject();
						
						DeviceBrand deviceBrand=new DeviceBrand();
						
						while (jsonReader.hasNext()) {  
						
							String brandKey = jsonReader.nextName();  
				
							if(brandKey.equals("name"))
							{
								deviceBrand.setName(jsonReader.nextString());
							}
							
							
							
							
							
							else if(brandKey.equals("id"))
							{
								deviceBrand.setId(jsonReader.nextInt());
							}
							
							
							
							
							
							
							
							else if(brandKey.equals("icon"))
							{
								deviceBrand.setIcon(jsonReader.nextString());
							}
							
							
							
							
							
							
							else if(brandKey.equals("productList"))
							{
								ArrayList<DeviceProduct> deviceProducts=new ArrayList<>();
								
							
								
								jsonReader.beginArray();
								while (jsonReader.hasNext()) {
									jsonReader.beginObject();
									
									DeviceProduct deviceProduct=new DeviceProduct();
									
									while (jsonReader.hasNext()) {  
									
										String productKey = jsonReader.nextName();  
										
										if(productKey.equals("name"))
										{
											deviceProduct.setName(jsonReader.nextString());
										}
										
										
										
										
										
										else if(productKey.equals("id"))
										{
											deviceProduct.setId(jsonReader.nextInt());
										}
										


										
										
										else if(productKey.equals("icon"))
										{
											deviceProduct.setIcon(jsonReader.nextString());
										}
										

										else if(productKey.equals("maxPrice"))
										{
											deviceProduct.setMaxPrice(jsonReader.nextLong());
										}
										
										else {
											// An unknown key's value must be consumed; otherwise
											// the next nextName call would find a value instead of
											// a name and throw.
											jsonReader.skipValue();
										}
									}
									
									deviceProducts.add(deviceProduct);
									jsonReader.endObject();
									}
								jsonReader.endArray();
							
								deviceBrand.setProductList(deviceProducts);
							}
							
							else {
								jsonReader.skipValue();
							}
						}
						
						jsonReader.endObject();
						brands.add(deviceBrand);
					}
					
					jsonReader.endArray();
					// The brand list is stored only after its array closes, so a failure inside it
					// leaves the list as the new DeviceList had it.
					deviceList.setBrandList(brands);

				}
				
				else {
					jsonReader.skipValue();
				}
				
			}
			
			jsonReader.endObject();
			
			jsonReader.close();  
		} catch (Exception e) {
			log.e(e.toString());
		}
		
		return deviceList;
	}
	
	
	/**
	 * Builds the request body for one page of a brand's products, and falls back to "{}" if
	 * building fails.
	 */
	public static String getBrandPageJson(int brandId,int page)
	{
		try {
			JSONObject jb=new JSONObject();
			jb.put("brandId", brandId);
			jb.put("page", page);
			return jb.toString();
		} catch (Exception e) {
			log.e(e.toString());
		}
		return "{}";
	}
	
	/**
	 * Same shape as the brand page body, with the search text under "key".
	 */
	public static String getSearchPageJson(String search,int page)
	{
		try {
			JSONObject jb=new JSONObject();
			jb.put("key", search);
			jb.put("page", page);
			return jb.toString();
		} catch (Exception e) {
			log.e(e.toString());
		}
		return "{}";
	}
	
	public static DeviceProductList getEmptyProductList()
	{
		DeviceProductList deviceProductList=new DeviceProductList();
		deviceProductList.setProductList(new ArrayList<DeviceProduct>());
		return deviceProductList;
	}
	
	public static DeviceProductList getProductList(String json)
	{
		DeviceProductList productList=new DeviceProductList();
		
		try {
			JSONObject jb=new JSONObject(json);
			
			// pageInfo has its own try, so a response without it is logged and its products are
			// still parsed.
			try {
				JSONObject jp=jb.getJSONObject("pageInfo");
				productList.getPageInfo().setCurrentPage(SafeJson.getInt(jp, "currentPage"));
				productList.getPageInfo().setTotalPage(SafeJson.getInt(jp, "totalPage"));
				productList.getPageInfo().setPageSize(SafeJson.getInt(jp, "pageSize"));
				productList.getPageInfo().setTotalNumber(SafeJson.getInt(jp, "total"));
				
				
			} catch (Exception e) {
				log.e(e.toString());
			}
			
			
			// A missing productList, or a failing entry, stops the method before setProductList,
			// so the returned list keeps its default.
			JSONArray ja=jb.getJSONArray("productList");
			
			ArrayList<DeviceProduct> products=new ArrayList<>();
			
			for(int i=0;i<ja.length();i++)
			{
				DeviceProduct deviceProduct=new DeviceProduct();
				JSONObject opt=ja.getJSONObject(i);
				
				deviceProduct.setId(SafeJson.getInt(opt, "id"));
				deviceProduct.setName(SafeJson.getString(opt, "name"));
				deviceProduct.setIcon(SafeJson.getString(opt, "icon"));
				deviceProduct.setMaxPrice(SafeJson.getLong(opt, "maxPrice"));
				
				products.add(deviceProduct);
			}
			
			productList.setProductList(products);
			
			
		} catch (Exception e) {
			log.e(e.toString());
		}
		return productList;
	}
	
	/**
	 * Reads only each brand's name, id and icon; any productList in the response is ignored, so no
	 * product list is set on the brands.
	 */
	public static DeviceList getBrandList(String json)
	{
		DeviceList deviceList=new DeviceList();
		
		try {
			
			JSONObject jb=new JSONObject(json);
			
			JSONArray array=jb.getJSONArray("brandList");
			ArrayList<DeviceBrand> brands=new ArrayList<>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject opt=array.getJSONObject(i);
				DeviceBrand deviceBrand=new DeviceBrand();
				deviceBrand.setName(SafeJson.getString(opt, "name"));
				deviceBrand.setId(SafeJson.getInt(opt, "id"));
				deviceBrand.setIcon(SafeJson.getString(opt, "icon"));
				brands.add(deviceBrand);
			}
			
			deviceList.setBrandList(brands);
			
		} catch (Exception e) {
			log.e(e.toString());
		}
		
		return deviceList;
	}
	
	
	/**
	 * Tree-based counterpart of getDeviceListStream, with one difference: here every brand must
	 * have a productList, because a missing one throws and discards all brands, while the stream
	 * version just leaves that brand's list unset.
	 */
	public static DeviceList getDeviceList(String json)
	{
		DeviceList deviceList=new DeviceList();
		
		try {
			
			JSONObject jb=new JSONObject(json);
			
			JSONArray array=jb.getJSONArray("brandList");
			ArrayList<DeviceBrand> brands=new ArrayList<>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject opt=array.getJSONObject(i);
				DeviceBrand deviceBrand=new DeviceBrand();
				deviceBrand.setName(SafeJson.getString(opt, "name"));
				deviceBrand.setId(SafeJson.getInt(opt, "id"));
				deviceBrand.setIcon(SafeJson.getString(opt, "icon"));
				
			
				JSONArray productArray=opt.getJSONArray("productList");
				ArrayList<DeviceProduct> products=new ArrayList<>();
				for(int j=0;j<productArray.length();j++)
				{
					DeviceProduct deviceProduct=new DeviceProduct();
					JSONObject product=productArray.getJSONObject(j);
					
					deviceProduct.setId(SafeJson.getInt(product, "id"));
					deviceProduct.setName(SafeJson.getString(product, "name"));
					deviceProduct.setIcon(SafeJson.getString(product, "icon"));
					deviceProduct.setMaxPrice(SafeJson.getLong(product, "maxPrice"));
		
					products.add(deviceProduct);
				}
				
				deviceBrand.setProductList(products);
				
				brands.add(deviceBrand);
			}

			
			// expire is read after the brands, so a failure in brandList also leaves the expire
			// time unset; the arithmetic matches getDeviceListStream.
			int expire=SafeJson.getInt(jb, "expire");
			long time=System.currentTimeMillis()/1000l+expire;
			
			if(expire<=0)
			{
				time=0;
			}
			
			deviceList.setExpireTime(time);
			deviceList.setBrandList(brands);

		} catch (Exception e) {
			log.e(e.toString());
		}
		
		return deviceList;
	}

}
