/*
 * Tests the wheel's budget of three spins, kept as a pipe-separated list under stack in
 * preferences. Each spin appends a refill time three hours after the newest pending one, or after
 * now for the first, and opening the wheel drops times that have passed. Spins left are 3 minus
 * pending entries, lastStack mirrors the newest entry, and an alarm is armed for it.
 */
package symetec.com.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static symetec.com.wrapper.TestSupport.idle;
import static symetec.com.wrapper.TestSupport.prefs;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpinTheWheelActivityTest {
    /**
     * Three hours in milliseconds: 3 × 60 × 60 × 1000 = 10,800,000.
     */
    private static final long REFILL = 3 * 60 * 60 * 1000;

    private static SpinTheWheelActivity open() {
        return Robolectric.setupActivity(SpinTheWheelActivity.class);
    }

    /**
     * String.split drops trailing empty strings, so a stored "t|" gives one entry, while an empty
     * store gives one empty entry, not zero.
     */
    private static String[] stack() {
        return prefs().getString("stack", "").split("\\|");
    }

    @Test
    public void spinPaysItsSegmentAndArmsTheRefillAlarm() {
        Menu menu = Robolectric.setupActivity(Menu.class);
        menu.infoFragment.coinsLayout.performClick();
        menu.infoFragment.dialog.findViewById(R.id.button_spin_wheel).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        SpinTheWheelActivity wheel = Robolectric.buildActivity(SpinTheWheelActivity.class, intent).setup().get();
        assertEquals("3/3", wheel.spinsLeftText.getText().toString());

        long before = System.currentTimeMillis();
        wheel.wheelImage.performClick();
        assertEquals("2/3", wheel.spinsLeftText.getText().toString());
        // A click while a spin is running must be ignored, so the count stays 2/3; idle(6000) lets
        // the spin finish.
        wheel.wheelImage.performClick();
        assertEquals("2/3", wheel.spinsLeftText.getText().toString());
        idle(6000);

        // The eight segment values; money is the menu's 150 start plus the one paid.
        assertTrue(Arrays.asList(50, 3, 13, 10, 7, 20, 12, 5).contains(wheel.reward));
        assertEquals(150 + wheel.reward, prefs().getInt("money", 0));
        assertEquals(1, stack().length);
        long refill = Long.parseLong(stack()[0]);
        // The refill must fall three hours after some moment during the spin, so it is bounded by
        // the time before the click and now.
        assertTrue(refill >= before + REFILL && refill <= System.currentTimeMillis() + REFILL);
        assertEquals(stack()[0], prefs().getString("lastStack", ""));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertEquals(refill, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());
        idle(2000);
        assertEquals(String.valueOf(150 + wheel.reward), wheel.fragment.coinsText.getText().toString());
    }

    @Test
    public void spinsRunOutAfterThreeAndEachRefillsThreeHoursAfterTheLast() {
        SpinTheWheelActivity wheel = open();
        for (int i = 0; i < 4; i++) {
            wheel.wheelImage.performClick();
            idle(6000);
        }
        // The fourth spin, with none left, adds nothing: three entries remain, each exactly REFILL
        // after the one before.
        assertEquals("0/3", wheel.spinsLeftText.getText().toString());
        String[] stack = stack();
        assertEquals(3, stack.length);
        assertEquals(REFILL, Long.parseLong(stack[1]) - Long.parseLong(stack[0]));
        assertEquals(REFILL, Long.parseLong(stack[2]) - Long.parseLong(stack[1]));
        assertEquals(stack[2], prefs().getString("lastStack", ""));
    }

    @Test
    public void passedRefillTimesGiveSpinsBack() {
        long now = System.currentTimeMillis();
        // Two times already passed and one ahead, each followed by a pipe: one pending refill
        // leaves 2/3, and only the future entry is kept.
        prefs().edit().putString("stack", (now - 2000) + "|" + (now - 1000) + "|" + (now + REFILL) + "|").commit();
        SpinTheWheelActivity wheel = open();
        assertEquals("2/3", wheel.spinsLeftText.getText().toString());
        assertEquals((now + REFILL) + "|", prefs().getString("stack", ""));
    }

    @Test
    public void wheelSegmentsChangeAtTheirEdges() {
        SpinTheWheelActivity wheel = open();
        SpinClickListener spin = new SpinClickListener(wheel);
        // Each row is degrees spun, expected stop angle and reward, and stops accumulate modulo
        // 360: 44, then 44 + 361 = 405 giving 45, then 45 + 314 = 359, then 359 + 361 = 720 giving
        // 0, so the rewards check the edges at 44/45 and 359/0.
        int[][] angleStopAndReward = {{44, 44, 50}, {361, 45, 3}, {314, 359, 5}, {361, 0, 50}};
        for (int[] spun : angleStopAndReward) {
            new SpinAnimationListener(spin, spun[0]).onAnimationStart(null);
            assertEquals(spun[2], wheel.reward);
            assertEquals(spun[1], wheel.wheelAngle);
        }
    }
}
