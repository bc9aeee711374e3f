package symetec.com.wrapper;

import android.view.View;
import android.widget.Toast;

class AdButtonListener implements View.OnClickListener {
    final infoFragment fragment;

    AdButtonListener(final infoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes only when K() is true; otherwise it stays open and a toast explains.
        if (fragment.rewardedAd.K()) {
            fragment.dialog.dismiss();
            fragment.rewardedAd.q();
        } else {
            Toast.makeText(fragment.getActivity(), "Ad is not loaded, try again later.", Toast.LENGTH_SHORT).show();
        }
    }
}
