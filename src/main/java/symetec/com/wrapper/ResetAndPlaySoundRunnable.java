/*
 * Runnable that shows the activity's loading dialog, then plays the correct-answer sound if sound
 * is enabled.
 */
package symetec.com.wrapper;

class ResetAndPlaySoundRunnable implements Runnable{
    final MainActivity activity;

    ResetAndPlaySoundRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.showLoadingDialog();
        if(activity.soundOn) activity.correctSound.start();
    }
}
