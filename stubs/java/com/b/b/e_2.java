// Stand-in for Gson (obfuscated name com.b.b.e_2): hands on to com.google.gson.Gson
// (com.google.code.gson:gson).
package com.b.b;

import com.google.gson.Gson;

public class e_2 {
    private final Gson gson = new Gson();

    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public String a(Object src) {
        return gson.toJson(src);
    }
}
