/*
 * Closes the dialog of the owning HintLifelineListener when clicked, with no other effect on game
 * state.
 */
package symetec.com.wrapper;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final HintLifelineListener parent;

    DismissClickListener(HintLifelineListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.dialog.dismiss();
    }
}
