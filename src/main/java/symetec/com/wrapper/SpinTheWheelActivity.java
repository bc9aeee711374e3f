/*
 * Shows the spin wheel and tracks how many of three spins are available. Each used spin is stored
 * as a future time in a pipe-separated stack in shared preferences. removeExpiredSpins drops
 * passed times and recounts spins, addSpin appends a time three hours after the newest, and
 * scheduleAlarm sets an exact alarm for the newest time that fires onPhoneOnBroadcastReceiver. It
 * also computes wheel offsets from the screen size and wires a SpinClickListener to the wheel.
 */
package symetec.com.wrapper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SpinTheWheelActivity extends androidx.appcompat.app.AppCompatActivity {
    private static final String PREFS_STACK = "stack";
    private static final int SPINS_COUNT = 3;

    boolean animating;
    Context context;
    /**
     * Offsets set in initViews from the screen size.
     */
    float wheelTopY, wheelLeftX;
    MediaPlayer correctSound;
    infoFragment fragment;
    int wheelAngle, reward;

    int spinsLeft;
    // Times (ms) at which used spins become available again, separated by '|'
    String stackText;
    /**
     * stackText split on '|'; split drops the trailing empty piece, so "a|b|" gives two entries.
     */
    String[] stackParts;

    SharedPreferences prefs;
    TextView spinsLeftText;
    ImageView wheelImage;
    ConstraintLayout rootLayout;

    // Schedules the receiver for the last timestamp in the given stack
    void scheduleAlarm(String stack) {
        // The last entry is the newest time, because entries are appended in order.
        String[] items = stack.split("\\|");
        Intent intent = new Intent(this, onPhoneOnBroadcastReceiver.class);
        // Request code 1380 with FLAG_UPDATE_CURRENT matches the receiver's own re-arm, so each
        // call replaces the earlier alarm instead of adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this, 1380, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.setExact(AlarmManager.RTC_WAKEUP, Long.valueOf(items[items.length - 1]), pendingIntent);
    }

    void spawnCoin(int delay) {
        ImageView coinImage = new ImageView(context);
        coinImage.setVisibility(View.INVISIBLE);
        coinImage.setImageDrawable(getResources().getDrawable(R.drawable.coins_icon));
        // A generated id lets the ConstraintSet address the new view.
        int id = View.generateViewId();
        coinImage.setId(id);
        Handler handler = new Handler();
        // Coins are staggered 25 ms per delay step, e.g. delay 4 waits 100 ms.
        handler.postDelayed(new CoinFlyRunnable(this, coinImage, delay), 25 * delay);
    }

    /**
     * Records one used spin. An empty stack gets now plus three hours. Otherwise it first prunes
     * expired entries, then chains three hours after the newest, so spins come back one after
     * another.
     */
    final void addSpin() {
        if (stackText.length() == 0) {
            // 60*1000*60*3 is 10,800,000 ms, three hours, which fits in int before being added to
            // the long time.
            stackText = (System.currentTimeMillis() + 60 * 1000 * 60 * 3) + "|";
            stackParts = stackText.split("\\|");
        } else {
            removeExpiredSpins();
            stackText += (Long.valueOf(stackParts[stackParts.length - 1]) + 60 * 1000 * 60 * 3) + "|";
            stackParts = stackText.split("\\|");
        }
    }

    /**
     * Sets spinsLeft to 3 minus the stored entries, then walks the entries oldest first. Each time
     * already reached is cut from the front of stackText and gives one spin back, and the walk
     * stops at the first future time. E.g. two entries with the first passed gives 3-2=1, then 2,
     * with one entry left. The pruned stack is written back; an empty stack returns early and
     * leaves spinsLeft as it was.
     */
    final void removeExpiredSpins() {
        if (stackText.length() == 0)
            return;
        stackParts = stackText.split("\\|");
        spinsLeft = SPINS_COUNT - stackParts.length;
        for (String stackPart : stackParts) {
            if (System.currentTimeMillis() < Long.valueOf(stackPart))
                break;
            else {
                // Cuts through the first '|', removing exactly the entry just checked, since
                // stackText and stackParts share the same order.
                stackText = stackText.substring(stackText.indexOf("|") + 1);
                spinsLeft++;

            }
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(PREFS_STACK, stackText);
        edit.apply();
    }

    private void initViews() {
        setContentView(R.layout.activity_spin_the_wheel);
        context = this;
        wheelAngle = 0;
        animating = false;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        fragment = (infoFragment)getSupportFragmentManager().findFragmentById(R.id.fragment);
        spinsLeftText = findViewById(R.id.spins_left);
        rootLayout = findViewById(R.id.constraintLayout);
        wheelImage = findViewById(R.id.imageview_wheel);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Integer arithmetic runs before the float store, e.g. height 1920 with 80 dp = 240 px
        // gives (-1920+240)/2 = -840.
        wheelTopY = (-metrics.heightPixels + dpToPx(80, metrics)) / 2;
        wheelLeftX = (metrics.widthPixels - dpToPx(104, metrics)) / 2;
        correctSound = MediaPlayer.create(this, R.raw.correct);
    }

    public int dpToPx(int dp, DisplayMetrics displayMetrics) {
        // Uses xdpi, the physical horizontal density; e.g. xdpi 480 makes 80 dp equal 240 px.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        // An empty default means no spin is in use.
        stackText = prefs.getString(PREFS_STACK, "");
        if (stackText.length() == 0) {
            spinsLeftText.setText(spinsLeft + "/" + SPINS_COUNT);
            spinsLeft = SPINS_COUNT;
        } else
            removeExpiredSpins();

        Log.e("Stringas", stackText + "<--- i6 oncreate");

        wheelImage.setOnClickListener(new SpinClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the MediaPlayer created in initViews.
        correctSound.release();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so the label shows spinsLeft as computed there.
        spinsLeftText.setText(spinsLeft + "/" + SPINS_COUNT);
    }
}
