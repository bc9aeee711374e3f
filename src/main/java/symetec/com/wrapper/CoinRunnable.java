/*
 * Adds one coin image to the activity's root ConstraintLayout, pins it by all four sides so it
 * sits centred, then slides it by (centerX, centerY) over one second. The end listener reads this
 * runnable's delay to decide whether the reward is paid.
 */
package symetec.com.wrapper;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

class CoinRunnable implements Runnable {

    final MainActivity activity;
    final ImageView coinView;
    /**
     * Stagger step of this coin; zero marks the coin whose animation end pays the reward.
     */
    final int delay;

    CoinRunnable(MainActivity activity, ImageView view, int delay) {
        this.activity = activity;
        coinView = view;
        this.delay = delay;
    }

    @Override
    public void run() {
        // Size is 32 by 32 raw pixels, not dp.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                32, 32);
        activity.rootLayout.addView(coinView, params);
        ConstraintSet set = new ConstraintSet();
        // The set is cloned after addView, so it already contains the new coin when the
        // constraints are applied.
        set.clone(activity.rootLayout);
        // Opposite constraints with equal 18-pixel margins on both axes centre the coin in the
        // root.
        set.connect(coinView.getId(),
                ConstraintSet.LEFT, activity.rootLayout.getId(), ConstraintSet.LEFT, 18);
        set.connect(coinView.getId(),
                ConstraintSet.RIGHT, activity.rootLayout.getId(), ConstraintSet.RIGHT, 18);
        set.connect(coinView.getId(),
                ConstraintSet.TOP, activity.rootLayout.getId(), ConstraintSet.TOP, 18);
        set.connect(coinView.getId(),
                ConstraintSet.BOTTOM, activity.rootLayout.getId(), ConstraintSet.BOTTOM, 18);
        set.applyTo(activity.rootLayout);
        // Offsets are relative to the coin's laid-out centred position, running from zero to
        // centerX and centerY.
        Animation animation = new TranslateAnimation(0, activity.centerX, 0, activity.centerY);
        animation.setDuration(1000);
        animation.setAnimationListener(new CoinAnimationEndListener(this));
        coinView.startAnimation(animation);
    }
}
