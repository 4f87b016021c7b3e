/*
 * Serializable bundle of resource ids for a page's title, info, description, image and button,
 * plus a target Class, exposed only through getters.
 */
package com.tordario.atm.model;

import java.io.Serializable;

public class ArtificialPageModel implements Serializable {
    private int titleRes;
    private int descRes;
    private int infoRes;
    private int imgRes;
    private int btnRes;
    private Class<?> cls;

    /**
     * The argument order is title, info, desc, image, button, which puts info before desc even
     * though the fields are declared the other way round. Swapping the two ints at a call site
     * still compiles but shows the wrong strings.
     */
    public ArtificialPageModel(int titleRes, int infoRes, int descRes, int imgRes, int btnRes, Class<?> cls) {
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.infoRes = infoRes;
        this.imgRes = imgRes;
        this.btnRes = btnRes;
        this.cls = cls;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getInfoRes() {
        return infoRes;
    }

    public int getDescRes() {
        return descRes;
    }

    public int getBtnRes() {
        return btnRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public Class<?> getCls() {
        return cls;
    }
}
