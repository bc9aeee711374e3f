/*
 * Advances to the next word. It dismisses the loading dialog and bumps levelIndex, finishing the
 * activity once that reaches levelCount. Otherwise it moves levelCursor forward, loads the next
 * answer, expected word and hint, and starts the exit animations on the word, title and button
 * rows.
 */
package symetec.com.wrapper;

import android.view.View;

class NextWordClickListener implements View.OnClickListener {
    final MainActivity activity;

    NextWordClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingDialog.dismiss();
        activity.levelIndex++;
        // E.g. with levelCount 10, moving from index 9 to 10 ends the activity.
        if (activity.levelIndex >= activity.levelCount) {
            activity.finish();
            return;
        }

        activity.levelCursor.moveToNext();
        // Column 2 fills the mutable answer, column 1 the target word, column 3 the hint.
        activity.answer = new StringBuilder(activity.levelCursor.getString(2));
        activity.expected = activity.levelCursor.getString(1);
        activity.hint = activity.levelCursor.getString(3);

        activity.wordLayout.startAnimation(activity.fadeAnimation);
        activity.titleView.startAnimation(activity.slideUpAnimation);
        activity.helpLayout.startAnimation(activity.slideDownAnimation);
        activity.hintLayout.startAnimation(activity.slideDownAnimation);
        activity.solveLayout.startAnimation(activity.slideDownAnimation);
    }
}
