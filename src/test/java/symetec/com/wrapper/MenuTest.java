/*
 * Checks the coin balance the menu shows: an empty preference store gets 150 coins and firstLaunch
 * cleared, while a store already marked launched keeps its stored money. The balance is reread
 * when the menu returns to the front.
 */
package symetec.com.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static symetec.com.wrapper.TestSupport.prefs;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static String coins(Menu menu) {
        return ((TextView) menu.findViewById(R.id.coins_tv)).getText().toString();
    }

    @Test
    public void firstLaunchGrantsCoinsAndReturningShowsTheStoredBalance() {
        ActivityController<Menu> controller = Robolectric.buildActivity(Menu.class).setup();
        assertEquals("150", coins(controller.get()));
        assertEquals(150, prefs().getInt("money", 0));
        assertFalse(prefs().getBoolean("firstLaunch", true));
        // The ads initialisation writes under the Ads log tag, so a non-empty log shows it ran
        // during setup.
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());

        prefs().edit().putInt("money", 77).commit();
        // Restarting must show the 77 written meanwhile, not the 150 read at creation.
        controller.pause().stop().restart().start().resume();
        assertEquals("77", coins(controller.get()));
    }

    @Test
    public void laterLaunchesKeepTheStoredBalance() {
        prefs().edit().putBoolean("firstLaunch", false).putInt("money", 40).commit();
        Menu menu = Robolectric.setupActivity(Menu.class);
        assertEquals("40", coins(menu));
        assertEquals(40, prefs().getInt("money", 0));
    }
}
