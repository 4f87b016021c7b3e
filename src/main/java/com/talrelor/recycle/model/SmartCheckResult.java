/*
 * Keeps a list of key/value results that setItem writes as an upsert. Each item with the given key
 * is updated in place; otherwise one new item is appended.
 */
package com.talrelor.recycle.model;

import java.util.ArrayList;

public class SmartCheckResult {
	private ArrayList<SmartCheckItem> items = new ArrayList<SmartCheckItem>();
	
	public ArrayList<SmartCheckItem> getItems() {
		return items;
	}
	
	/**
	 * 重置结果列表
	 */
	public void resetResult() { items.clear(); }
	
	/**
	 * 结果列表中写入结果
	 */
	public void setItem( String key, String value ) {
		// Reuses the key as the name and the value as both value key and value name.
		setItem( key, key, value, value );
	}
	
	/**
	 * 结果列表中写入结果
	 */
	public void setItem(String key, String name, String valueKey, String valueName) {
		
		boolean isFound = false;
		
		for( SmartCheckItem item : items) {
			if( item.getKey().equals( key ) ) {
				item.setName( name );
				item.setValueKey( valueKey );
				item.setValueName( valueName );
				isFound = true;
			}
		}
		
		if( isFound == false )
		{
			SmartCheckItem item = new SmartCheckItem();
			item.setKey( key );
			item.setName( name );
			item.setValueKey( valueKey );
			item.setValueName( valueName );
			
			items.add( item );
		}
	}

}
