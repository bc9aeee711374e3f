/*
 * Confirms the paid solve lifeline. It logs an analytics event with the level index, deducts the
 * skip cost from the saved coin balance, and locks every tile that is already in place. It then
 * pairs each remaining position with an unused tile holding the needed letter, hands those pairs
 * to the activity to animate, and closes the dialog.
 */
package symetec.com.wrapper;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedList;

import androidx.core.content.ContextCompat;

class ConfirmSkipLifelineListener implements View.OnClickListener {
    final SolveLevelLifelineListener owner;

    ConfirmSkipLifelineListener(SolveLevelLifelineListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = owner.activity;
        Bundle bundle = new Bundle();
        bundle.putInt("QuestionSkip", activity.levelIndex);

        activity.analytics.logEvent("post_score", bundle);

        // The balance is not checked here; SolveLevelLifelineListener only shows this dialog when
        // skipCost does not exceed money.
        activity.money -= activity.skipCost;
        activity.colorCosts(activity.skipCost, activity.correctLettersCost, activity.firstLetterCost);
        activity.prefs.edit().putInt("money", activity.money).apply();
        activity.refreshMoney();

        boolean[] solved = new boolean[activity.answer.length()];
        for (int i = 0; i < activity.answer.length(); i++) {
            if (activity.answer.charAt(i) == activity.expected.charAt(i)) {
                activity.revealed[i] = true;
                solved[i] = true;
                activity.letterViews[i].setTextColor(ContextCompat.getColor(activity.context, R.color.locked));
            }
        }

        // The pairs are stored flat as source tile, then target position, and revealed marks the
        // source tiles already used, so repeated letters are each matched once. For answer TAC and
        // expected CAT, A is locked first; then C at 2 goes to 0 and T at 0 goes to 2, giving
        // [2,0,0,2].
        LinkedList<Integer> linkedList = new LinkedList<Integer>();
        for (int i = 0; i < activity.answer.length(); i++) {
            if (solved[i]) continue;
            for (int j = 0; j < activity.answer.length(); j++)
                if (activity.answer.charAt(j) == activity.expected.charAt(i) && !activity.revealed[j]) {
                    activity.revealed[j] = true;
                    solved[i] = true;
                    linkedList.add(j);
                    linkedList.add(i);
                    break;
                }
        }

        activity.animateLetterPairs(linkedList);

        owner.dialog.dismiss();
    }
}
