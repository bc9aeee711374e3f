/*
 * Drives the level grid through Robolectric, starting from the menu's start button, and checks
 * which of the ten levels open the game and which are refused. Locking follows the stored
 * completed count: a level index opens when it is at most that count. With nothing completed only
 * index 0 opens, and after the count is set to 2 and the screen restarted, indices 0 to 2 open and
 * index 3 stays locked.
 */
package symetec.com.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static symetec.com.wrapper.TestSupport.idle;
import static symetec.com.wrapper.TestSupport.prefs;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectionTest {
    /**
     * Relies on the RecyclerView having bound a holder at that position; an unbound position gives
     * null here and a NullPointerException on itemView.
     */
    private static View cell(LevelSelection selection, int position) {
        return selection.levelList.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void gridOpensUnlockedLevelsAndRefusesLockedOnes() {
        Menu menu = Robolectric.setupActivity(Menu.class);
        menu.findViewById(R.id.startGame).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(LevelSelection.class.getName(), intent.getComponent().getClassName());
        ActivityController<LevelSelection> controller = Robolectric.buildActivity(LevelSelection.class, intent).setup();
        LevelSelection selection = controller.get();

        assertEquals(10, selection.levelList.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(String.valueOf(i + 1), ((TextView) cell(selection, i).findViewById(R.id.levelNumber)).getText());
            // The cross marks a locked level, so with completed at its default of 0 only the first
            // cell hides it.
            assertEquals(i == 0 ? View.INVISIBLE : View.VISIBLE, cell(selection, i).findViewById(R.id.cross).getVisibility());
        }

        cell(selection, 1).performClick();
        assertEquals("You have to complete previous levels first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(selection).getNextStartedActivity());
        cell(selection, 0).performClick();
        Intent game = shadowOf(selection).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(0, game.getIntExtra("level", -1));

        prefs().edit().putInt("completed", 2).putInt("money", 99).commit();
        // Cycling through restart and resume lets the screen reread completed and money from
        // preferences, and idle(100) gives posted work time to run before the cells are read.
        controller.pause().stop().restart().start().resume();
        idle(100);
        assertEquals(View.INVISIBLE, cell(selection, 2).findViewById(R.id.cross).getVisibility());
        assertEquals(View.VISIBLE, cell(selection, 3).findViewById(R.id.cross).getVisibility());
        assertEquals("99", ((TextView) selection.findViewById(R.id.coins_tv)).getText().toString());
        cell(selection, 2).performClick();
        assertEquals(2, shadowOf(selection).getNextStartedActivity().getIntExtra("level", -1));
    }
}
