/*
 * Checks ScaledTime with worked numbers. 1500 ms is 1500 × 90000 / 1000 = 135000 ticks of the 90
 * kHz clock, and an offset of 500 added to a time of 1000 ms gives an end of 1500 ms, which is
 * 72000 samples at 48 kHz. 89 ticks at 90 kHz are under 1 ms, so the result truncates to 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Timestamps move between time scales (ms, the 90 kHz video clock, audio sample rates). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScaledTimeTest {
    @Test
    public void convertsBetweenScalesAndAddsTheOffsetToTheEnd() {
        ScaledTime ms = new ScaledTime(1500);
        assertEquals(1500, ms.scaledTime(1000));
        assertEquals(135000, ms.scaledTime(90000));
        ScaledTime withOffset = new ScaledTime(500, 1000, 1000);
        assertEquals(1500, withOffset.scaledEndTime(1000));
        assertEquals(72000, withOffset.scaledEndTime(48000));
        // truncates toward zero
        assertEquals(0, new ScaledTime(0, 90000, 89).scaledTime(1000));
    }

    @Test
    public void sameInstantAtAnotherScaleIsNotEqual() {
        assertEquals(new ScaledTime(0, 1000, 7), new ScaledTime(7));
        // Zero at two different scales is not equal, so equality compares the scale as well as the
        // instant.
        assertNotEquals(new ScaledTime(0, 1000, 1), new ScaledTime(0, 90000, 90));
    }
}
