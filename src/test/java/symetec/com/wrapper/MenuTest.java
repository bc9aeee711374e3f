package symetec.com.wrapper;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void firstLaunchShowsTheStartingCoins() {
        Menu menu = Robolectric.setupActivity(Menu.class);
        assertEquals("150", ((TextView) menu.findViewById(R.id.coins_tv)).getText().toString());
    }
}
