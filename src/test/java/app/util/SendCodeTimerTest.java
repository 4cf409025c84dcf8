/*
 * Drives SendCodeTimer on Robolectric's main looper and checks the button's clickability, its text
 * and the reported states, both mid-count and after the count ends.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The send-code countdown of the SMS login: the button is locked while it ticks, then freed. */
@RunWith(RobolectricTestRunner.class)
public class SendCodeTimerTest {

    @Test
    public void locksTheButtonWhileTickingAndFreesItAtTheEnd() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        List<Boolean> states = new ArrayList<>();
        // The timer ticks every second over 60 seconds; states collects each reported flag, which
        // is false while the button is locked.
        new SendCodeTimer(button, 1000, 60_000, states::add, "%ds", "重新获取", 0xff2196f3).start();

        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(button.isClickable());
        // After 10 of the 60 seconds, 60 − 10 = 50 remain, which "%ds" shows as "50s".
        assertEquals("50s", button.getText().toString());
        assertFalse(states.get(states.size() - 1));

        // Another 60 seconds makes 70 in total, past the end, so the finish text and colour are in
        // place.
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(button.isClickable());
        assertEquals("重新获取", button.getText().toString());
        assertEquals(0xff2196f3, button.getCurrentTextColor());
        assertTrue(states.get(states.size() - 1));
    }
}
