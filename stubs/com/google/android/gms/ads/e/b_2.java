package com.google.android.gms.ads.e;

/**
 * Stand-in for the Google Mobile Ads reward item: the number of coins an ad pays.
 */
public final class b_2 {
    private final int amount;

    public b_2(int amount) {
        this.amount = amount;
    }

    public int J() {
        return amount;
    }
}
