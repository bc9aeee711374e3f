package symetec.com.wrapper;

import android.view.animation.Animation;

class RewardAnimationListener implements Animation.AnimationListener {
    final CoinFlyRunnable owner;

    RewardAnimationListener(final CoinFlyRunnable owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only coin 0 starts the counter, so it runs once per spin, over reward × 25 ms;
        // e.g. 20 coins gives 500 ms.
        if (owner.index == 0) {
        	owner.activity.fragment.animateCoins(owner.activity.prefs.getInt("money", 0), owner.activity.reward * 25);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
