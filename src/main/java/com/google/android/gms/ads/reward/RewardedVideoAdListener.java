package com.google.android.gms.ads.reward;

/**
 * Listener type passed to RewardedVideoAd.setRewardedVideoAdListener; every method must be
 * implemented.
 */
public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewarded(RewardItem item);

    void onRewardedVideoAdFailedToLoad(int code);

    void onRewardedVideoCompleted();

    void onRewardedVideoAdLeftApplication();
}
