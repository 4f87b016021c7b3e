// Stand-in for a Gson converter (com.b.b.JsonConverter): hands on to com.google.gson.Gson
// (com.google.code.gson:gson).
package com.b.b;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonConverter {
    private final Gson gson = new Gson();

    public String toJson(Object src, Type typeOfSrc) {
        return gson.toJson(src, typeOfSrc);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
