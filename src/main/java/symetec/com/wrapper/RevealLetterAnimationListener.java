/*
 * Finishes one letter-move animation. It replaces the moving tile's animation, writes the carried
 * letter into the target tile and into the answer buffer, and locks that tile. It then clears the
 * animating flag and reports the level as solved.
 */
package symetec.com.wrapper;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;

class RevealLetterAnimationListener implements Animation.AnimationListener{
    final MainActivity activity;
    final int viewIndex;
    final int charIndex;
    final char letter;

    RevealLetterAnimationListener(MainActivity activity, int viewIndex, int charIndex, char letter) {
        this.activity = activity;
        this.viewIndex = viewIndex;
        this.charIndex = charIndex;
        this.letter = letter;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A zero-distance, one-millisecond translation replaces the finished animation on the
        // moving tile, so the tile is drawn at its own position again.
        Animation a = new TranslateAnimation(0f, 0f, 0f, 0f);
        a.setDuration(1);

        activity.letterViews[viewIndex].startAnimation(a);

        activity.letterViews[charIndex].setText("" + letter);
        activity.answer.setCharAt(charIndex, letter);
        activity.letterViews[charIndex].setTextColor(ContextCompat.getColor(activity.context, R.color.locked));

        activity.animating = false;

        activity.onLevelSolved(true);
    }


    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
