/*
 * Pairs a session id with a nested holder of username and user id.
 */
package com.talrelor.recycle.model;

public class UserMsg {

	public String sid;
	public UserInfoBean userInfo;

	
	public static class UserInfoBean {

		public String username;
		public int userId;
	}
}
