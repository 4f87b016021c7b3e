/*
 * Reads the help or about page from a JSON response into a CommonHtml; both public methods call
 * getHtml with the key of the nested object that holds the four fields.
 */
package com.talrelor.recycle.parse;

import com.talrelor.recycle.api.SafeJson;
import com.talrelor.recycle.model.CommonHtml;

import org.json.JSONObject;

public class CommonParse {
	
	
	private static CommonHtml getHtml(String json,String name)
	{
		CommonHtml html=new CommonHtml();
		try {
			JSONObject jb=new JSONObject(json);
			// A bad document or a missing key throws here, and the CommonHtml is returned with no
			// field set.
			JSONObject page=jb.getJSONObject(name);
			
			html.setHtmlContent(SafeJson.getString(page, "htmlContent"));
	
			html.setTextContent(SafeJson.getString(page, "textContent"));
			html.setUrl(SafeJson.getString(page, "url"));
			html.setType(SafeJson.getString(page, "type"));
		} catch (Exception e) {
			
		}
		
		
		return html;
	}
	public static CommonHtml getHelp(String json)
	{
		return getHtml(json,"help");
	}
	public static CommonHtml getAbout(String json)
	{
		return getHtml(json, "about");
	}

}
