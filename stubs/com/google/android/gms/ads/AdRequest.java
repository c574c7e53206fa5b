/*
 * Stand-in for the ads library's ad request and its builder (com.google.android.gms.ads.AdRequest),
 * which are not served on any registry.
 */
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
