/*
 * Plays levels of the word puzzle through Robolectric: each test seeds completed, money and
 * firstLaunch in preferences, opens MainActivity on a level, then swaps tiles or buys lifelines
 * and checks tiles, costs, dialogs, sounds and stored values. The helpers share one flow: start
 * seeds and launches, swap clicks two tiles then advances the main looper so delayed work settles,
 * and help finds the lifeline dialog. Figures recur: level 0 scrambles CAT as TCA, a first solve
 * pays 3 coins on level 0 and 5 on level 4, and a level whose index is below completed is a replay
 * that pays nothing and makes lifelines free.
 */
package symetec.com.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static symetec.com.wrapper.TestSupport.idle;
import static symetec.com.wrapper.TestSupport.prefs;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * ShadowMediaPlayer needs MediaInfo for each data source it plays, so each sound's
     * android.resource URI is registered with a 100 ms duration and no preparation delay.
     */
    @Before
    public void registerSounds() {
        for (int id : new int[] {R.raw.correct, R.raw.swap})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://symetec.com.wrapper/" + id),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Returns the controller rather than the activity so a test can drive the lifecycle later, for
     * example destroying it.
     */
    private ActivityController<MainActivity> start(int level, int completed, int money) {
        prefs().edit().putBoolean("firstLaunch", false).putInt("completed", completed).putInt("money", money).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("level", level);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private MainActivity play(int level, int completed, int money) {
        return start(level, completed, money).get();
    }

    /**
     * Two clicks make one swap; clicking the same tile twice only deselects it and leaves
     * firstIndex at -1. The one-second idle lets the swap's delayed work finish before the next
     * swap.
     */
    private static void swap(MainActivity activity, int first, int second) {
        activity.letterViews[first].performClick();
        activity.letterViews[second].performClick();
        idle(1000);
    }

    private static String tiles(MainActivity activity) {
        StringBuilder text = new StringBuilder();
        for (TextView tile : activity.letterViews)
            text.append(tile.getText());
        return text.toString();
    }

    /**
     * Letters follow the order first-letter, correct-letters and skip cost: G for green, R for
     * red, ? for anything else, so GRR means only the first lifeline is affordable.
     */
    private static String colors(MainActivity activity) {
        StringBuilder colors = new StringBuilder();
        for (TextView cost : new TextView[] {activity.firstLetterCostView, activity.correctLettersCostView, activity.skipCostView})
            colors.append(cost.getCurrentTextColor() == ContextCompat.getColor(activity, R.color.green) ? "G"
                    : cost.getCurrentTextColor() == ContextCompat.getColor(activity, R.color.red) ? "R" : "?");
        return colors.toString();
    }

    /**
     * Only a dialog that is showing and has a use_action view counts, so a dismissed dialog or one
     * without that view gives null.
     */
    private static Dialog help() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.use_action) != null ? dialog : null;
    }

    @Test
    public void solvingByTheTilesLocksThemAndPaysOnce() {
        MainActivity activity = play(0, 0, 150);
        assertEquals("A pet that purrs", activity.titleView.getText().toString());
        assertEquals("TCA", tiles(activity));

        activity.letterViews[1].performClick();
        activity.letterViews[1].performClick();
        assertEquals(-1, activity.firstIndex);
        // TCA becomes CTA, then swapping tiles 1 and 2 gives CAT, the answer; the extra two-second
        // idle lets the solve handling run.
        swap(activity, 0, 1);
        assertEquals("CTA", tiles(activity));
        swap(activity, 1, 2);
        idle(2000);

        assertEquals("CAT", tiles(activity));
        assertTrue(activity.loadingDialog.isShowing());
        // A solved level drops the tiles' click listeners, and this first solve moves completed
        // from 0 to 1 and money from 150 to 153.
        assertFalse(activity.letterViews[0].hasOnClickListeners());
        assertEquals(1, prefs().getInt("completed", 0));
        assertEquals(153, prefs().getInt("money", 0));
        assertEquals("153", ((TextView) activity.findViewById(R.id.coins_tv)).getText().toString());
    }

    @Test
    public void leavingRightAfterSolvingReleasesTheSounds() {
        ActivityController<MainActivity> controller = start(0, 4, 150);
        MainActivity activity = controller.get();
        swap(activity, 0, 1);
        activity.letterViews[1].performClick();
        activity.letterViews[2].performClick();
        // Only 100 ms pass between the solving swap and leaving, so sounds and delayed callbacks
        // are still pending when the activity is destroyed.
        idle(100);
        assertTrue(activity.loadingDialog.isShowing());
        activity.loadingDialog.findViewById(R.id.button_level_select).performClick();
        // ASSERT makes any call on a player in an invalid state fail, so a callback touching a
        // released player after destroy breaks the test; END means release was called.
        for (MediaPlayer sound : new MediaPlayer[] {activity.correctSound, activity.swapSound})
            shadowOf(sound).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        controller.destroy();
        idle(1000);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.correctSound).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.swapSound).getState());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void letterTilesTakeTheDimenSizeOnADenseScreen() {
        MainActivity activity = play(0, 0, 150);
        // getTextSize reports pixels, so on xhdpi the tile must equal the dimen's pixel size with
        // no further scaling.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.letters_size), activity.letterViews[0].getTextSize(), 0);
    }

    @Test
    public void replayingASolvedLevelPaysNothing() {
        MainActivity activity = play(0, 4, 150);
        swap(activity, 0, 1);
        swap(activity, 1, 2);
        idle(2000);
        assertTrue(activity.loadingDialog.isShowing());
        // Level 0 with completed at 4 is a replay: completed stays 4 and the 150 coins are
        // unchanged.
        assertEquals(4, prefs().getInt("completed", 0));
        assertEquals(150, prefs().getInt("money", 0));
    }

    @Test
    public void nextLoadsTheFollowingLevelAndLevelsCloses() {
        MainActivity activity = play(0, 0, 150);
        swap(activity, 0, 1);
        swap(activity, 1, 2);
        idle(2000);
        activity.loadingDialog.findViewById(R.id.button_next_level).performClick();
        idle(2000);
        // Next hides the dialog and loads level 1 in the same activity, whose costs are 4, 4 and
        // 8, against 3 for level 0's first letter.
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals("It shines in the day", activity.titleView.getText().toString());
        assertEquals("NUS", tiles(activity));
        assertEquals("4", activity.firstLetterCostView.getText().toString());
        assertEquals("4", activity.correctLettersCostView.getText().toString());
        assertEquals("8", activity.skipCostView.getText().toString());

        // The hidden dialog's views still take performClick, so level select can be pressed after
        // next and must finish the activity.
        activity.loadingDialog.findViewById(R.id.button_level_select).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextPastTheLastLevelClosesTheScreen() {
        MainActivity activity = play(9, 10, 150);
        // With completed at 10 the solve lifeline is free and skips the confirmation; there is no
        // level after index 9, so next finishes the screen instead of loading one.
        activity.solveLayout.performClick();
        idle(3000);
        assertTrue(activity.loadingDialog.isShowing());
        activity.loadingDialog.findViewById(R.id.button_next_level).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noteButtonTurnsTheSoundsOffAndOn() {
        MainActivity activity = play(0, 0, 150);
        activity.noteButton.performClick();
        assertFalse(prefs().getBoolean("sound", true));
        assertEquals(R.drawable.note_off, shadowOf(activity.noteButton.getDrawable()).getCreatedFromResId());
        activity.letterViews[0].performClick();
        activity.letterViews[1].performClick();
        // Checked before any idle, since the registered 100 ms duration would end playback once
        // the looper advances.
        assertFalse(activity.swapSound.isPlaying());
        idle(1000);

        activity.noteButton.performClick();
        // Turning sound back on must store true and make the very next swap play at once.
        assertTrue(prefs().getBoolean("sound", false));
        assertEquals(R.drawable.note, shadowOf(activity.noteButton.getDrawable()).getCreatedFromResId());
        activity.letterViews[1].performClick();
        activity.letterViews[2].performClick();
        assertTrue(activity.swapSound.isPlaying());
    }

    @Test
    public void firstLetterLifelineChargesAndPlacesTheLetter() {
        MainActivity activity = play(0, 0, 150);
        activity.helpLayout.performClick();
        help().findViewById(R.id.use_action).performClick();
        // The charge is stored at once, 150 minus 3 giving 147, while the tile move lands only
        // after the idle: C goes to position 0 and is marked revealed.
        assertEquals(147, prefs().getInt("money", 0));
        idle(1000);
        assertEquals("CTA", tiles(activity));
        assertTrue(activity.revealed[0]);
        assertEquals("147", ((TextView) activity.findViewById(R.id.coins_tv)).getText().toString());
    }

    @Test
    public void lifelinesAreFreeOnAReplayedLevel() {
        MainActivity activity = play(0, 1, 150);
        assertEquals("0", activity.firstLetterCostView.getText().toString());
        activity.helpLayout.performClick();
        // Level 0 with completed at 1 costs 0, so the lifeline applies without a dialog and
        // charges nothing.
        assertNull(help());
        idle(1000);
        assertEquals("CTA", tiles(activity));
        assertEquals(150, prefs().getInt("money", 0));
    }

    @Test
    public void cancelChargesNothingAndAnUnaffordableLifelineDoesNothing() {
        MainActivity activity = play(0, 0, 150);
        activity.hintLayout.performClick();
        help().findViewById(R.id.cancel_action).performClick();
        assertNull(help());
        assertEquals(150, prefs().getInt("money", 0));

        // With 2 coins none of the three lifelines is affordable: no dialog appears, the tiles
        // stay TCA and money stays 2.
        activity = play(0, 0, 2);
        activity.helpLayout.performClick();
        activity.hintLayout.performClick();
        activity.solveLayout.performClick();
        assertNull(help());
        idle(1000);
        assertEquals("TCA", tiles(activity));
        assertEquals(2, prefs().getInt("money", 0));
    }

    @Test
    public void correctLettersLifelineLocksThePlacedLetters() {
        MainActivity activity = play(2, 2, 150);
        assertEquals("7", activity.correctLettersCostView.getText().toString());
        activity.hintLayout.performClick();
        // The dialog text must carry the same cost as the cost view; 150 minus 7 leaves 143, and
        // only positions 1 and 3 become revealed.
        assertTrue(((TextView) help().findViewById(R.id.textView3)).getText().toString().contains("7 coins"));
        help().findViewById(R.id.use_action).performClick();
        assertEquals(143, prefs().getInt("money", 0));
        assertFalse(activity.revealed[0]);
        assertTrue(activity.revealed[1]);
        assertFalse(activity.revealed[2]);
        assertTrue(activity.revealed[3]);
    }

    @Test
    public void solveLifelineChargesSolvesAndPaysTheFirstSolve() {
        MainActivity activity = play(4, 4, 150);
        assertEquals("18", activity.skipCostView.getText().toString());
        activity.solveLayout.performClick();
        // Worked: 150 minus the skip cost of 18 is 132, then the first solve of level 4 pays 5,
        // giving 137 and completed 5.
        help().findViewById(R.id.use_action).performClick();
        assertEquals(132, prefs().getInt("money", 0));
        idle(3000);
        assertEquals("APPLE", tiles(activity));
        assertEquals("APPLE", activity.answer.toString());
        assertTrue(activity.loadingDialog.isShowing());
        assertEquals(5, prefs().getInt("completed", 0));
        assertEquals(137, prefs().getInt("money", 0));
    }

    @Test
    public void costsShowGreenWhenAffordableAndRedWhenNot() {
        // At level 9 with completed 9, 20 coins afford only the first letter and 25 also the
        // correct letters; after paying for the first letter out of 25 nothing is affordable, so
        // the colours must refresh after a purchase.
        assertEquals("GGG", colors(play(9, 9, 150)));
        assertEquals("GRR", colors(play(9, 9, 20)));
        MainActivity activity = play(9, 9, 25);
        assertEquals("GGR", colors(activity));
        activity.helpLayout.performClick();
        help().findViewById(R.id.use_action).performClick();
        assertEquals("RRR", colors(activity));
    }
}
