/*
 * Runs one word level. onCreate opens a cursor over the questions table and binds views. initLevel
 * then moves to the row for the intent's level and takes the starting letters from column 2, the
 * target word from column 1 and the hint from column 3. buildLetterViews makes one tappable tile
 * per letter. The swap and reveal methods set animating and start tile animations whose listener
 * classes get the callbacks. When answer equals expected, the tiles take the locked colour, and
 * the first completion raises the stored completed count and spawns coins. Coin balances live in
 * the "money" preference and are shown through infoFragment.
 */
package symetec.com.wrapper;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedList;

public class MainActivity extends AppCompatActivity {
	TextView[] letterViews;
	/**
	 * Indices of the two tiles being swapped; buildLetterViews resets both to -1.
	 */
	int secondIndex, firstIndex;
	TextView titleView, firstLetterCostView, correctLettersCostView, skipCostView;
	LinearLayout wordLayout, helpLayout, solveLayout, hintLayout, lettersLayout;
	ConstraintLayout rootLayout;
	infoFragment infoFragment;
	Dialog loadingDialog;
	ImageView noteButton;
	Context context;
	SharedPreferences prefs;
	/**
	 * Current letter order, compared with expected to decide whether the level is solved.
	 */
	StringBuilder answer;
	String hint, expected;
	MediaPlayer swapSound, correctSound;
	int levelIndex, levelCount, letterSize, firstLetterCost, correctLettersCost, skipCost, money;
	Animation slideUpAnimation, fadeAnimation, slideDownAnimation;
	Animation.AnimationListener swapEndListener, slideUpListener, fadeListener, slideDownListener;
	/**
	 * One flag per letter, sized to the word in buildLetterViews.
	 */
	boolean[] revealed;
	FirebaseAnalytics analytics;
	float centerX, centerY, screenWidth, screenHeight;
	Cursor levelCursor;
	SQLiteDatabase sql;
	/**
	 * animating is set true by each swap and reveal method when its animation starts.
	 */
	boolean soundOn, solved, animating;
    /**
     * Converts dp to px using xdpi, e.g. 80 dp at xdpi 320 gives 80 × 2 = 160 px.
     */
    public int dpToPx(int dp, DisplayMetrics displayMetrics) {
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DatabaseHelper db = new DatabaseHelper(this);
		sql = db.getReadableDatabase();
		// The cursor stays open until onDestroy; initLevel moves it relative to the first
		// row.
		levelCursor = sql.rawQuery("select * from questions", null);
		levelCursor.moveToFirst();
		setContentView(R.layout.activity_main);
		// bindViews must run first, because initLevel uses prefs, noteButton, lettersLayout and
		// the listeners that bindViews creates.
		bindViews();
		initLevel();
		// hint is only set once initLevel has read the row.
		titleView.setText(hint);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Sound runnables posted on solving may still run; with soundOn false they leave the released
		// players alone.
		soundOn = false;
		correctSound.release();
		swapSound.release();
		levelCursor.close();
		sql.close();
	}

