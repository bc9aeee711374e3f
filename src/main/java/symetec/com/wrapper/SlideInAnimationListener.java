/*
 * When the title's slide-out ends, slides the title back in from 500 pixels above over half a
 * second, showing the current hint.
 */
package symetec.com.wrapper;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class SlideInAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    SlideInAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation newAnimation = new TranslateAnimation(0, 0, -500, 0);
        newAnimation.setDuration(500);
        activity.titleView.startAnimation(newAnimation);
        // The text changes as the slide-in begins, so the hint appears while the title comes back.
        activity.titleView.setText(activity.hint);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
