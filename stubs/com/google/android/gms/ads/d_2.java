package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request and its builder; the local ad needs no targeting.
 */
public final class d_2 {
    public static final class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
