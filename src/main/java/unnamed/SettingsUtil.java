package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Static helpers the settings screens call under this name (the same helpers LifecycleUtils holds):
 * string resources read through the composition's resources, and the packed sp form of a number.
 */
public abstract class SettingsUtil {

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String getString(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String getFormattedString(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static String formatString(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    /** value as a TextUnit in sp (type bits 1 in the high half, the float bits in the low half) */
    public static long intToPackedLong(int value) {
        return TextUnitKt.getSp(value);
    }

    /** Whether the streamer mode is standby or paused. */
    public static boolean isStandbyOrPaused(StreamerMode mode) {
        return mode == StreamerMode.STANDBY || mode == StreamerMode.PAUSED;
    }

    /** The mode's name in the stored per-mode sets: "main", "standby", "pause" or "muted" (as LifecycleUtils.modeName). */
    public static String getModeName(StreamerMode mode) {
        switch (mode) {
            case STANDBY:
                return "standby";
            case PAUSED:
                return "pause";
            case MUTED:
                return "muted";
            default:
                return "main";
        }
    }

    /**
     * A switch row of the settings (checked, title, modifier, enabled, summary, icon, onChange), handing on to
     * RecordComposables.switchRow. Bit 3 of defaults leaves enabled at its default, true.
     */
    public static void ToggleButton(boolean checked, kotlin.jvm.functions.Function2 title, androidx.compose.ui.Modifier modifier,
            boolean enabled, kotlin.jvm.functions.Function2 summary, Object icon, kotlin.jvm.functions.Function1 onChange,
            Composer composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 8) != 0 || enabled;
        unnamed.lifecycleutils.RecordComposables.switchRow(modifier, checked, isEnabled, onChange, title, summary, null, composer);
    }
}
