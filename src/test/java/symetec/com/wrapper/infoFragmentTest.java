/*
 * Checks the coin dialog's watch-ad button: a loaded rewarded ad pays 10 coins on top of the
 * first-launch 150 and closes the dialog, while pressing again before the ad reloads shows a
 * toast, keeps the dialog and pays nothing.
 */
package symetec.com.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static symetec.com.wrapper.TestSupport.idle;
import static symetec.com.wrapper.TestSupport.prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class infoFragmentTest {
    @Test
    public void watchingALoadedAdPaysItsRewardAndAnUnloadedOneIsRefused() {
        Menu menu = Robolectric.setupActivity(Menu.class);
        infoFragment counter = menu.infoFragment;
        // The ad's load completes later on the main looper, so the test idles before the first
        // watch.
        idle(100);
        counter.coinsLayout.performClick();
        assertTrue(counter.dialog.isShowing());
        counter.dialog.findViewById(R.id.button_watch_ad).performClick();
        assertFalse(counter.dialog.isShowing());
        assertEquals(160, prefs().getInt("money", 0));

        counter.coinsLayout.performClick();
        counter.dialog.findViewById(R.id.button_watch_ad).performClick();
        assertEquals("Ad is not loaded, try again later.", ShadowToast.getTextOfLatestToast());
        assertTrue(counter.dialog.isShowing());
        assertEquals(160, prefs().getInt("money", 0));

        // After 600 ms the reload has finished and the label shows 160.
        idle(600);
        assertEquals("160", counter.coinsText.getText().toString());
        assertTrue(counter.rewardedAd.isLoaded());
    }
}
