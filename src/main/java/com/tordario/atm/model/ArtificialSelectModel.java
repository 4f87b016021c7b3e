/*
 * Immutable, Serializable pairing of a title, a SelectOption and a target Class. Java
 * serialization of it fails unless the held SelectOption is itself serializable or null.
 */
package com.tordario.atm.model;

import com.talrelor.recycle.model.SelectOption;

import java.io.Serializable;

public class ArtificialSelectModel implements Serializable {
    private String title;
    private SelectOption option;
    private Class<?> cls;

    public ArtificialSelectModel(String title, SelectOption option, Class<?> cls) {
        this.title = title;
        this.option = option;
        this.cls = cls;
    }

    public String getTitle() {
        return title;
    }

    public SelectOption getSelectOption() {
        return option;
    }

    public Class<?> getCls() {
        return cls;
    }
}
