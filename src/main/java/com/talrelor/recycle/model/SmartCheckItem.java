package com.talrelor.recycle.model;

/**
 * One smart-check result: the item key and name, the result key (ok, no, ...) and its name.
 */
public class SmartCheckItem {
    private String key;
    private String name;
    private String valueKey;
    private String valueName;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValueKey() {
        return valueKey;
    }

    public void setValueKey(String valueKey) {
        this.valueKey = valueKey;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }
}
