package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * AdButtonListener calls show() only after isLoaded() has returned true.
 */
public interface RewardedVideoAd {
    boolean isLoaded();

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String id, AdRequest request);

    void show();
}
