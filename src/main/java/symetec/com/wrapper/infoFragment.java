/*
 * Shows the coin balance, and on a tap opens a dialog with buttons to watch a rewarded ad or go to
 * the spin wheel. The balance comes from the money preference read in onAttach, which also creates
 * the rewarded ad once and loads it if not ready; closing an ad loads the next one. A reward adds
 * its amount to the stored money and animates the label to the new total. Both animate methods set
 * coins to the end value as soon as the animation starts, so later calls count from the target.
 */
package symetec.com.wrapper;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class infoFragment extends androidx.fragment.app.Fragment implements View.OnClickListener, RewardedVideoAdListener {

    Dialog dialog;
    /**
     * -5 is the starting value and also the fallback when no money preference exists.
     */
    int coins = -5;
    FrameLayout coinsLayout;
    RewardedVideoAd rewardedAd;
    TextView coinsText;
    SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_info, container, false);
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_layout);
        coinsText = layout.findViewById(R.id.coins_tv);
        coinsLayout = layout.findViewById(R.id.layout);
        // onAttach runs before onCreateView, so this shows the stored balance.
        coinsText.setText("" + coins);
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        View rewardButton = dialog.findViewById(R.id.button_watch_ad);
        rewardButton.setOnClickListener(new AdButtonListener(this));
        View spinWheelButton = dialog.findViewById(R.id.button_spin_wheel);
        spinWheelButton.setOnClickListener(new StartSpinListener(this));
        coinsText.setVisibility(View.VISIBLE);
        coinsLayout.setOnClickListener(this);
        return layout;
    }

    public void setCoins(int coins, boolean animated) {
        if (coins == this.coins)
            return;
        this.coins = coins;
        coinsText.setText(coins + "");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        coins = PreferenceManager.getDefaultSharedPreferences(context).getInt("money", -5);
        // The ad instance is made once per fragment object and gets its listener at that time.
        if (rewardedAd == null) {
            rewardedAd = MobileAds.getRewardedVideoAdInstance(getActivity());
            rewardedAd.setRewardedVideoAdListener(this);
        }

        if (!rewardedAd.isLoaded())
            rewardedAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdClosed() {
        rewardedAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // The stored total comes from coins before the animation moves coins to the same total;
        // e.g. 100 plus a reward of 20 stores 120 and animates from 100 to 120.
        prefs.edit().putInt("money", coins + reward.getAmount()).apply();
        animateCoinsTo(coins + reward.getAmount());
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    public void animateCoins(int endValue, int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(coins, endValue);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new AnimatedValueListener(this));
        valueAnimator.start();
        // coins jumps to endValue at once while the listener moves the label.
        coins = endValue;
    }

    public void animateCoinsTo(int endValue) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(coins, endValue);
        // Fixed 500 ms; animateCoins takes the duration from its caller and uses a different
        // listener.
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new AnimatedTextListener(this));
        valueAnimator.start();
        coins = endValue;
    }

    @Override
    public void onClick(View view) {
        dialog.show();
    }
}
