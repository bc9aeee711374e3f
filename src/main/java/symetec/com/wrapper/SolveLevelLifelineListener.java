/*
 * Handles the solve lifeline button. When the skip is free, it solves at once: tiles already in
 * place are locked, each unsolved position is paired with the first unrevealed tile carrying its
 * expected letter, and the pairs go to animateLetterPairs. When the skip costs coins and the
 * balance covers it, a confirmation dialog opens. Its buttons run ConfirmSkipLifelineListener or
 * CancelDialogListener, and both read this listener's activity and dialog.
 */
package symetec.com.wrapper;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedList;

import androidx.core.content.ContextCompat;

class SolveLevelLifelineListener implements View.OnClickListener{
    final MainActivity activity;
    final Dialog dialog;

    SolveLevelLifelineListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if(activity.skipCost == 0) {
            boolean solved[] = new boolean[activity.answer.length()];
            for(int i = 0 ; i < activity.answer.length() ; i++) {
                if(activity.answer.charAt(i) == activity.expected.charAt(i))
                {
                    activity.revealed[i] = true;
                    solved[i] = true;
                    activity.letterViews[i].setTextColor(ContextCompat.getColor(activity.context, R.color.locked));
                }
            }

            // The pairs are stored flat as source tile, then target position, and marking a source
            // revealed stops one tile from serving two positions.
            LinkedList<Integer> linkedList = new LinkedList<Integer>();
            for(int i = 0 ; i < activity.answer.length() ; i++) {
                if(!solved[i]) {
                    for(int j = 0 ; j < activity.answer.length() ; j++)
                        if(activity.answer.charAt(j) == activity.expected.charAt(i) && ! activity.revealed[j]) {
                            activity.revealed[j] = true;
                            solved[i] = true;
                            linkedList.add(j);
                            linkedList.add(i);
                            break;
                        }
                }
            }

            activity.animateLetterPairs(linkedList);
        }
        else {
            // If the skip cannot be afforded, the click has no effect.
            if(activity.skipCost <= activity.money) {

                TextView textView = dialog.findViewById(R.id.textView3);
                textView.setText("The lifeline costs " + activity.skipCost + " coins and it will solve this level.");
                dialog.show();
                dialog.findViewById(R.id.use_action).setOnClickListener(new ConfirmSkipLifelineListener(this));
                dialog.findViewById(R.id.cancel_action).setOnClickListener(new CancelDialogListener(this));

            }
        }

    }
}
