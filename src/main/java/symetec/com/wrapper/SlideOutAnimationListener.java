/*
 * Brings the hint, solve and help rows back up from 500 pixels below once the slide-out animation
 * ends.
 */
package symetec.com.wrapper;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class SlideOutAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    SlideOutAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.solved = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The solved flag is set at start and cleared here, so only the first end callback after a
        // start launches the slide-in.
        if (!activity.solved)
            return;
        activity.solved = false;
        Animation inAnimation = new TranslateAnimation(0, 0, 500, 0);
        inAnimation.setDuration(500);
        activity.hintLayout.startAnimation(inAnimation);
        // One animation object drives all three rows, keeping them in step.
        activity.solveLayout.startAnimation(inAnimation);
        activity.helpLayout.startAnimation(inAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
