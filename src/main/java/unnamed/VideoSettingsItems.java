// The video and safe-margins settings' fixed titles (composable lambdas showing a string resource) and their divider,
// handing on to the served material3 HorizontalDivider.
package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import com.softvelum.larixbroadcaster.web.R;
import java.lang.invoke.MethodHandle;
import unnamed.mediautils.MediaDialogContents;

/**
 * Each title is built once, at class load, by MediaDialogContents.stringText from a key and a
 * string resource. divider forwards to material3's HorizontalDivider through a method handle.
 */
public final class VideoSettingsItems {
    /** HorizontalDivider(modifier, thickness: Dp, color: Color): its JVM name carries the value-class suffix. */
    private static final MethodHandle HORIZONTAL_DIVIDER = ServedHandles.find(DividerKt.class,
            "HorizontalDivider-9IZ8Weo", void.class, Modifier.class, float.class, long.class, Composer.class, int.class,
            int.class);

    /**
     * The first argument of each stringText call is a key, and every key in this class differs
     * from the others.
     */
    public static final ComposableLambda sizeTitle = MediaDialogContents.stringText(-1406275370, R.string.video_size_title);
    public static final ComposableLambda codecTitle = MediaDialogContents.stringText(-1208423871, R.string.video_codec_title);
    public static final ComposableLambda hevcPrimaryTitle =
            MediaDialogContents.stringText(1129754530, R.string.hevc_codec_profile_title);
    public static final ComposableLambda hevcSecondaryTitle =
            MediaDialogContents.stringText(-1531005149, R.string.hevc_bitrate_mode_title);
    public static final ComposableLambda avcPrimaryTitle =
            MediaDialogContents.stringText(-306520804, R.string.avc_codec_profile_title);
    public static final ComposableLambda avcSecondaryTitle =
            MediaDialogContents.stringText(1328685093, R.string.avc_bitrate_mode_title);

    // Inferred titles (no string resource of the tree names them): new string resources.
    public static final ComposableLambda toggleTitle = MediaDialogContents.stringText(-1406275371, R.string.video_settings_toggle_title);
    public static final ComposableLambda enabledNote = MediaDialogContents.stringText(-1406275372, R.string.video_settings_enabled_note);
    public static final ComposableLambda modeTitle = MediaDialogContents.stringText(-1406275373, R.string.video_settings_mode_title);
    public static final ComposableLambda modeSummary = MediaDialogContents.stringText(-1406275374, R.string.video_settings_mode_summary);
    public static final ComposableLambda systemSettingsTitle = MediaDialogContents.stringText(-1406275375, R.string.video_settings_system_title);
    public static final ComposableLambda systemSettingsSummary = MediaDialogContents.stringText(-1406275376, R.string.video_settings_system_summary);
    public static final ComposableLambda encoderToggleTitle = MediaDialogContents.stringText(-1406275377, R.string.video_settings_encoder_title);
    public static final ComposableLambda encoderNote = MediaDialogContents.stringText(-1406275378, R.string.video_settings_encoder_note);
    public static final ComposableLambda advancedTitle = MediaDialogContents.stringText(-1406275379, R.string.video_settings_advanced_title);
    /**
     * Uses the shared ok_action string rather than a video-settings resource.
     */
    public static final ComposableLambda confirmButtonLabel = MediaDialogContents.stringText(-1406275380, R.string.ok_action);

    private VideoSettingsItems() {
    }

    /** A horizontal divider; a null modifier, zero thickness and zero color take the served defaults. */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        // Builds the defaults bit mask that HorizontalDivider takes after its own arguments: 1 for
        // modifier, 2 for thickness, 4 for color. A null modifier with zero thickness and zero
        // color gives 7, so all three take the defaults. Because zero is the signal, a thickness
        // of 0, or a color whose packed value is 0, cannot be passed through.
        int defaults = (modifier == null ? 1 : 0) | (thickness == 0.0F ? 2 : 0) | (color == 0L ? 4 : 0);
        try {
            // invokeExact needs the call's static types to match the handle's type exactly,
            // (Modifier, float, long, Composer, int, int) returning void; widening or boxing any
            // argument throws WrongMethodTypeException.
            HORIZONTAL_DIVIDER.invokeExact(modifier, thickness, color, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
