/*
 * Pays for the correct-letters lifeline. It logs an analytics event, deducts the cost, recolours
 * the costs, then saves and shows the balance. It then locks every position where the current
 * answer already matches the expected word and closes the dialog.
 */
package symetec.com.wrapper;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

class RevealCorrectLettersListener implements View.OnClickListener {

    final HintLifelineListener parent;

    RevealCorrectLettersListener(HintLifelineListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        Bundle params = new Bundle();
        params.putInt("CorrectLetters", parent.activity.levelIndex);
        parent.activity.analytics.logEvent("post_score", params);
        parent.activity.money -= parent.activity.correctLettersCost;
        parent.activity.colorCosts(parent.activity.skipCost, parent.activity.correctLettersCost,
                parent.activity.firstLetterCost);
        // The balance is saved under money before refreshMoney, so the stored and shown values
        // agree.
        parent.activity.prefs.edit().putInt("money",
                parent.activity.money).apply();
        parent.activity.refreshMoney();
        // Match is by position, e.g. answer TAC for CAT locks only index 1.
        for (int i = 0; i < parent.activity.answer.length(); ++i)
            if (parent.activity.answer.charAt(i) == parent.activity.expected.charAt(i)) {
                parent.activity.revealed[i] = true;
                parent.activity.letterViews[i].setTextColor(ContextCompat.getColor(
                        parent.activity.context, R.color.locked));
            }
        parent.dialog.dismiss();
    }
}
