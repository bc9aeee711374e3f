/*
 * Closes the first-letter lifeline confirmation dialog held by the owning HintClickListener,
 * without charging coins or moving any letter.
 */
package symetec.com.wrapper;

import android.view.View;

class CancelLifelineClickListener implements View.OnClickListener {
    final HintClickListener hintListener;

    CancelLifelineClickListener(HintClickListener hintListener) {
        this.hintListener = hintListener;
    }

    @Override
    public void onClick(View view) {
        hintListener.dialog.dismiss();
    }
}
