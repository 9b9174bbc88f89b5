// Holder of the fixed composable lambdas (the Compose compiler's per-file ComposableSingletons) that the settings,
// pause-mode and update screens pass as titles, button labels and icons, plus Modifier.paint handing on to the served one.
// Each lambda shows one string resource (or, where the tree has none yet, its text) or one served icon; the texts are
// inferred from the slot each caller fills and the action beside it.
package unnamed;

import static unnamed.ComposableTexts.lambda;
import static unnamed.ComposableTexts.plainText;
import static unnamed.ComposableTexts.resText;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.PainterModifierKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import unnamed.mediautils.MediaDialogContents;

public final class ComposableSingletons {
    // Pause mode settings (ComposeLambda2): the section title and the titles of its rows.
    public static final ComposableLambdaImpl LAMBDA_TITLE = resText(-1412720001, R.string.pause_mode_title);
    public static final ComposableLambdaImpl LAMBDA_PAUSE = resText(-1412720002, R.string.layers_pause_list_title);
    public static final ComposableLambdaImpl LAMBDA_STANDBY = resText(-1412720003, R.string.layers_standby_list_title);
    public static final ComposableLambdaImpl LAMBDA_MUTED = resText(-1412720004, R.string.layers_mute_list_title);
    public static final ComposableLambdaImpl LAMBDA_BLACKOUT = resText(-1412720005, R.string.black_out_preview_title);
    public static final ComposableLambdaImpl LAMBDA_HINT = resText(-1412720006, R.string.show_pause_hint);

    // Camera settings rows (VideoSettingsContent2): the list preferences' titles. Inferred: the tree has no
    // resource yet for black level, stereo 3D, laser, ambient light and video orientation, so these show their text.
    public static final ComposableLambdaImpl blackLevelOptions = plainText(-1412720101, "Black level");
    public static final ComposableLambdaImpl stereo3dOptions = plainText(-1412720102, "Stereo 3D");
    public static final ComposableLambdaImpl laserOptions = plainText(-1412720103, "Laser");
    public static final ComposableLambdaImpl antibandingOptions = resText(-1412720104, R.string.antibanding_mode_title);
    public static final ComposableLambdaImpl alsOptions = plainText(-1412720105, "Ambient light sensor");
    public static final ComposableLambdaImpl orientationOptions = plainText(-1412720106, "Video orientation");
    public static final ComposableLambdaImpl videoStabilizationOptions = resText(-1412720107, R.string.video_stabilization_mode_title);
    public static final ComposableLambdaImpl opticalStabilizationOptions = resText(-1412720108, R.string.optical_stabilization_mode_title);
    public static final ComposableLambdaImpl noiseReductionOptions = resText(-1412720109, R.string.noise_reduction_mode_title);

    // Update screen (CameraHelper): the screen title and its dialogs' titles, texts and icon. Inferred from the
    // dialog each fills (auto update on, reset of the downloaded data, checking, failed, downloading, install
    // permission); texts without a resource show their text. The screen is the menu's Support section: its title is
    // the row's (inferred, as every other section's page shows its row's title).
    public static final ComposableLambdaImpl screenTitle = resText(-1412720201, R.string.menu_support);
    public static final ComposableLambdaImpl firstDialogTitle = plainText(-1412720202, "Automatic update");
    public static final ComposableLambdaImpl firstDialogText = plainText(-1412720203, "New versions are checked for and downloaded automatically.");
    public static final ComposableLambdaImpl secondDialogTitle = resText(-1412720204, R.string.reset_action);
    public static final ComposableLambdaImpl secondDialogText = plainText(-1412720205, "Delete the downloaded update data?");
    public static final ComposableLambdaImpl statusDialogText = resText(-1412720206, R.string.please_wait);
    public static final ComposableLambdaImpl statusDialogIcon = lambda(-1412720207, (composer, changed) -> {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MediaDialogContents.icon(WarningKt.getWarning(Icons.Filled.INSTANCE), composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });
    /** The downloading dialog has no confirm button: an empty slot. */
    public static final ComposableLambdaImpl statusDialogConfirm = lambda(-1412720208, (composer, changed) -> {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });
    public static final ComposableLambdaImpl thirdDialogText = plainText(-1412720209, "Allow installing apps from this source to install the update.");

    // Update dialogs' button labels (ContentLambda3): the number is StateUpdater2's kind of the button's action.
    /** Install permission declined. */
    public static final ComposableLambdaImpl contentKind11 = ButtonLabel.of(-1412720311, R.string.cancel_action);
    /** Auto update dialog answered (clears the flag). */
    public static final ComposableLambdaImpl contentKind10 = ButtonLabel.of(-1412720310, R.string.ok_action);
    /** Reset confirmed: clears the data. */
    public static final ComposableLambdaImpl contentKind14 = ButtonLabel.of(-1412720314, R.string.reset_action);
    /** Reset declined. */
    public static final ComposableLambdaImpl contentKind13 = ButtonLabel.of(-1412720313, R.string.cancel_action);
    /** Check cancelled. */
    public static final ComposableLambdaImpl contentKind4 = ButtonLabel.of(-1412720304, R.string.cancel_action);
    /** The update-available dialog declined (dismissed beside its update button). */
    public static final ComposableLambdaImpl contentKind8 = ButtonLabel.of(-1412720308, R.string.cancel_action);
    /** The failed dialog acknowledged (dismissed). */
    public static final ComposableLambdaImpl contentKind9 = ButtonLabel.of(-1412720309, R.string.ok_action);
    /** Download cancelled. */
    public static final ComposableLambdaImpl contentKind12 = ButtonLabel.of(-1412720312, R.string.cancel_action);

    // Update screen's rows (PreferencesScreen): their titles, inferred from the action each row runs.
    public static final ComposableLambdaImpl singleton0 = plainText(-1412720400, "Codec profiles");
    public static final ComposableLambdaImpl singleton1 = plainText(-1412720401, "Release notes");
    public static final ComposableLambdaImpl singleton2 = plainText(-1412720402, "Check for updates");
    public static final ComposableLambdaImpl singleton3 = plainText(-1412720403, "Help");
    public static final ComposableLambdaImpl singleton4 = plainText(-1412720404, "Download pending updates");
    public static final ComposableLambdaImpl singleton5 = plainText(-1412720405, "Retry failed downloads");

    /** The leading slot of UiAndUriUtils.LabelText's row (a warning line): the served warning icon. */
    public static final ComposableLambdaImpl labelSlot = statusDialogIcon;

    private ComposableSingletons() {
    }

    /**
     * Modifier.paint(painter, colorFilter = colorFilter, contentScale = ContentScale.Fit) as Icon draws it, handing on to
     * the served paint; the caller's defaults mask (22) leaves sizeToIntrinsics, alignment and alpha at their defaults.
     */
    public static Modifier paint(Modifier modifier, Painter painter, ColorFilter colorFilter, int defaults) {
        return PainterModifierKt.paint(modifier, painter, true, Alignment.Companion.getCenter(),
                (defaults & 8) != 0 ? ContentScale.Companion.getInside() : ContentScale.Companion.getFit(), 1.0f,
                (defaults & 32) != 0 ? null : colorFilter);
    }
}
