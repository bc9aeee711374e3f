/*
 * Lists all rows of the questions table in a horizontal grid of levels. The adapter gets the
 * cursor and the completed-level count from preferences so it can mark which levels are unlocked.
 * The number of grid rows depends on screen height. onRestart refreshes the unlocked level and the
 * coin display, so progress made in another activity shows on return.
 */
package symetec.com.wrapper;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LevelSelection extends AppCompatActivity {
	RecyclerView levelList;
	LevelAdapter levelAdapter;
	int screenHeight, screenWidth;
	SharedPreferences prefs;
	infoFragment infoFragment;
	SQLiteDatabase sql;
	Cursor levels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The cursor is handed to LevelAdapter and closed in onDestroy.
		DatabaseHelper db = new DatabaseHelper(this);
		sql = db.getReadableDatabase();
		levels = sql.rawQuery("select * from questions", null);

		super.onCreate(savedInstanceState);

		// Positions the cursor on row 0 before the adapter reads it.
		levels.moveToFirst();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		setContentView(R.layout.activity_level_selection);

		levelList = findViewById(R.id.rw_level_select);

		int completedLevels = prefs.getInt("completed", 0);

		levelAdapter = new LevelAdapter(this, levels, completedLevels);

		int spanCount;

		// Height converted to dp using xdpi, e.g. 1920 px at xdpi 480 gives 1920 / 3 = 640 dp, so
		// spanCount becomes 3.
		int dpHeight = Math.round(screenHeight / (dm.xdpi / DisplayMetrics.DENSITY_DEFAULT));

		if (dpHeight > 700) {
			spanCount = 4;
		} else if (dpHeight > 425) {
			spanCount = 3;
		} else {
			spanCount = 2;
		}

		// With a horizontal grid the span count is the number of rows, and the list scrolls
		// sideways.
		GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount, GridLayoutManager.HORIZONTAL, false);

		levelList.setLayoutManager(layoutManager);
		levelList.setHasFixedSize(true);

		levelList.setAdapter(levelAdapter);

		infoFragment = (infoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		levels.close();
		sql.close();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		levelAdapter.setUnlockedLevel(prefs.getInt("completed", 0));
		// -5 is the value shown if no money has been stored.
		infoFragment.setCoins(prefs.getInt("money", -5), true);
	}
}
