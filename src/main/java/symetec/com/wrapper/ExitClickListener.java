/*
 * Dismisses the activity's loading dialog, then finishes the activity, ending the current game
 * screen.
 */
package symetec.com.wrapper;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}
