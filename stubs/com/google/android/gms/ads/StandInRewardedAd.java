package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Stand-in for a Google Mobile Ads rewarded ad, which can't be had here. A load finishes later on
 * the main looper, as a network load would; showing a loaded ad pays REWARD coins to the listener,
 * then closes it, and the ad must be loaded again.
 */
final class StandInRewardedAd implements RewardedVideoAd {
    static final int REWARD = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(String id, AdRequest request) {
        handler.post(() -> loaded = true);
    }

    @Override
    public void show() {
        if (!loaded)
            return;
        loaded = false;
        listener.onRewarded(new RewardItem(REWARD));
        listener.onRewardedVideoAdClosed();
    }
}
