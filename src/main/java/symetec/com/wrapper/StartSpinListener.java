/*
 * Click handler that starts SpinTheWheelActivity from the fragment's host activity, then dismisses
 * the fragment's dialog.
 */
package symetec.com.wrapper;

import android.content.Intent;
import android.view.View;

class StartSpinListener implements View.OnClickListener {
    final infoFragment fragment;

    StartSpinListener(final infoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), SpinTheWheelActivity.class));
        fragment.dialog.dismiss();
    }
}
