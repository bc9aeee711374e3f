/*
 * Finishes a swap of the two selected tiles. It resets both tiles' animations, plays the swap
 * sound when enabled, and exchanges their texts along with the matching characters in the answer
 * buffer. It then clears the selection and the animating flag and asks the activity to check the
 * answer.
 */
package symetec.com.wrapper;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;

class SwapAnimationListener implements Animation.AnimationListener{
    final MainActivity activity;

    SwapAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation a = new TranslateAnimation(0f, 0f, 0f, 0f);
        a.setDuration(1);

        activity.letterViews[activity.firstIndex].startAnimation(a);
        activity.letterViews[activity.secondIndex].startAnimation(a);

        if(activity.soundOn) activity.swapSound.start();


        // Both texts are read before any setText, because the first tile is overwritten before the
        // second is written.
        String A = activity.letterViews[activity.firstIndex].getText().toString();
        String B = activity.letterViews[activity.secondIndex].getText().toString();

        activity.letterViews[activity.firstIndex].setTextColor(ContextCompat.getColor(activity.context, R.color.colorAccent));
        activity.letterViews[activity.secondIndex].setTextColor(ContextCompat.getColor(activity.context, R.color.colorAccent));

        activity.letterViews[activity.firstIndex].setText(activity.letterViews[activity.secondIndex].getText());
        activity.letterViews[activity.secondIndex].setText(A);

        // Only the first character of each tile's text is copied into the answer.
        activity.answer.setCharAt(activity.firstIndex, B.charAt(0));
        activity.answer.setCharAt(activity.secondIndex, A.charAt(0));

        activity.firstIndex = -1;
        activity.secondIndex = -1;

        // Tile 0 is set locked and revealed after every swap, so LetterTileClickListener ignores
        // later taps on it.
        activity.letterViews[0].setTextColor(ContextCompat.getColor(activity.context, R.color.locked));
        activity.revealed[0] = true;

        activity.animating = false;

        activity.onCorrectAnswer();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
