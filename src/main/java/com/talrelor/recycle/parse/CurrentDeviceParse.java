/*
 * Fills a DeviceCurrent that the caller passes in, rather than returning a new object. verify
 * copies the device's status, number and model from top-level keys. getInfo builds a three-level
 * tree of products, their option pages and each page's answers, and installs it as the device's
 * SelectOption only once the whole tree has parsed.
 */
package com.talrelor.recycle.parse;

import com.talrelor.recycle.api.SafeJson;
import com.talrelor.recycle.model.DeviceCurrent;
import com.talrelor.recycle.model.SelectAnswerItem;
import com.talrelor.recycle.model.SelectOption;
import com.talrelor.recycle.model.SelectPage;
import com.talrelor.recycle.model.SelectProduct;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CurrentDeviceParse {
	
	/**
	 * Once the document parses, the fields are set in order; the top-level "id" key becomes
	 * modelId.
	 */
	public static void verify(DeviceCurrent deviceCurrent,String json)
	{
	
		try {
			JSONObject jb=new JSONObject(json);
			
			deviceCurrent.setStatus(SafeJson.getInt(jb, "status"));
			deviceCurrent.setNo(SafeJson.getString(jb, "no"));
			deviceCurrent.setModel(SafeJson.getString(jb, "model"));
			deviceCurrent.setModelId(SafeJson.getInt(jb, "id"));
		} catch (Exception e) {
		}
		
		
	}
	
	public static void getInfo(DeviceCurrent deviceCurrent,String json)
	{
		try {
			SelectOption options=new SelectOption();
			ArrayList<SelectProduct> products=new ArrayList<>();

			// A missing productList, or a missing optionList or answerList at any depth, throws
			// out of the whole method, so the device's option keeps whatever it held before.
			JSONArray jsonArray=new JSONObject(json).getJSONArray("productList");
			
			for(int index=0;index<jsonArray.length();index++)
			{
				JSONObject jb=jsonArray.getJSONObject(index);
				
				SelectProduct product=new SelectProduct();
				
				product.setProductID(SafeJson.getInt(jb, "id"));
				product.setName(SafeJson.getString(jb, "name"));
				product.setIcon(SafeJson.getString(jb, "icon"));
				
				

				ArrayList<SelectPage> pages=new ArrayList<>();
				
				JSONArray optArray=jb.getJSONArray("optionList");
				
				for(int i=0;i<optArray.length();i++)
				{
					JSONObject opt=optArray.getJSONObject(i);
					SelectPage page=new SelectPage();
					
					page.setPageTitle(SafeJson.getString(opt, "name"));
					
					
					page.setKey(SafeJson.getString(opt, "key"));
					page.setId(SafeJson.getInt(opt, "id"));
					
					
					// OrderParse.getSubmitOrderJson indexes the answer list with this value, so a
					// page still at -1 is left out of the submitted answer list.
					page.setSelectIndex(-1);//no answer
					
					
					page.setConftype(SafeJson.getString(opt, "conftype"));
					
					JSONArray ansArray=opt.getJSONArray("answerList");
					
					ArrayList<SelectAnswerItem> answers=new ArrayList<>();
					
					for(int j=0;j<ansArray.length();j++)
					{
						SelectAnswerItem answerItem=new SelectAnswerItem();
						JSONObject ans=ansArray.getJSONObject(j);
						answerItem.setAnswerId(SafeJson.getInt(ans, "id"));
						answerItem.setAnswerKey(SafeJson.getString(ans, "key"));
						
						answerItem.setAnswerName(SafeJson.getString(ans, "name"));
						answerItem.setShow(SafeJson.getInt(ans, "show"));
						answerItem.setUrl(SafeJson.getString(ans, "url"));
						
						
						answers.add(answerItem);
					}
					page.setItems(answers);
					pages.add(page);
				}
				
				
				
				product.setList(pages);
				products.add(product);
			}
			
			options.setList(products);
			// Preselects the first product; with an empty productList, index 0 points at no
			// product.
			options.setSelectIndex(0);
			deviceCurrent.setOption(options);
		} catch (Exception e) {
			
		}
	}

}
