/*
 * Stand-in for the analytics library's exception hit builder (com.google.android.gms.a.h), which
 * is not served on any registry.
 */
package com.google.android.gms.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class h {

    private final Map<String, String> hit = new LinkedHashMap<>();

    public h() {
        hit.put("type", "exception");
    }

    public h a(String description) {
        hit.put("description", description);
        return this;
    }

    public h a(boolean fatal) {
        hit.put("fatal", String.valueOf(fatal));
        return this;
    }

    public Map<String, String> a() {
        return new LinkedHashMap<>(hit);
    }
}
