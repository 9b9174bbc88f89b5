// Holder of remembered composable lambdas, handing on to the served ComposableLambdaKt.rememberComposableLambda.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** rememberComposableLambda(key, tracked = true, block): the block kept across recompositions under key. */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        // Tracked is true, and the trailing 0 passes no changed bits. The same key at the same
        // call site gives back the remembered instance with its block replaced by the one passed
        // now.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    // The main menu's row titles (ScreenContent), K0 (messages) then L0 to Y0 in drawing order. Inferred: each row
    // shows the header of the settings section its click opens (ValueAction.route).
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LAMBDA_K0 = menuTitle(-1850200000, com.softvelum.larixbroadcaster.web.R.string.menu_messages);
    /**
     * Keys step down by one per row from K0's -1850200000, so L0 is -1850200001 and Y0 is
     * -1850200014. Each title needs a key of its own, so a new row takes the next unused one and
     * must not reuse an existing key.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LAMBDA_L0 = menuTitle(-1850200001, com.softvelum.larixbroadcaster.web.R.string.menu_connections);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LAMBDA_M0 = menuTitle(-1850200002, com.softvelum.larixbroadcaster.web.R.string.menu_talkback);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LAMBDA_N0 = menuTitle(-1850200003, com.softvelum.larixbroadcaster.web.R.string.pref_fragment_header_video);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LAMBDA_O0 = menuTitle(-1850200004, com.softvelum.larixbroadcaster.web.R.string.pref_fragment_header_camera);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LAMBDA_P0 = menuTitle(-1850200005, com.softvelum.larixbroadcaster.web.R.string.pref_fragment_header_audio);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LAMBDA_Q0 = menuTitle(-1850200006, com.softvelum.larixbroadcaster.web.R.string.pref_fragment_header_display);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LAMBDA_R0 = menuTitle(-1850200007, com.softvelum.larixbroadcaster.web.R.string.pref_fragment_header_overlays);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LAMBDA_S0 = menuTitle(-1850200008, com.softvelum.larixbroadcaster.web.R.string.pref_fragment_header_video_filters);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LAMBDA_T0 = menuTitle(-1850200009, com.softvelum.larixbroadcaster.web.R.string.pref_fragment_header_pause_mode);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LAMBDA_U0 = menuTitle(-1850200010, com.softvelum.larixbroadcaster.web.R.string.pref_fragment_header_mp4rec);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LAMBDA_V0 = menuTitle(-1850200011, com.softvelum.larixbroadcaster.web.R.string.pref_fragment_header_grove);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LAMBDA_W0 = menuTitle(-1850200012, com.softvelum.larixbroadcaster.web.R.string.pref_fragment_header_tuner);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LAMBDA_X0 = menuTitle(-1850200013, com.softvelum.larixbroadcaster.web.R.string.menu_subscriptions);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LAMBDA_Y0 = menuTitle(-1850200014, com.softvelum.larixbroadcaster.web.R.string.menu_support);

    /**
     * Builds a composable singleton that is not remembered in any composition and shows one string
     * resource by id. The key names its group, and tracked is true.
     */
    private static androidx.compose.runtime.internal.ComposableLambdaImpl menuTitle(int key, int textRes) {
        kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> block = (composer, changed) -> {
            // (changed & 3) != 2 counts as a change. With changed 2 it is false, so the composer
            // may skip the body; with 0 or 1 it is true, so the text is drawn. Bit 0 goes on as
            // the flags argument.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                unnamed.mediautils.MediaDialogContents.text(textRes, composer);
            } else {
                // A skipped body must still close the group this lambda opened, so the composer's
                // group structure stays in step with the body that was skipped.
                composer.skipToGroupEnd();
            }
            return kotlin.Unit.INSTANCE;
        };
        // The cast needs the library's instance to be a ComposableLambdaImpl; the field types
        // above depend on it, and a ClassCastException follows otherwise.
        return (androidx.compose.runtime.internal.ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(key, true, block);
    }

    /** A dialog (onDismiss, spec, content), handing on to the served Dialog with the spec's properties. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void ActionDialog(Action onDismiss, DialogSpec spec, ComposableLambda content, Composer composer,
            int changed) {
        // Raw casts hand onDismiss on as the dismiss Function0 and content as a (composer,
        // changed) Function2, so both must implement those types at run time. The caller's changed
        // value is not passed: 0 goes in its place, with a default mask of 0, so the spec's
        // properties are always used.
        androidx.compose.ui.window.AndroidDialog_androidKt.Dialog((kotlin.jvm.functions.Function0) onDismiss,
                spec.properties, (kotlin.jvm.functions.Function2) content, composer, 0, 0);
    }
    /** rememberComposableLambda under the name the camera settings (VideoSettingsContent2) call it by. */
    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        // Gives exactly what rememberComposableLambda gives: tracked, with no changed bits.
        return rememberComposableLambda(key, block, composer);
    }
}
