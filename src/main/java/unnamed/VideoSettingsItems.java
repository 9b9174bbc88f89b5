// The video and safe-margins settings' fixed titles (composable lambdas showing a string resource) and their divider,
// handing on to the served material3 HorizontalDivider.
package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import com.softvelum.larixbroadcaster.web.R;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import unnamed.mediautils.MediaDialogContents;

public final class VideoSettingsItems {
    /** HorizontalDivider(modifier, thickness: Dp, color: Color): its JVM name carries the value-class suffix. */
    private static final MethodHandle HORIZONTAL_DIVIDER;

    static {
        try {
            HORIZONTAL_DIVIDER = MethodHandles.publicLookup().findStatic(DividerKt.class, "HorizontalDivider-9IZ8Weo",
                    MethodType.methodType(void.class, Modifier.class, float.class, long.class, Composer.class,
                            int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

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

    private VideoSettingsItems() {
    }

    /** A horizontal divider; a null modifier, zero thickness and zero color take the served defaults. */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        int defaults = (modifier == null ? 1 : 0) | (thickness == 0.0F ? 2 : 0) | (color == 0L ? 4 : 0);
        try {
            HORIZONTAL_DIVIDER.invokeExact(modifier, thickness, color, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
