/*
 * Toggles sound on each tap. The note icon and the saved sound preference are set to the opposite
 * of the current soundOn value, and then the in-memory flag is flipped.
 */
package symetec.com.wrapper;

import android.content.SharedPreferences;
import android.view.View;

class SoundToggleListener implements View.OnClickListener{
    final MainActivity activity;

    SoundToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final SharedPreferences.Editor editor;

        if(activity.soundOn)
        {
            activity.noteButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.note_off));
            editor=activity.prefs.edit().putBoolean("sound", false);
        }
        else
        {
            activity.noteButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.note));
            editor=activity.prefs.edit().putBoolean("sound", true);
        }

        editor.apply();
        // The flag is flipped last because both branches above test its old value.
        activity.soundOn = !activity.soundOn;
    }
}
