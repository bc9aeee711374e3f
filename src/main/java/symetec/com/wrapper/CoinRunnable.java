package symetec.com.wrapper;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * Adds one 32x32 coin to the root layout, constrains it, then moves it over one second.
 */
class CoinRunnable implements Runnable {

    final MainActivity activity;
    final ImageView coinView;
    final int delay;

    CoinRunnable(MainActivity activity, ImageView view, int delay) {
        this.activity = activity;
        coinView = view;
        this.delay = delay;
    }

    @Override
    public void run() {
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(
                32, 32);
        activity.rootLayout.addView(coinView, params);
        androidx.constraintlayout.widget.ConstraintSet set = new androidx.constraintlayout.widget.ConstraintSet();
        set.clone(activity.rootLayout);
        // The coin view must already carry an id, as spawnCoin gives with View.generateViewId.
        set.connect(coinView.getId(),
                1, activity.rootLayout.getId(), 1, 18);
        set.connect(coinView.getId(),
                2, activity.rootLayout.getId(), 2, 18);
        set.connect(coinView.getId(),
                3, activity.rootLayout.getId(), 3, 18);
        set.connect(coinView.getId(),
                4, activity.rootLayout.getId(), 4, 18);
        set.applyTo(activity.rootLayout);
        // TranslateAnimation offsets are relative to the coin's laid-out position.
        Animation animation = new TranslateAnimation(0, activity.centerX, 0, activity.centerY);
        animation.setDuration(1000);
        animation.setAnimationListener(new CoinAnimationEndListener(this));
        coinView.startAnimation(animation);
    }
}
