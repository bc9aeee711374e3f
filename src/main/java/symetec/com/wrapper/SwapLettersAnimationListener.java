/*
 * Completes a letter swap when its animation ends. It resets the two letter views with a 1 ms zero
 * move, swaps their texts and the matching answer characters, and sets both to the accent colour.
 * It then clears the pending indexes and the animating flag and calls onCorrectAnswer.
 */
package symetec.com.wrapper;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

class SwapLettersAnimationListener implements Animation.AnimationListener {

    final MainActivity activity;

    SwapLettersAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // -1 marks no pending swap; once the body clears the indexes, any later end callback
        // returns here.
        if (activity.firstIndex == -1)
            return;
        // A zero-offset 1 ms animation replaces each view's finished one.
        Animation smallAnimation = new TranslateAnimation(0, 0, 0, 0);
        smallAnimation.setDuration(1);
        activity.letterViews[activity.firstIndex].startAnimation(smallAnimation);
        activity.letterViews[activity.secondIndex].startAnimation(smallAnimation);
        // Both texts are read before any setText, because the second setText needs the first
        // view's old text.
        String temp = activity.letterViews[activity.firstIndex].getText().toString();
        String temp2 = activity.letterViews[activity.secondIndex].getText().toString();
        activity.letterViews[activity.firstIndex].setTextColor(ContextCompat.getColor(
                activity.context, R.color.colorAccent));
        activity.letterViews[activity.secondIndex].setTextColor(ContextCompat.getColor(
                activity.context, R.color.colorAccent));
        TextView[] views = activity.letterViews;
        views[activity.firstIndex].setText(
                views[activity.secondIndex].getText());
        activity.letterViews[activity.secondIndex].setText(temp);
        // Keeps answer in step with the views, e.g. TCA with indexes 1 and 0 becomes CTA.
        activity.answer.setCharAt(activity.firstIndex, temp2.charAt(0));
        activity.answer.setCharAt(activity.secondIndex, temp.charAt(0));
        // Cleared before onCorrectAnswer, so that call sees no pending swap.
        activity.firstIndex = -1;
        activity.secondIndex = -1;
        activity.animating = false;
        activity.onCorrectAnswer();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
