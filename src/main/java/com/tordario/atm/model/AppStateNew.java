/*
 * A message of the kiosk's event protocol: the event name, the callback the answer is sent under,
 * and the event's data, kept as a JSON tree so that getData().toString() is its JSON text and
 * Gson writes it back unchanged. toJsonString writes it with Gson and parseJson reads it back.
 */
package com.tordario.atm.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class AppStateNew {
    private String event;
    private String callback;
    private JsonElement data;

    public AppStateNew() {
    }

    public AppStateNew(String event, Object data) {
        this.event = event;
        this.data = data == null ? null : new Gson().toJsonTree(data);
    }

    public String getEvent() {
        return event;
    }

    public String getCallback() {
        return callback;
    }

    public JsonElement getData() {
        return data;
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    /**
     * Returns null when the text is not a JSON object of this form.
     */
    public static AppStateNew parseJson(String jsonStr) {
        try {
            return new Gson().fromJson(jsonStr, AppStateNew.class);
        } catch (Exception e) {
            return null;
        }
    }
}
