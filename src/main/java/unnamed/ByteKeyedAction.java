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

    /**
     * A readable location of a saved recording for the status line (StatusUpdateContinuation): the
     * path of a file URI, else the display name its content provider gives, else the URI text.
     */
    public static String fetchStatus(android.content.Context context, android.net.Uri uri) {
        if ("file".equals(uri.getScheme())) {
            String path = uri.getPath();
            return path != null ? path : uri.toString();
        }
        try (android.database.Cursor cursor = context.getContentResolver().query(uri,
                new String[]{android.provider.OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                if (name != null && !name.isEmpty()) {
                    return name;
                }
            }
        }
        return uri.toString();
    }

    /**
     * A list setting (modifier, flag, enabled, title, showSummary, icon, value, values, labels, trailing, onChange),
     * handing on to SettingsListRows.listSetting. The third argument is the enabled state (SettingsRenderer passes its
     * condition there and clears defaults bit 2); with bit 2 set it is at its default, true. The second argument is
     * always left at its default by the calls and is not used.
     */
    public static void ListSetting(androidx.compose.ui.Modifier modifier, boolean flag, boolean enabled,
            kotlin.jvm.functions.Function2 title, boolean showSummary, Object icon, String value, java.util.List values,
            java.util.List labels, kotlin.jvm.functions.Function2 trailing, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        SettingsListRows.listSetting(modifier, isEnabled, title, value, values, labels, trailing, onChange, composer);
    }

    /**
     * A custom setting (modifier, enabled, highlighted, icon, title, content, summary, onClick), handing on to
     * SettingsListRows.customSetting.
     */
    public static void CustomSetting(androidx.compose.ui.Modifier modifier, boolean enabled, boolean highlighted, Object icon,
            kotlin.jvm.functions.Function2 title, kotlin.jvm.functions.Function2 content, Object summary, Object onClick,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        SettingsListRows.customSetting(title, content, composer);
    }

    /**
     * A clickable settings row (modifier, enabled, highlighted, icon, title, summary, trailing, onClick), handing on to
     * RecordComposables.clickRow. Bit 1 of defaults leaves enabled at its default, true.
     */
    public static void actionItem(androidx.compose.ui.Modifier modifier, boolean enabled, boolean highlighted, Object icon,
            kotlin.jvm.functions.Function2 title, kotlin.jvm.functions.Function2 summary, Object trailing,
            kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 2) != 0 || enabled;
        unnamed.lifecycleutils.RecordComposables.clickRow(title, summary, isEnabled, onClick, composer);
    }
}
