/*
 * Stand-in for the ads library's ad request builder (com.google.android.gms.ads.d_2), which is
 * not served on any registry.
 */
package com.google.android.gms.ads;

public class d_2 {

    public b_2 a() {
        return new b_2();
    }
}
