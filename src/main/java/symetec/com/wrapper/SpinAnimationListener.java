/*
 * Settles a wheel spin. When the rotation starts, it reduces the final angle to one turn and saves
 * it. It then picks the reward of the 45° segment the angle falls in, records a spin, credits the
 * reward to the stored money with the stack strings, and schedules an alarm. When the rotation
 * ends, it clears animating and spawns one coin per reward unit.
 */
package symetec.com.wrapper;

import android.content.SharedPreferences;
import android.view.animation.Animation;

class SpinAnimationListener implements Animation.AnimationListener {
    final SpinClickListener owner;
    final int angle;

    SpinAnimationListener(final SpinClickListener owner, final int angle){
        this.owner = owner;
        this.angle = angle;
    }
	
	@Override
    public void onAnimationStart(Animation animation) {
        // Final angle within one turn; e.g. angle 900 with wheelAngle 200 gives 1100 % 360 = 20,
        // which pays 50.
        int currentTotalDegrees = (angle + owner.activity.wheelAngle) % 360;
        // Saved reduced, so the next spin's RotateAnimation starts from this angle within one
        // turn.
        owner.activity.wheelAngle = currentTotalDegrees;
        // Coin reward of the wheel segment the spin stops on
        owner.activity.reward = currentTotalDegrees < 45
                ? 50 : currentTotalDegrees < 90
                ? 3 : currentTotalDegrees < 135
                ? 13 : currentTotalDegrees < 180
                ? 10 : currentTotalDegrees < 225
                ? 7 : currentTotalDegrees < 270
                ? 20 : currentTotalDegrees < 315
                ? 12 : 5;

        SharedPreferences.Editor editor = owner.activity.prefs.edit();

        // Called before stackText and stackParts are read below.
        owner.activity.addSpin();

        // Money is credited when the spin starts, before the wheel visibly stops.
        editor.putInt("money", owner.activity.prefs.getInt("money", 0) + owner.activity.reward);
        editor.putString("stack", owner.activity.stackText);
        editor.apply();


        editor = owner.activity.prefs.edit()
                .putString("lastStack", owner.activity.stackParts[owner.activity.stackParts.length - 1]);
        editor.apply();

        owner.activity.scheduleAlarm(owner.activity.stackText);
    }
	  @Override
	    public void onAnimationEnd(Animation animation) {
		  owner.activity.animating = false;
	        // E.g. a reward of 13 spawns 13 coins, indices 0 to 12.
	        for (int i = 0; i < owner.activity.reward; i++) {
	            owner.activity.spawnCoin(i);
	        }
	    }
    @Override
    public void onAnimationRepeat(Animation animation) {

    }
	
}
