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
        // The dialog closes only when isLoaded() is true; otherwise it stays open and a toast
        // explains.
        if (fragment.rewardedAd.isLoaded()) {
            fragment.dialog.dismiss();
            fragment.rewardedAd.show();
        } else {
            Toast.makeText(fragment.getActivity(), "Ad is not loaded, try again later.", Toast.LENGTH_SHORT).show();
        }
    }
}
