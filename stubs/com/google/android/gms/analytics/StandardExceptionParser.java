/*
 * Stand-in for the analytics library's exception parser
 * (com.google.android.gms.analytics.StandardExceptionParser), which is not served on any
 * registry. It describes an exception by its class, message and thread.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Collection;

public class StandardExceptionParser {

    /**
     * Arguments ignored; the library uses them.
     */
    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
    }

    public String getDescription(String threadName, Throwable throwable) {
        return throwable.getClass().getSimpleName() + ": " + throwable.getMessage()
                + " (thread " + threadName + ")";
    }
}
