package com.google.android.gms.ads.reward;

/**
 * Stand-in for the Google Mobile Ads reward item: the number of coins an ad pays.
 */
public final class RewardItem {
    private final int amount;

    public RewardItem(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
