// Holder of the API 34 steps CompatUtils calls: the Compose-to-platform colour space conversion and sending a text action's PendingIntent.
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import androidx.compose.ui.graphics.AndroidColorSpace_androidKt;

public final class ApiHelper34 {
    private ApiHelper34() {
    }

    /** The platform colour space of a Compose one that API 34 names (BT.2020 HLG and PQ). */
    public static android.graphics.ColorSpace toColorSpace(androidx.compose.ui.graphics.colorspace.ColorSpace colorSpace) {
        return AndroidColorSpace_androidKt.toAndroidColorSpace(colorSpace);
    }

    /** Sends a text classification's action; API 34 needs the sender's consent to start its activity from the background. */
    public static void sendActivity(PendingIntent intent) throws PendingIntent.CanceledException {
        ActivityOptions options = ActivityOptions.makeBasic();
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        intent.send(options.toBundle());
    }
}
