package com.talrelor.recycle;

import com.google.gson.Gson;

/**
 * JSON to and from the public fields of the request and response models, on Gson. parse throws on
 * malformed JSON and gives null for an empty string.
 */
public class JsonParseUtil {
    private static final Gson GSON = new Gson();

    public static <T> T parse(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
