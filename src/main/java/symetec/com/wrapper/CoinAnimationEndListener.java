/*
 * Pays the word reward when a coin's fly animation ends, but only for the coin whose runnable was
 * created with delay zero, so other coins end silently.
 */
package symetec.com.wrapper;

import android.view.animation.Animation;

class CoinAnimationEndListener implements Animation.AnimationListener {
    final CoinRunnable coinRunnable;

    CoinAnimationEndListener(CoinRunnable coinRunnable) {
        this.coinRunnable = coinRunnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Passes the answer length and that length times 25, e.g. 6 and 150 for a six-letter
        // answer.
        if (coinRunnable.delay == 0)
            coinRunnable.activity.awardMoney(coinRunnable.activity.answer.length(),
                    coinRunnable.activity.answer.length() * 25);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
