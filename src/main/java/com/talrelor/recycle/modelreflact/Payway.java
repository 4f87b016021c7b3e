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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPayaccount() {
        return payaccount;
    }

    public void setPayaccount(String payaccount) {
        this.payaccount = payaccount;
    }

    public String getPayname() {
        return payname;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public String getIcon() {
        return icon;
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

    public String getOrganization() {
        return organization;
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