	private void bindViews() {
		titleView = findViewById(R.id.title);
		helpLayout = findViewById(R.id.linearLayout);
		hintLayout = findViewById(R.id.linearLayout3);
		solveLayout = findViewById(R.id.linearLayout2);
		firstLetterCostView = findViewById(R.id.cost_first_letter);
		correctLettersCostView = findViewById(R.id.cost_correct_letters);
		skipCostView = findViewById(R.id.cost_skip_question);
		rootLayout = findViewById(R.id.cl);
		infoFragment = (infoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		noteButton = findViewById(R.id.note);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		analytics = FirebaseAnalytics.getInstance(this);
		// Listeners must exist before initLevel attaches them to the slide and fade animations.
		createListeners();
		lettersLayout = findViewById(R.id.ll);
	}

	private void createListeners() {
		swapEndListener = new SwapLettersAnimationListener(this);
		slideUpListener = new SlideInAnimationListener(this);
		fadeListener = new FadeInAnimationListener(this);
		slideDownListener = new SlideOutAnimationListener(this);
	}

	private void initLevel() {
		context = this;
		// Defaults to level 0 when the intent has no extra.
		levelIndex = getIntent().getIntExtra("level", 0);
		soundOn = prefs.getBoolean("sound", true);

		if (soundOn) {
			noteButton.setImageDrawable(getResources().getDrawable(R.drawable.note));
		} else {
			noteButton.setImageDrawable(getResources().getDrawable(R.drawable.note_off));
			soundOn = false;
		}

		noteButton.setOnClickListener(new SoundToggleListener(this));

		// Total number of levels, one per row.
		levelCount = levelCursor.getCount();

		// E.g. level 3 moves from row 0 to row 3, the fourth question.
		levelCursor.move(levelIndex);

		answer = new StringBuilder(levelCursor.getString(2));
		expected = levelCursor.getString(1);
		hint = levelCursor.getString(3);

		correctSound = MediaPlayer.create(this, R.raw.correct);
		swapSound = MediaPlayer.create(this, R.raw.swap);

		DisplayMetrics dm = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(dm);

		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		// E.g. a 1080 × 1920 px screen at xdpi 320 gives centerY = (-1920 + 160) / 2 = -880 and
		// centerX = (1080 - 208) / 2 = 436.
		centerY = (-screenHeight + dpToPx(80, dm)) / 2;
		centerX = (screenWidth - dpToPx(104, dm)) / 2;

		// Slides 500 px up, fades from opaque to transparent and slides 500 px down, each over 500
		// ms.
		slideUpAnimation = new TranslateAnimation(0, 0, 0, -500);

		slideUpAnimation.setDuration(500);
		slideUpAnimation.setAnimationListener(slideUpListener);

		fadeAnimation = new AlphaAnimation(1, 0);

		fadeAnimation.setDuration(500);
		fadeAnimation.setAnimationListener(fadeListener);

		slideDownAnimation = new TranslateAnimation(0, 0, 0, 500);

		slideDownAnimation.setDuration(500);
		slideDownAnimation.setAnimationListener(slideDownListener);

		// A pixel size, hence COMPLEX_UNIT_PX when it is applied to the tiles.
		letterSize = getResources().getDimensionPixelSize(R.dimen.letters_size);

		buildLoadingDialog();
		buildLetterViews();
	}

	private void buildLoadingDialog() {
		loadingDialog = new Dialog(this);

		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so back presses and outside taps do not close it.
		loadingDialog.setCancelable(false);
		loadingDialog.setContentView(R.layout.dialog_layout);

		Button nextWord = loadingDialog.findViewById(R.id.button_next_level),
				exit = loadingDialog.findViewById(R.id.button_level_select);

		nextWord.setOnClickListener(new NextWordClickListener(this));
		exit.setOnClickListener(new ExitClickListener(this));
	}

	final void buildLetterViews() {
		firstIndex = -1;
		secondIndex = -1;
		revealed = new boolean[answer.length()];
		// Needs answer and levelIndex, which initLevel sets before this call.
		setupCostsAndHelp();
		letterViews = new TextView[answer.length()];
		wordLayout = new LinearLayout(this);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		params.gravity = Gravity.CENTER;
		wordLayout.setLayoutParams(params);
		// Each tile gets a LetterTileClickListener with its own index i.
		for (int i = 0; i < answer.length(); i++) {
			letterViews[i] = new TextView(this);
			letterViews[i].setText("" + answer.charAt(i));
			letterViews[i].setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
			letterViews[i].setTypeface(Typeface.MONOSPACE);
			letterViews[i].setShadowLayer(3, -3, 3, Color.BLACK);
			// Tile clicks play no system click sound; swaps use swapSound instead.
			letterViews[i].setSoundEffectsEnabled(false);
			letterViews[i].setOnClickListener(new LetterTileClickListener(this, i));
			letterViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, letterSize);
			letterViews[i].setId(View.generateViewId());
			wordLayout.addView(letterViews[i], i);
		}

		// Each call adds a new wordLayout to lettersLayout.
		lettersLayout.addView(wordLayout);
	}

	final void refreshMoney() {
		money = prefs.getInt("money", 0);
		// Reloads money from preferences before handing it to the fragment's animation.
		infoFragment.animateCoinsTo(money);
	}

	// Shows the level-complete dialog and logs how long showing it took
	final void showLoadingDialog() {
		long startTime = System.currentTimeMillis();
		loadingDialog.show();
		Log.e("Stringas", System.currentTimeMillis() - startTime + " ");
	}

