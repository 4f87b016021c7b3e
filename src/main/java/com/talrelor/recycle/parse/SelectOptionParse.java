/*
 * Converts answer selections to and from JSON for a single product. getSelectOption builds a
 * SelectOption holding one product whose pages come from the response's optionList, and
 * getSelectPageResultJson writes the chosen answer of each page back into a request body.
 */
package com.talrelor.recycle.parse;

import com.talrelor.log;
import com.talrelor.recycle.api.SafeJson;
import com.talrelor.recycle.model.SelectAnswerItem;
import com.talrelor.recycle.model.SelectOption;
import com.talrelor.recycle.model.SelectPage;
import com.talrelor.recycle.model.SelectProduct;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectOptionParse {
	
	public static String getSelectPageResultJson(SelectOption selectOption)
	{

		
		try {
			JSONObject jb=new JSONObject();
			
			jb.put("productId", selectOption.getProductID());
			
			JSONArray ja=new JSONArray();
			
			// Each page contributes the answer id from getSelectAnswerId; a page that throws is
			// left out and the loop continues.
			for(SelectPage selectPage:selectOption.getSelectPages())
			{
				try {
					JSONObject item=new JSONObject();
					item.put("optionId", selectPage.getId());
					item.put("answerId", selectPage.getSelectAnswerId());
					ja.put(item);
				} catch (Exception e) {
					
				}
				
			}
			
			jb.put("answerList", ja);
			
			return jb.toString();
			
			
		} catch (Exception e) {
			
		}
		
		
		return "{}";
	}
	
	
	public static SelectOption  getEmptySelectOption()
	{
		SelectOption option=new SelectOption();
		option.setList(new ArrayList<SelectProduct>());
		// Index 0 is set even though the list is empty, so it points at no product until a list is
		// filled in.
		option.setSelectIndex(0);
		
		return option;
	}
	/**
	 * Unlike CurrentDeviceParse.getInfo, pages here read no key field and answers no key either,
	 * and the product id comes from the caller rather than from the JSON.
	 */
	public static SelectOption getSelectOption(int productId,String json)
	{
		SelectOption option=new SelectOption();
		ArrayList<SelectProduct> productList=new ArrayList<>();
		
		SelectProduct product=new SelectProduct();
		
		product.setProductID(productId);
		
		
		try {
			ArrayList<SelectPage> pages=new ArrayList<>();

			JSONArray ja=new JSONObject(json).getJSONArray("optionList");
			for(int i=0;i<ja.length();i++)
			{
				JSONObject opt=ja.getJSONObject(i);
				SelectPage page=new SelectPage();
				
				page.setPageTitle(SafeJson.getString(opt, "name"));
				
				page.setId(SafeJson.getInt(opt, "id"));
				
				page.setSelectIndex(-1);//no answer
				
				
				page.setConftype(SafeJson.getString(opt, "conftype"));
				
				JSONArray ansArray=opt.getJSONArray("answerList");
				
				ArrayList<SelectAnswerItem> answers=new ArrayList<>();
				
				for(int j=0;j<ansArray.length();j++)
				{
					SelectAnswerItem answerItem=new SelectAnswerItem();
					JSONObject ans=ansArray.getJSONObject(j);
					answerItem.setAnswerId(SafeJson.getInt(ans, "id"));
					
					answerItem.setAnswerName(SafeJson.getString(ans, "name"));
					answerItem.setShow(SafeJson.getInt(ans, "show"));
					answerItem.setUrl(SafeJson.getString(ans, "url"));
					
					
					answers.add(answerItem);
				}
				page.setItems(answers);
				pages.add(page);
			}
			
			product.setList(pages);
			// The product and the list are attached only after every page parses, so any failure
			// returns an option with no list set and its default select index.
			productList.add(product);
			
			
			option.setList(productList);
			option.setSelectIndex(0);
		} catch (Exception e) {
			log.e(e.toString());
		}
		
		return option;
	
	}
}
