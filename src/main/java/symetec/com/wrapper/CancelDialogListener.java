/*
 * Click handler for the solve lifeline's cancel button; it closes the owning
 * SolveLevelLifelineListener's dialog without charging or revealing anything.
 */
package symetec.com.wrapper;

import android.view.View;

class CancelDialogListener implements View.OnClickListener{
        final SolveLevelLifelineListener owner;

        CancelDialogListener(SolveLevelLifelineListener owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            owner.dialog.dismiss();
        }
    }