	// Shows the level-complete dialog once the word is solved; the first completion unlocks the next level and spawns coins
	final void onCorrectAnswer() {
		if (answer.toString().equals(expected)) {
			showLoadingDialog();
			new Handler().postDelayed(new PlaySoundRunnable(this), 500);
			// Tiles take the locked colour and lose their click listeners, so they no longer
			// respond to taps.
			for (TextView i : letterViews) {
				i.setTextColor(ContextCompat.getColor(this, R.color.locked));
				i.setOnClickListener(null);
			}
			// Only the first solve of a level raises completed and pays coins; e.g. completed 5
			// and levelIndex 3 gives 5 < 4, which is false, so replays pay nothing.
			if (prefs.getInt("completed", 0) < levelIndex + 1) {
				prefs.edit()
						.putInt("completed", levelIndex + 1)
						.apply();
				for (int i = 0; i < answer.length(); i++) {
					// One coin per letter, staggered by index.
					spawnCoin(i);
				}
			}
		}
	}

	// Marks the word as solved; the first completion unlocks the next level and spawns coins
	void onLevelSolved(boolean withLetterMove) {
		// Same check as onCorrectAnswer, but tiles keep their listeners, no dialog is shown here
		// and ResetAndPlaySoundRunnable runs after 500 ms.
		if (answer.toString().equals(expected)) {
			for (TextView i : letterViews) {
				i.setTextColor(ContextCompat.getColor(this, R.color.locked));
			}
			new Handler().postDelayed(new ResetAndPlaySoundRunnable(this), 500);
			if (prefs.getInt("completed", 0) < levelIndex + 1) {
				prefs.edit()
						.putInt("completed", levelIndex + 1)
						.apply();
				for (int i = 0; i < answer.length(); i++) {
					spawnCoin(i);
				}
			}
		}
	}

	// Computes the help costs (free for already completed levels) and wires the help options
	private void setupCostsAndHelp() {
		money = prefs.getInt("money", 0);

		// Costs apply only when completed equals levelIndex; e.g. levelIndex 3 with 5 letters
		// gives 8, (int) 9.5 = 9 and 16.
		if (prefs.getInt("completed", 0) == levelIndex) {
			firstLetterCost = levelIndex + answer.length();
			correctLettersCost = (int) (levelIndex * 1.5 + answer.length());
			skipCost = levelIndex * 2 + answer.length() * 2;
		} else {
			// Any other value of completed, lower or higher, makes all three free.
			firstLetterCost = 0;
			correctLettersCost = 0;
			skipCost = 0;
		}
		firstLetterCostView.setText(firstLetterCost + "");
		correctLettersCostView.setText(correctLettersCost + "");
		skipCostView.setText(skipCost + "");

		colorCosts(skipCost, correctLettersCost, firstLetterCost);

		// A new help dialog per build, shared by the three help listeners.
		Dialog helpDialog = new Dialog(this);

		helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		helpDialog.setContentView(R.layout.dialog_help_layout);

		helpLayout.setOnClickListener(new HintClickListener(this, helpDialog));
		hintLayout.setOnClickListener(new HintLifelineListener(this, helpDialog));
		solveLayout.setOnClickListener(new SolveLevelLifelineListener(this, helpDialog));
	}

	private void spawnCoin(int delay) {
		ImageView image = new ImageView(this);
		image.setImageDrawable(getResources().getDrawable(R.drawable.coins_icon));

		image.setVisibility(View.INVISIBLE);

		image.setId(View.generateViewId());

		// The delay is the index × 25 ms, e.g. coin 4 is posted 100 ms after coin 0.
		new Handler().postDelayed(new CoinRunnable(this, image, delay), delay * 25);
	}

	/**
	 * Rereads the stored balance instead of using the field, adds the amount, saves it and
	 * animates the display over ms; e.g. 100 stored plus 20 saves 120.
	 */
	void awardMoney(int money, int ms) {
		this.money = prefs.getInt("money", 0);
		prefs.edit()
				.putInt("money", this.money + money)
				.apply();
		infoFragment.animateCoins(this.money + money, ms);
	}

