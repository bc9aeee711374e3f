/*
 * On click, spins the wheel a random amount with a decelerating rotation, as long as no animation
 * is running and spins remain; SpinAnimationListener settles the reward.
 */
package symetec.com.wrapper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import java.util.Random;

class SpinClickListener implements View.OnClickListener {
    final SpinTheWheelActivity activity;

    SpinClickListener(final SpinTheWheelActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs first so spinsLeft is current when it is checked.
        activity.removeExpiredSpins();

        if (activity.animating || activity.spinsLeft <= 0) {
            return;
        }
        // Shows the count after this spin, e.g. spinsLeft 3 shows 2/3.
        activity.spinsLeftText.setText(activity.spinsLeft - 1 + "/3");

        activity.animating = true;

        Random random = new Random();

        // Between 360 and 1439 degrees, so at least one full turn.
        int angle = random.nextInt(1080) + 360;

        // Rotates about the center from the saved angle, e.g. wheelAngle 20 and angle 900 run from
        // 20 to 920.
        RotateAnimation rotateAnimation = new RotateAnimation(
                activity.wheelAngle,
                angle + activity.wheelAngle,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        rotateAnimation.setDuration(random.nextInt(2000) + 3000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator(2));

        rotateAnimation.setAnimationListener(new SpinAnimationListener(this, angle));

        activity.wheelImage.startAnimation(rotateAnimation);
    }
}
