package com.talrelor.recycle.model;

/**
 * The address a device is sent to, from getDeliveryAddress.
 */
public class AddressResult {
    private String address;
    private String city;
    private String company;
    private String county;
    private String districtCode;
    private String mobile;
    private String name;
    private String orderChannel;
    private String orderType;
    private String province;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
