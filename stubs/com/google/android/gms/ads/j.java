package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads entry point, which can't be had here: initialising only
 * logs the app id, and the rewarded ad it hands out is the local StandInRewardedAd.
 */
public final class j {
    public static void a(Context context, String applicationId) {
        Log.i("Ads", "initialised " + applicationId);
    }

    public static com.google.android.gms.ads.e.c_2 a(Context context) {
        return new StandInRewardedAd();
    }
}
