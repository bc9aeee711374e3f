/*
 * Handles the correct-letters lifeline. When it is free, every tile whose letter already matches
 * the expected letter is marked revealed and coloured as locked at once. When it costs coins and
 * the player can afford it, a confirmation dialog showing the price opens, and its buttons are
 * wired to RevealCorrectLettersListener and DismissClickListener.
 */
package symetec.com.wrapper;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

class HintLifelineListener implements View.OnClickListener{
    final MainActivity activity;
    final Dialog dialog;

    HintLifelineListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // A cost of zero takes the free path, which deducts nothing and asks for no confirmation.
        if(activity.correctLettersCost == 0) {
            for(int i = 0 ; i < activity.answer.length() ; i++) {
                if(activity.answer.charAt(i) == activity.expected.charAt(i))
                {
                    activity.revealed[i] = true;
                    activity.letterViews[i].setTextColor(ContextCompat.getColor(activity.context, R.color.locked));
                }
            }
        }
        else {
            // If the cost exceeds the balance, the click does nothing and no dialog appears.
            if(activity.correctLettersCost <= activity.money) {

                TextView textView = dialog.findViewById(R.id.textView3);
                textView.setText("The lifeline costs " + activity.correctLettersCost + " coins and it will lock in the letters that are in the correct place.");
                dialog.show();
                dialog.findViewById(R.id.use_action).setOnClickListener(new RevealCorrectLettersListener(this));
                dialog.findViewById(R.id.cancel_action).setOnClickListener(new DismissClickListener(this));

            }
        }

    }
}
