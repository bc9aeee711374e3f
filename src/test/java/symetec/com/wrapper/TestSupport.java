/*
 * Helpers for the app's default preferences, which tests seed and read, and for advancing the main
 * looper's clock.
 */
package symetec.com.wrapper;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

final class TestSupport {
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * idleFor advances the paused main looper by ms, running only tasks due within that span, so
     * later work stays queued.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
