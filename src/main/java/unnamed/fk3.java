package unnamed;

import com.dorsara.streamer.R;

/** Styleable attribute arrays of the app's views. */
public final class fk3 {
    public static final int[] a = R.styleable.AudioLevelMeter;

    private fk3() {
    }
}
