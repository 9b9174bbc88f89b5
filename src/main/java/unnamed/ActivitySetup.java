package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** Set-up an activity applies before its onCreate work: the window is drawn edge to edge. */
public final class ActivitySetup {
    private ActivitySetup() {
    }

    public static void apply(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
