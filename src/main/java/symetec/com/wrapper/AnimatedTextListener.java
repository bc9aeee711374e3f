/*
 * Animation update listener that, on every frame, writes the animator's current value as text into
 * the coins text view of the given infoFragment.
 */
package symetec.com.wrapper;

import android.animation.ValueAnimator;

class AnimatedTextListener implements ValueAnimator.AnimatorUpdateListener {
    final infoFragment fragment;

    AnimatedTextListener(final infoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        fragment.coinsText.setText(animation.getAnimatedValue().toString());
    }
}
