package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.e.b_2;
import com.google.android.gms.ads.e.c_2;
import com.google.android.gms.ads.e.d;

/**
 * Stand-in for a Google Mobile Ads rewarded ad, which can't be had here. A load finishes later on
 * the main looper, as a network load would; showing a loaded ad pays REWARD coins to the listener,
 * then closes it, and the ad must be loaded again.
 */
final class StandInRewardedAd implements c_2 {
    static final int REWARD = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private d listener;
    private boolean loaded;

    @Override
    public boolean K() {
        return loaded;
    }

    @Override
    public void a(d listener) {
        this.listener = listener;
    }

    @Override
    public void a(String id, d_2 request) {
        handler.post(() -> loaded = true);
    }

    @Override
    public void q() {
        if (!loaded)
            return;
        loaded = false;
        listener.a(new b_2(REWARD));
        listener.N();
    }
}
