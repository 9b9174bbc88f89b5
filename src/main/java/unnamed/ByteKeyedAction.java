package unnamed;

/**
 * Base of value objects that carry the kind key they were built with (camera focus, white
 * balance and torch commands).
 */
public abstract class ByteKeyedAction {
    public final byte kind;

    public ByteKeyedAction(byte kind) {
        this.kind = kind;
    }

    /** The settings screens' switch row: unnamed.streamerutils2.SheetLayouts.titledSheet. */
    public static void renderSwitch(androidx.compose.ui.Modifier modifier, boolean checked, boolean disabled,
            kotlin.jvm.functions.Function2 leading, kotlin.jvm.functions.Function2 headline,
            kotlin.jvm.functions.Function2 supporting, kotlin.jvm.functions.Function2 trailing,
            kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        unnamed.streamerutils2.SheetLayouts.titledSheet(modifier, checked, disabled, leading, headline, supporting,
                trailing, onClick, composer, changed, defaults);
    }

    /** The same switch row under the name the menu screens call (ScreenContent): hands on to renderSwitch. */
    public static void drawItem(androidx.compose.ui.Modifier modifier, boolean checked, boolean disabled,
            kotlin.jvm.functions.Function2 leading, kotlin.jvm.functions.Function2 headline,
            kotlin.jvm.functions.Function2 supporting, kotlin.jvm.functions.Function2 trailing,
            kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        renderSwitch(modifier, checked, disabled, leading, headline, supporting, trailing, onClick, composer, changed,
                defaults);
    }

    /** The same switch row under the name the tuner screen calls (ComposableContent): hands on to renderSwitch. */
    public static void showDialog(androidx.compose.ui.Modifier modifier, boolean checked, boolean disabled,
            kotlin.jvm.functions.Function2 leading, kotlin.jvm.functions.Function2 headline,
            kotlin.jvm.functions.Function2 supporting, kotlin.jvm.functions.Function2 trailing,
            kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        renderSwitch(modifier, checked, disabled, leading, headline, supporting, trailing, onClick, composer, changed, defaults);
    }

    /** rememberPermissionState(permission) under the name the camera screen calls: RecordComposables.permissionState. */
    public static unnamed.lifecycleutils.PermissionState C(String permission, androidx.compose.runtime.Composer composer) {
        return unnamed.lifecycleutils.RecordComposables.permissionState(permission, composer);
    }
}
