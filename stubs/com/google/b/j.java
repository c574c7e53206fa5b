/*
 * The JSON class that the code calls as com.google.b.j: a thin class that hands on to Gson
 * (com.google.code.gson:gson).
 */
package com.google.b;

import com.google.gson.Gson;

public class j {

    private final Gson gson = new Gson();

    public String a(Object object) {
        return gson.toJson(object);
    }

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
