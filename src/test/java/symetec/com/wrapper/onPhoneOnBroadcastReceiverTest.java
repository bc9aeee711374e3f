/*
 * Checks the refill notice: firing the alarm a spin arms, or a boot broadcast once lastStack has
 * passed, posts notification 1384 saying all spins are available. A boot before lastStack only
 * re-arms the alarm at that time.
 */
package symetec.com.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static symetec.com.wrapper.TestSupport.idle;
import static symetec.com.wrapper.TestSupport.prefs;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class onPhoneOnBroadcastReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void theRefillAlarmPostsANoticeThatOpensTheWheel() {
        SpinTheWheelActivity wheel = Robolectric.setupActivity(SpinTheWheelActivity.class);
        wheel.wheelImage.performClick();
        idle(6000);
        // Replays the alarm by broadcasting the intent saved in its PendingIntent, since
        // Robolectric does not fire scheduled alarms by itself.
        app.sendBroadcast(shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent());
        idle(100);

        Notification notice = shadowOf(notifications).getNotification(1384);
        assertEquals("All spins available!", shadowOf(notice).getContentText().toString());
        // The content intent holds an activity stack with the menu first and the wheel last, so
        // backing out of the wheel lands on the menu.
        Intent[] opens = shadowOf(notice.contentIntent).getSavedIntents();
        assertEquals(Menu.class.getName(), opens[0].getComponent().getClassName());
        assertEquals(SpinTheWheelActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    @Test
    public void bootReArmsTheAlarmWhileTheLastRefillIsAheadAndNotifiesAfterIt() {
        // One minute ahead, so the boot must re-arm the alarm at exactly this time and post
        // nothing yet.
        long lastStack = System.currentTimeMillis() + 60_000;
        prefs().edit().putString("lastStack", String.valueOf(lastStack)).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle(100);
        assertEquals(lastStack, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());
        assertNull(shadowOf(notifications).getNotification(1384));

        // A second in the past, so the next boot must post the notice instead of re-arming.
        prefs().edit().putString("lastStack", String.valueOf(System.currentTimeMillis() - 1000)).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle(100);
        assertEquals("All spins available!",
                shadowOf(shadowOf(notifications).getNotification(1384)).getContentText().toString());
    }
}
