/*
 * Handles the first-letter lifeline. When it is free it acts at once: a wrong first letter is
 * swapped with the first position holding the expected first letter, and a right one is locked.
 * When it costs coins and the player can afford it, a confirm dialog is shown whose buttons lead
 * to UseLifelineClickListener or CancelLifelineClickListener. If the player cannot afford it,
 * nothing happens.
 */
package symetec.com.wrapper;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

class HintClickListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    HintClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (activity.firstLetterCost == 0) {
            if (activity.answer.charAt(0) != activity.expected.charAt(0)) {
                // Takes the first match; e.g. answer TCA for CAT finds C at index 1, so positions
                // 1 and 0 are swapped.
                for (int i = 0; i < activity.answer.length(); ++i)
                    if (activity.answer.charAt(i) == activity.expected.charAt(0)) {
                        activity.firstIndex = i;
                        activity.secondIndex = 0;
                        activity.swapLetters(0);
                        break;
                    }
            } else {
                // First letter is already right, so it is locked by colour and the revealed flag
                // instead of swapped.
                activity.letterViews[0].setTextColor(ContextCompat.getColor(
                        activity.context, R.color.locked));
                activity.revealed[0] = true;
            }
        } else {
            // An equal balance still qualifies, e.g. cost 50 with exactly 50 coins.
            if (activity.firstLetterCost <= activity.money) {
                TextView textView = dialog.findViewById(R.id.textView3);
                String text = "The lifeline costs " + activity.firstLetterCost +
                        " coins and it will lock in the first letter of the word.";
                textView.setText(text);
                dialog.show();
                // Listeners are set on every show and replace the ones from an earlier show.
                dialog.findViewById(R.id.use_action).setOnClickListener(
                        new UseLifelineClickListener(this));
                dialog.findViewById(R.id.cancel_action).setOnClickListener(
                        new CancelLifelineClickListener(this));
            }
        }
    }
}
