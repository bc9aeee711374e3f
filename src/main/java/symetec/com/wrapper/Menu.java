/*
 * Entry screen: on first launch it stores firstLaunch as false and a starting balance of 150
 * coins, then initializes Mobile Ads before building the layout. The start button's clicks go to
 * OpenLevelSelectionListener, and onRestart refreshes the coin display from preferences.
 */
package symetec.com.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

public class Menu extends AppCompatActivity {

	Button startButton;
	Context menuContext;
	Activity activity;
	SharedPreferences prefs;
	infoFragment infoFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// Defaults to true, so the block runs only while the flag was never written.
		if (prefs.getBoolean("firstLaunch", true)) {
			SharedPreferences.Editor editor = prefs.edit();

			editor.putBoolean("firstLaunch", false);
			editor.putInt("money", 150);
			editor.apply();
		}

		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		startButton = findViewById(R.id.startGame);
		activity = this;
		menuContext = this;
		infoFragment = (infoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

		startButton.setOnClickListener(new OpenLevelSelectionListener(this));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// findFragmentById returns null when the layout has no such fragment, so the refresh is
		// skipped then.
		if (infoFragment != null) {
			infoFragment.setCoins(prefs.getInt("money", -5), true);
		}
	}

}
