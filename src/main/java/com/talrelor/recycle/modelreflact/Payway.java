package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * A way to be paid: its kind (type; alipay ones also alipayType), the account and its holder.
 */
public class Payway implements Serializable {
    private int id;
    private String name;
    private String account;
    private String realName;
    private String payaccount;
    private String payname;
    private String icon;
    private String type;
    private String organization;
    private int alipayType;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPayaccount(String payaccount) {
        this.payaccount = payaccount;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public int getAlipayType() {
        return alipayType;
    }

    public void setAlipayType(int alipayType) {
        this.alipayType = alipayType;
    }
}
