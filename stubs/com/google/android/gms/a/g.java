/*
 * Stand-in for the analytics library's event hit builder (com.google.android.gms.a.g), which is
 * not served on any registry.
 */
package com.google.android.gms.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class g {

    private final Map<String, String> hit = new LinkedHashMap<>();

    public g() {
        hit.put("type", "event");
    }

    public g a(String category) {
        hit.put("category", category);
        return this;
    }

    public g b(String action) {
        hit.put("action", action);
        return this;
    }

    public Map<String, String> a() {
        return new LinkedHashMap<>(hit);
    }
}
