/*
 * Puts a coin image into the activity's root layout, anchors it with constraints to the layout
 * edges and to the top of the spins-left text, then slides it toward the wheel's stored position
 * over one second. RewardAnimationListener receives the callback when that slide ends.
 */
package symetec.com.wrapper;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

class CoinFlyRunnable implements Runnable {
    final SpinTheWheelActivity activity;
    final ImageView imageView;
    /**
     * Position of this coin in its batch; RewardAnimationListener only acts for index 0.
     */
    final int index;

    CoinFlyRunnable(final SpinTheWheelActivity activity, final ImageView imageView, final int index){
        this.activity = activity;
        this.imageView = imageView;
        this.index = index;
    }

    @Override
    public void run() {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(32, 32);

        // Added before cloning, so the cloned set already includes this view and applyTo can place
        // it.
        activity.rootLayout.addView(this.imageView, params);

        ConstraintSet constraintSet = new ConstraintSet();

        constraintSet.clone(activity.rootLayout);

        constraintSet.connect(imageView.getId(), ConstraintSet.LEFT, activity.rootLayout.getId(), ConstraintSet.LEFT, 8);
        constraintSet.connect(imageView.getId(), ConstraintSet.RIGHT, activity.rootLayout.getId(), ConstraintSet.RIGHT, 8);
        constraintSet.connect(imageView.getId(), ConstraintSet.TOP, activity.spinsLeftText.getId(), ConstraintSet.TOP, 32);
        constraintSet.connect(imageView.getId(), ConstraintSet.BOTTOM, activity.rootLayout.getId(), ConstraintSet.BOTTOM, 8);


        constraintSet.applyTo(activity.rootLayout);


        // Offsets are relative to where the constraints place the view: x goes from 0 to
        // wheelLeftX and y from 0 to wheelTopY.
        Animation translateAnimation = new TranslateAnimation(0, activity.wheelLeftX, 0, activity.wheelTopY);
        translateAnimation.setDuration(1000);
        translateAnimation.setAnimationListener(new RewardAnimationListener(this));

        imageView.startAnimation(translateAnimation);
    }
}
