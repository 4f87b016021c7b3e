/*
 * Models one question page: its answer items, a key and an id used for matching, and the index of
 * the chosen answer, where -1 means none is chosen. getSelectAnswerId turns that index into an
 * answer id and returns -1 whenever no valid answer is selected.
 */
package com.talrelor.recycle.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectPage implements Serializable {
	
	public static final int SELECTED_DEFAULT = -1;
	public static final String CONF_TYPE_1 = "1";
	public static final String CONF_TYPE_2 = "2";
	public static final String CONF_TYPE_3 = "3";
	
	private ArrayList<SelectAnswerItem> items;
	private String key = "";
	private int id = -1;
	private int selectIndex = SELECTED_DEFAULT;
	private boolean isMultiSelect = false;
	private String pageTitle = "";
	/**
	 * Set by SelectOption.autoSelectOption when the answer came from a check result.
	 */
	private boolean autoSelected = false;
	private String conftype;
	
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getSelectIndex() {
		return selectIndex;
	}

	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
	}

	public boolean isMultiSelect() {
		return isMultiSelect;
	}

	public void setMultiSelect(boolean isMultiSelect) {
		this.isMultiSelect = isMultiSelect;
	}

	public ArrayList<SelectAnswerItem> getItems() {
		return items;
	}

	public int getSelectAnswerId() {
		if( items == null ) { return -1; }
		
		if( items.size() < 1 ) { return -1; }
		
		if( selectIndex < 0 ) { return -1; }
		
		// An index past the end throws inside get and is reported as -1.
		try {
			return items.get( selectIndex ).getAnswerId();
		} catch (Exception e) {
			return -1;
		}	
	}
	
	public void setItems(ArrayList<SelectAnswerItem> items) {
		this.items = items;
	}

	public String getPageTitle() {
		return pageTitle;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	public boolean isAutoSelected() {
		return autoSelected;
	}

	public void setAutoSelected(boolean autoSelected) {
		this.autoSelected = autoSelected;
	}

	public void setConftype( String conftype )
	{
		this.conftype = conftype;
	}
	
	public String getConftype() 
	{
		return conftype;
	}
	
	/**
	 * Selects the first answer whose getShow() is 0. If none has it, the current index stays
	 * unchanged; e.g. with show values 1, 0, 0 the index becomes 1.
	 */
	public void chooseDefaultByMutli()
	{
		for( int i = 0; i < items.size(); i++)
		{
			if ( items.get( i ).getShow() == 0 )
			{
				selectIndex = i;
				break;
			}
		}
	}
	
}
