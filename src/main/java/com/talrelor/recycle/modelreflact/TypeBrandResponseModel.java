package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * The device types and the brands of each.
 */
public class TypeBrandResponseModel implements Serializable {

    public List<TypeListBean> typeList;

    public static class TypeListBean {

        public int id;
        public String name;
        public List<BrandListBean> brandList;
    }

    public static class BrandListBean {

        public int id;
        public String name;
        public String icon;
    }
}
