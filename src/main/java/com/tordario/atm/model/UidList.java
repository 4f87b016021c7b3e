/*
 * Holds a read-only tree of data: a UidList holds BrandItems, and each BrandItem holds version,
 * description, brand names, two logging flags and an array of IdItems, each with id, account, name
 * and sdk_int. Only getters are defined, and nothing here sets the fields.
 */
package com.tordario.atm.model;

public class UidList{
    BrandItem[] uid_list;

    public BrandItem[] getUid_list() {
        return uid_list;
    }

    /**
     * This is a non-static inner class, so every instance is tied to an enclosing UidList.
     */
    public class BrandItem{
        /**
         * ver_name : HSB_GF1.0.0
         * desc : Recyler machine
         * brand : ["Amigo","YuLong"]
         * log_info : true
         * log_error : true
         * id_list : list of IdItem
         */

        String ver_name;
        String desc;
        boolean log_info;
        boolean log_error;
        String[] brand;
        IdItem[] id_list;

        public boolean isLog_info() {
            return log_info;
        }

        public boolean isLog_error() {
            return log_error;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * The plural getter returns the field named brand.
         */
        public String[] getBrands() {
            return brand;
        }

        public String getVer_name() {
            return ver_name;
        }

        public IdItem[] getId_list() {
            return id_list;
        }
    }
    /**
     * Also a non-static inner class that needs an enclosing UidList instance.
     */
    public class IdItem{
        /**
         * fields: id, account, name, sdk_int
         */

        String id;
        String account;
        String name;
        int sdk_int;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public int getSdk_int() {
            return sdk_int;
        }
    }
}
