/*
 * Wraps an array of button entries parsed from a JSON array string; each entry exposes a UID, a
 * Name and an ID.
 */
package com.tordario.atm.model;

import com.google.gson.Gson;
import com.tordario.atm.utils.DebugLog;

public class ButtonList {
    private ButtonItem[] list = null;


    public ButtonItem[] getList() {
        return list;
    }

    /**
     * Always returns a ButtonList object. If Gson throws, the exception is logged and getList
     * returns null instead of an array.
     */
    public static ButtonList getData(String strData) {
        ButtonList buttonList = new ButtonList();
        try {
            Gson gson = new Gson();
            buttonList.list = gson.fromJson(strData, ButtonItem[].class);
        } catch (Exception e) {
            DebugLog.e("Gson", e.toString());
        }
        return buttonList;
    }

    /**
     * Gson matches the JSON keys UID, Name and ID case-sensitively against these field names, as
     * in {"UID":1,"Name":"a","ID":"b"}.
     */
    public class ButtonItem {
        int UID;
        String Name;
        String ID;

        public String getName() {
            return this.Name;
        }

        public int getUID() {
            return this.UID;
        }

        public String getID() {
            return this.ID;
        }
    }
}
