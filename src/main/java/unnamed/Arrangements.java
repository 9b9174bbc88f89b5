// Holder of the layout arrangements the Java screens read, handing on to the served Arrangement.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class Arrangements {
    /** Arrangement.Top. */
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();

    private Arrangements() {
    }
}
