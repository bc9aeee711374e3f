/*
 * Declares seven public int constants, s1 through s7, holding consecutive values; the class has no
 * methods or state.
 */
package com.google.android.gms.ads.d;

public final class a_2 {
    public static final int s1 = 2131492930;
    public static final int s2 = 2131492931;
    public static final int s3 = 2131492932;
    public static final int s4 = 2131492933;
    public static final int s5 = 2131492934;
    public static final int s6 = 2131492935;
    public static final int s7 = 2131492936;
}
