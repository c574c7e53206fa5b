/*
 * Stand-in for the ads library's ad request (com.google.android.gms.ads.b_2), which is not served
 * on any registry.
 */
package com.google.android.gms.ads;

public class b_2 {

    b_2() {
    }
}
