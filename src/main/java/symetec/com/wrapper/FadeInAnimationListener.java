/*
 * Runs when the word fade-out ends: removes the old word row, rebuilds the letter views for the
 * current word, and fades the row in over half a second.
 */
package symetec.com.wrapper;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FadeInAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    FadeInAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation inAnimation = new AlphaAnimation(0f, 1f);
        inAnimation.setDuration(500);
        // The old row is removed before buildLetterViews runs, and the fade is attached to
        // wordLayout as it stands after that call.
        activity.lettersLayout.removeView(activity.wordLayout);
        activity.buildLetterViews();
        activity.wordLayout.setAnimation(inAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
