/*
 * On each animation frame, converts the animator's current value to a string and shows it in the
 * infoFragment's coins text view.
 */
package symetec.com.wrapper;

import android.animation.ValueAnimator;

class AnimatedValueListener implements ValueAnimator.AnimatorUpdateListener {
    final infoFragment fragment;

    AnimatedValueListener(final infoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        fragment.coinsText.setText(animation.getAnimatedValue().toString());
    }
}
