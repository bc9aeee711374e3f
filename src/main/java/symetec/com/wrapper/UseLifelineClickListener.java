/*
 * Confirms the paid first-letter lifeline. It logs a FirstLetter analytics event with the level
 * index, deducts firstLetterCost, recolours the costs, then saves and shows the balance. It then
 * applies the same swap-or-lock logic HintClickListener uses when the lifeline is free, and closes
 * the dialog.
 */
package symetec.com.wrapper;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

class UseLifelineClickListener implements View.OnClickListener {

    final HintClickListener hintListener;

    UseLifelineClickListener(HintClickListener hintListener) {
        this.hintListener = hintListener;
    }

    @Override
    public void onClick(View view) {
        Bundle params = new Bundle();
        params.putInt("FirstLetter", hintListener.activity.levelIndex);
        hintListener.activity.analytics.logEvent("post_score", params);
        // Affordability was checked by HintClickListener before the dialog was shown.
        hintListener.activity.money -= hintListener.activity.firstLetterCost;
        hintListener.activity.colorCosts(hintListener.activity.skipCost, hintListener.activity.correctLettersCost,
                hintListener.activity.firstLetterCost);
        hintListener.activity.prefs.edit().putInt("money",
                hintListener.activity.money).apply();
        hintListener.activity.refreshMoney();
        // E.g. answer TCA for CAT finds C at index 1, so indexes 1 and 0 are swapped through
        // swapLetters(0).
        if (hintListener.activity.answer.charAt(0) != hintListener.activity.expected.charAt(0)) {
            for (int i = 0; i < hintListener.activity.answer.length(); ++i)
                if (hintListener.activity.answer.charAt(i) == hintListener.activity.expected.charAt(0)) {
                    hintListener.activity.firstIndex = i;
                    hintListener.activity.secondIndex = 0;
                    hintListener.activity.swapLetters(0);
                    break;
                }
        } else {
            // First letter already right: it is locked without a swap.
            hintListener.activity.letterViews[0].setTextColor(ContextCompat.getColor(
                    hintListener.activity.context, R.color.locked));
            hintListener.activity.revealed[0] = true;
        }
        // The dialog closes whichever branch ran.
        hintListener.dialog.dismiss();
    }
}
