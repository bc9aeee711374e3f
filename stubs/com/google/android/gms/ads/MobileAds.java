package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for the Google Mobile Ads entry point, which can't be had here: initialising only
 * logs the app id, and the rewarded ad it hands out is the local StandInRewardedAd.
 */
public final class MobileAds {
    public static void initialize(Context context, String applicationId) {
        Log.i("Ads", "initialised " + applicationId);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new StandInRewardedAd();
    }
}
