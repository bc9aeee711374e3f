/*
 * Runnable that plays the correct-answer sound, and does nothing when sound is switched off in the
 * activity.
 */
package symetec.com.wrapper;

class PlaySoundRunnable implements Runnable{
    final MainActivity activity;

    PlaySoundRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.soundOn) activity.correctSound.start();
    }
}
