/*
 * Plain bean for one product entry with an id, name, logo and maximum price. Each is stored and
 * returned unchanged as a string through matching getters and setters, with no scaling or parsing.
 */
package com.talrelor.recycle.modelreflact;

public class ProductListBean {

	/**
	 * Kept as a string, so callers must parse it before doing arithmetic.
	 */
	private String maxprice;
	private String productid;
	private String productlogo;
	private String productname;


	public String getMaxprice() {
		return maxprice;
	}

	public void setMaxprice(String maxprice) {
		this.maxprice = maxprice;
	}

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public String getProductlogo() {
		return productlogo;
	}

	public void setProductlogo(String productlogo) {
		this.productlogo = productlogo;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}
}
