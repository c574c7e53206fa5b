/*
 * Stand-in for the analytics library's exception parser (com.google.android.gms.a.k), which is
 * not served on any registry. It describes an exception by its class, message and thread.
 */
package com.google.android.gms.a;

import android.content.Context;

import java.util.Collection;

public class k {

    public k(Context context, Collection<String> additionalPackages) {
    }

    public String a(String threadName, Throwable throwable) {
        return throwable.getClass().getSimpleName() + ": " + throwable.getMessage()
                + " (thread " + threadName + ")";
    }
}
