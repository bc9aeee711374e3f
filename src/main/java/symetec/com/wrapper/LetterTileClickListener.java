/*
 * Treats taps on letter tiles as a two-step selection. firstIndex holds the pending tile, or -1
 * when none is selected. A second tap on a different tile records secondIndex and starts the swap
 * animation, and SwapAnimationListener later resets both indices to -1.
 */
package symetec.com.wrapper;

import android.view.View;

import androidx.core.content.ContextCompat;

class LetterTileClickListener implements View.OnClickListener {
    final MainActivity activity;
    final int index;

    LetterTileClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while an animation runs and on revealed tiles, so locked letters cannot
        // be moved.
        if (activity.animating) return;
        if (activity.revealed[index]) return;

        activity.letterViews[index].setTextColor(ContextCompat.getColor(activity.context, R.color.colorPrimary));

        if (activity.firstIndex == -1) {
            activity.firstIndex = index;
        } else if (activity.firstIndex == index) {
            activity.firstIndex = -1;
            activity.letterViews[index].setTextColor(ContextCompat.getColor(activity.context, R.color.colorAccent));
        } else {
            activity.secondIndex = index;

            activity.animateSwapFinish();
        }
    }
}