	final void animateSwapFinish() {
		animating = true;

		int[] initialPosition = new int[2];
		int[] secondPosition = new int[2];

		// Horizontal offsets from window positions, e.g. tiles at x 100 and 300 move +200 and
		// -200, trading places visually.
		letterViews[firstIndex].getLocationInWindow(initialPosition);
		letterViews[secondIndex].getLocationInWindow(secondPosition);

		TranslateAnimation firstAnimation = new TranslateAnimation(0, secondPosition[0] - initialPosition[0], 0, 0);
		TranslateAnimation secondAnimation = new TranslateAnimation(0, initialPosition[0] - secondPosition[0], 0, 0);
		firstAnimation.setDuration(500);
		secondAnimation.setDuration(500);

		// Only the first animation has a listener; both last 500 ms, so it fires when the pair
		// ends.
		firstAnimation.setAnimationListener(swapEndListener);

		letterViews[firstIndex].startAnimation(firstAnimation);
		letterViews[secondIndex].startAnimation(secondAnimation);
		if (soundOn) {
			swapSound.start();
		}
	}

	final void swapLetters(int animationEndIndex) {
		animating = true;
		int[] initialPosition = new int[2];
		int[] secondPosition = new int[2];
		letterViews[firstIndex].getLocationInWindow(initialPosition);
		letterViews[secondIndex].getLocationInWindow(secondPosition);
		TranslateAnimation firstAnimation = new TranslateAnimation(0, secondPosition[0] - initialPosition[0], 0, 0);
		TranslateAnimation secondAnimation = new TranslateAnimation(0, initialPosition[0] - secondPosition[0], 0, 0);
		firstAnimation.setDuration(750);
		secondAnimation.setDuration(750);
		// Same as animateSwapFinish but over 750 ms, with SwapAnimationListener on the first tile.
		firstAnimation.setAnimationListener(new SwapAnimationListener(this));
		if (soundOn) {
			swapSound.start();
		}
		letterViews[firstIndex].startAnimation(firstAnimation);
		letterViews[secondIndex].startAnimation(secondAnimation);
	}

	void animateLetterPairs(LinkedList<Integer> positions) {
		animating = true;
		int[] initialPosition = new int[2];
		int[] secondPosition = new int[2];
		// positions holds flattened pairs (a, b); only tile a moves, toward b's x.
		for (int i = 0; i * 2 < positions.size(); i++) {
			int a = positions.get(i * 2);
			int b = positions.get(i * 2 + 1);
			letterViews[a].getLocationInWindow(initialPosition);
			letterViews[b].getLocationInWindow(secondPosition);

			// The letter is captured now, before the listener runs at the end of the animation.
			char aLetter = answer.charAt(a);
			TranslateAnimation firstAnimation = new TranslateAnimation(0, secondPosition[0] - initialPosition[0], 0, 0);
			firstAnimation.setDuration(750);
			firstAnimation.setAnimationListener(new RevealLetterAnimationListener(this, a, b, aLetter));
			if (soundOn) {
				swapSound.start();
			}
			letterViews[a].startAnimation(firstAnimation);
		}
	}

	/**
	 * Compares costs with money from most to least expensive; e.g. money 15 with skip 20, correct
	 * 12 and first 10 makes first and correct green and skip red.
	 */
	final void colorCosts(int skipQuestion, int correctLetters, int firstLetter) {
		if (skipQuestion <= money) {
			firstLetterCostView.setTextColor(ContextCompat.getColor(this, R.color.green));
			correctLettersCostView.setTextColor(ContextCompat.getColor(this, R.color.green));
			skipCostView.setTextColor(ContextCompat.getColor(this, R.color.green));
			// When skip is affordable all three are green and the final red below is not reached.
			return;
		} else if (correctLetters <= money) {
			firstLetterCostView.setTextColor(ContextCompat.getColor(this, R.color.green));
			correctLettersCostView.setTextColor(ContextCompat.getColor(this, R.color.green));
		} else if (firstLetter <= money) {

			firstLetterCostView.setTextColor(ContextCompat.getColor(this, R.color.green));
			correctLettersCostView.setTextColor(ContextCompat.getColor(this, R.color.red));

		} else {
			firstLetterCostView.setTextColor(ContextCompat.getColor(this, R.color.red));
			correctLettersCostView.setTextColor(ContextCompat.getColor(this, R.color.red));
		}
		skipCostView.setTextColor(ContextCompat.getColor(this, R.color.red));
	}
}
