/*
 * Holds a list of products and the index of the chosen one, and reads that product's id and
 * question pages through that index. getProductPage turns the products into one page of answers,
 * so a product can be picked like a question. autoSelectOption copies choices onto question pages
 * by matching keys from a SmartCheckResult. selectOption copies choices by page id from another
 * page list. The readers return -1 or null instead of throwing.
 */
package com.talrelor.recycle.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectOption implements Serializable {
    private ArrayList<SelectProduct> productList;
	/**
	 * Starts at 0, so the first product counts as chosen until setSelectIndex moves it.
	 */
	private int selectIndex = 0;
	
	public ArrayList<SelectProduct> getProductList() {
		return productList;
	}
    
    /**
     * Writes the same field as setProductList.
     */
    public void setList(ArrayList<SelectProduct> list) {
		this.productList = list;
	}
    
	public int getSelectIndex() {
		return selectIndex;
	}

	/**
	 * Negative or out-of-range values, and any value while the list is null, are ignored and the
	 * old index is kept; e.g. with three products 3 is dropped but 2 is stored.
	 */
	public void setSelectIndex(int selectIndex) {
		if( selectIndex < 0 ) { return; }
		if( productList == null ) { return; }
		if( selectIndex >= productList.size() ) { return; }
		
		this.selectIndex = selectIndex;
	}

	
	/**
	 * 创建一个分页的列表，用于商品选择
	 * @return 分页列表
	 */
	public SelectPage getProductPage( String title ) {
		SelectPage sp = new SelectPage();
		ArrayList<SelectAnswerItem> list = new ArrayList<SelectAnswerItem>();
		for( SelectProduct p : productList ) {
			SelectAnswerItem item = new SelectAnswerItem();
			item.setAnswerId( p.getProductID() );
			item.setAnswerName( p.getName() );
			list.add( item );
		}
		
		sp.setItems( list );
		// -1 leaves the product page with nothing chosen; each answer id here is a product id.
		sp.setSelectIndex( -1 );
		sp.setPageTitle( title );
		sp.setId( 0 );
		
		return sp;
	}

	/**
	 * 判断是否是多型号商品
	 * @return true / false
	 */
	public boolean isMultiProduct() {
		// A null list throws inside the try, so the method reports false.
		try {
			if( productList.size() > 1 ) { return true; }
		} catch (Exception e) { }
		
		return false;
	}
	
	
	/**
	 *  判断商品列表是否为空
	 * @return true /  false
	 */
	 public boolean isEmpty() {
	 	if( productList == null ) { return true; }
	 	
	 	if( productList.size() < 1 ) { return true; }
	 	
	 	return false;
	 }
	 
	/**
	 *  获取产品id
	 * @return productid （如果为空，则返回-1）
	 */
	public int getProductID() {
		try {
			// A null list or an index past the end lands in the catch and gives -1.
			return productList.get( selectIndex ).getProductID();
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 *  获取商品的问题列表
	 * @return ArrayList<SelectPage> 问题列表（如果为空，则返回null）
	 */
	public ArrayList<SelectPage> getSelectPages() {
    	try 
    	{
	    	return productList.get( selectIndex ).getList();
   	    } catch ( Exception e )
   	    {
   	    	return null;
   	    }
	}
	
	/**
	 * For each page of every product, looks for a result item with the same key and selects the
	 * first answer whose answer key equals that item's value key, marking the page auto-selected.
	 * Unmatched pages keep their index. Any exception ends the pass silently and keeps the
	 * selections made so far.
	 */
	public void autoSelectOption( SmartCheckResult result ) {
    	try {
	    	if( productList == null ) { return; }
			if( result == null ) { return; }
	    	
	    	ArrayList<SmartCheckItem> items = result.getItems();
    		if( items == null ) { return; }
    		
    		for( SelectProduct sp : productList ) {
    			ArrayList<SelectPage> pages = sp.getList();
    			if( pages == null ) { continue; }
    			
	    		for( SelectPage page : pages ) {
	    			for( SmartCheckItem item : items ) {
	    				if( item.getKey().equals( page.getKey() ) ) {
	    					ArrayList<SelectAnswerItem> answers = page.getItems();
	    					for( int i = 0; i < answers.size(); i++ )
	    					{
	    						if( answers.get( i ).getAnswerKey().equals( item.getValueKey() ) )
	    						{
	    							page.setSelectIndex( i );
	    							page.setAutoSelected( true );
	    							break;
	    						}
	    					}
	    				}
	    			}
	    		}
    		}
	    } catch ( Exception e ) {
	    }
    }
    
    /**
     * 按问题id将给定列表中的选中项同步到当前商品的问题列表
     * @param list 问题列表
     */
    public void selectOption( ArrayList<SelectPage> list ){
    	if( list == null ) { return; }
    	
    	// Only the currently selected product's pages are updated.
    	ArrayList<SelectPage> pages = getSelectPages();
    	if( pages == null ) { return; }
    	
    	try {
    		for( SelectPage page : pages ) {
    			for( SelectPage given : list ) {
    				
    				// Each given page with a matching id is applied in turn, so a later duplicate
    				// id wins.
    				if( page.getId() == given.getId() ) {
    					page.setSelectIndex( given.getSelectIndex() );
    				}
    			}
    		}
    	} catch ( Exception e ) { }
    }
    
	public void setProductList(ArrayList<SelectProduct> productList) {
		this.productList = productList;
	}
}
