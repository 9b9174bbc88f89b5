package unnamed;

/**
 * Base of value objects that carry the kind key they were built with (camera focus, white
 * balance and torch commands). They are actions too: StreamerService's action handling takes the
 * attach request (AttachParams) among its actions.
 */
public abstract class ByteKeyedAction extends ActionBase {
    public ByteKeyedAction(byte kind) {
        super(kind);
    }

    /** The settings screens' switch row: unnamed.streamerutils2.SheetLayouts.titledSheet. */
    public static void renderSwitch(androidx.compose.ui.Modifier modifier, boolean checked, boolean disabled,
            kotlin.jvm.functions.Function2 leading, kotlin.jvm.functions.Function2 headline,
            kotlin.jvm.functions.Function2 supporting, kotlin.jvm.functions.Function2 trailing,
            kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        unnamed.streamerutils2.SheetLayouts.titledSheet(modifier, checked, disabled, leading, headline, supporting,
                trailing, onClick, composer, changed, defaults);
    }

    /**
     * A main-menu row (ScreenContent): modifier, enabled (defaults bit 1 leaves it true), disabled, leading, headline,
     * supporting, trailing, onClick; the row of renderSwitch without its switch. A menu row opens its section and
     * holds no value of its own: the rows pass the permission their section needs (camera, microphone, storage) or
     * whether there are messages, which ScreenContent's notes name the row's enabled state (inferred), so a row shows
     * no switch unless it is given trailing content, and takes clicks while enabled.
     */
    public static void drawItem(androidx.compose.ui.Modifier modifier, boolean enabled, boolean disabled,
            kotlin.jvm.functions.Function2 leading, kotlin.jvm.functions.Function2 headline,
            kotlin.jvm.functions.Function2 supporting, kotlin.jvm.functions.Function2 trailing,
            kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        boolean off = (defaults & 4) == 0 && disabled || (defaults & 2) == 0 && !enabled;
        renderSwitch(modifier, false, off, leading, headline, supporting,
                trailing != null ? trailing : unnamed.mediautils.MediaDialogContents.EMPTY, onClick, composer, changed,
                defaults & ~6);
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
     * handing on to SettingsListRows.listSetting; trailing, when there is one, is a composable of one Boolean. The
     * third argument is the enabled state (SettingsRenderer passes its condition there and clears defaults bit 2);
     * with bit 2 set it is at its default, true. The second argument is always left at its default by the calls and
     * is not used.
     */
    public static void ListSetting(androidx.compose.ui.Modifier modifier, boolean flag, boolean enabled,
            kotlin.jvm.functions.Function2 title, boolean showSummary, Object icon, String value, java.util.List values,
            java.util.List labels, kotlin.jvm.functions.Function2 trailing, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        // The trailing content is a composable of one Boolean (the rotation row's toggle, VideoSettingsContent2 kind 1,
        // which reads none of it); inferred: the row's enabled state.
        kotlin.jvm.functions.Function2 content = trailing == null ? null
                : (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (c, ch) -> {
                    ((kotlin.jvm.functions.Function3) trailing).invoke(isEnabled, c, 0);
                    return kotlin.Unit.INSTANCE;
                };
        SettingsListRows.listSetting(modifier, isEnabled, title, value, values, labels, content, onChange, composer);
    }

    /**
     * The same list setting for values of any type (CompatUtils.frequencyPicker's Integer seconds): hands on to
     * ListSetting with the values as text, and gives onChange back the value whose text was chosen.
     */
    public static void renderDropdown(androidx.compose.ui.Modifier modifier, boolean flag, boolean enabled,
            kotlin.jvm.functions.Function2 title, boolean showSummary, Object icon, Object value, java.util.List values,
            java.util.List labels, kotlin.jvm.functions.Function2 trailing, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (Object choice : values) {
            texts.add(String.valueOf(choice));
        }
        kotlin.jvm.functions.Function1<Object, Object> onText = text -> onChange.invoke(values.get(texts.indexOf(text)));
        ListSetting(modifier, flag, enabled, title, showSummary, icon, String.valueOf(value), texts, labels, trailing,
                onText, composer, changed, changed1, defaults);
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

    /**
     * The app's theme around content (inferred: a plain Material3 theme). dynamicColor takes the wallpaper colours on
     * Android 12 and later; otherwise darkTheme picks the served dark scheme, else the served default (light) scheme.
     */
    public static void show(boolean darkTheme, boolean dynamicColor, kotlin.jvm.functions.Function2 content,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.material3.ColorScheme scheme = null;
        if (dynamicColor && android.os.Build.VERSION.SDK_INT >= 31) {
            android.content.Context context = (android.content.Context) composer.consume(
                    androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            scheme = darkTheme ? androidx.compose.material3.DynamicTonalPaletteKt.dynamicDarkColorScheme(context)
                    : androidx.compose.material3.DynamicTonalPaletteKt.dynamicLightColorScheme(context);
        } else if (darkTheme) {
            scheme = defaultScheme("darkColorScheme");
        }
        androidx.compose.material3.MaterialThemeKt.MaterialTheme(scheme, null, null, content, composer,
                (changed >> 7 & 7) << 10, scheme == null ? 7 : 6);
    }

    /** lightColorScheme()/darkColorScheme() with every colour at its default (their JVM names carry a value-class suffix). */
    private static androidx.compose.material3.ColorScheme defaultScheme(String name) {
        for (java.lang.reflect.Method method : androidx.compose.material3.ColorSchemeKt.class.getMethods()) {
            if (method.getName().startsWith(name + "-") && method.getName().endsWith("$default")) {
                Class<?>[] types = method.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    args[i] = types[i] == long.class ? (Object) 0L : types[i] == int.class ? (Object) (-1) : null;
                }
                try {
                    return (androidx.compose.material3.ColorScheme) method.invoke(null, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(name);
    }

    /**
     * The modifier of the animated "add" icon: Modifier.rotate(degrees), so the plus turns as the value animates.
     * Inferred from its one caller (SettingsLabelContent2 kind 5 draws Filled.Add with it).
     */
    public static androidx.compose.ui.Modifier modifierFor(float degrees) {
        return androidx.compose.ui.draw.RotateKt.rotate(androidx.compose.ui.Modifier.Companion, degrees);
    }
    /** The list preference of the camera settings (VideoSettingsContent2): ListSetting under the name it calls. */
    public static void listPreference(androidx.compose.ui.Modifier modifier, boolean flag, boolean enabled,
            kotlin.jvm.functions.Function2 title, boolean showSummary, Object icon, String value, java.util.List values,
            java.util.List labels, kotlin.jvm.functions.Function2 trailing, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        ListSetting(modifier, flag, enabled, title, showSummary, icon, value, values, labels, trailing, onChange, composer,
                changed, changed1, defaults);
    }

    /**
     * An info row of the camera settings (modifier, enabled, highlighted, title, summary, content, icon, onClick),
     * handing on to SettingsItems.InfoItem.
     */
    public static void preferenceItem(androidx.compose.ui.Modifier modifier, boolean enabled, boolean highlighted,
            kotlin.jvm.functions.Function2 title, kotlin.jvm.functions.Function2 summary,
            kotlin.jvm.functions.Function2 content, Object icon, Action onClick, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        SettingsItems.InfoItem(modifier, enabled, highlighted, title, summary, content, icon, onClick, composer, changed,
                defaults);
    }
    /**
     * A settings row (modifier, enabled, highlighted, icon, title, summary, trailing, onClick), handing on to
     * SettingsItems.InfoItem with the trailing content below the summary.
     */
    public static void item(androidx.compose.ui.Modifier modifier, boolean enabled, boolean highlighted, Object icon,
            kotlin.jvm.functions.Function2 title, kotlin.jvm.functions.Function2 summary, Object trailing, Object onClick,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // InfoItem takes icon after the content: move its change and default bits to match.
        int infoChanged = (changed & ~0x3FFC00) | (changed & 0x1C00) << 9 | (changed & 0x3FE000) >> 3;
        int infoDefaults = (defaults & ~0x78) | (defaults & 8) << 3 | (defaults & 0x70) >> 1;
        SettingsItems.InfoItem(modifier, enabled, highlighted, title, summary, (kotlin.jvm.functions.Function2) trailing, icon,
                (Action) onClick, composer, infoChanged, infoDefaults);
    }

    /** The recorder settings' list setting, for String or Size2 values: renderDropdown under the name it calls. */
    public static void showDropdown(androidx.compose.ui.Modifier modifier, boolean flag, boolean enabled,
            kotlin.jvm.functions.Function2 title, boolean showSummary, Object icon, Object value, java.util.List values,
            java.util.List labels, kotlin.jvm.functions.Function2 trailing, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        renderDropdown(modifier, flag, enabled, title, showSummary, icon, value, values, labels, trailing, onChange,
                composer, changed, changed1, defaults);
    }

    /** The recorder settings' section header (a row with only its title): item under the name it calls. */
    public static void showHeader(androidx.compose.ui.Modifier modifier, boolean enabled, boolean highlighted, Object icon,
            kotlin.jvm.functions.Function2 title, kotlin.jvm.functions.Function2 summary, Object trailing, Object onClick,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        item(modifier, enabled, highlighted, icon, title, summary, trailing, onClick, composer, changed, defaults);
    }

    /**
     * A settings row (modifier, enabled, highlighted, icon, title, summary, trailing, onClick) under the name the stream
     * and recording settings call it (ComposableBlock2), handing on to item; the trailing content is a scope's content
     * (three arguments, as the storage location row's switch, ContentLambda kind 4), drawn with no scope.
     */
    public static void preference(androidx.compose.ui.Modifier modifier, boolean enabled, boolean highlighted, Object icon,
            kotlin.jvm.functions.Function2 title, kotlin.jvm.functions.Function2 summary, Object trailing, Action onClick,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Object content = trailing == null ? null : (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, ch) ->
                ((kotlin.jvm.functions.Function3) trailing).invoke(null, c, 0);
        item(modifier, enabled, highlighted, icon, title, summary, content, onClick, composer, changed, defaults);
    }

    /**
     * The list setting for values of any type under the name its restart block (ComposableWrapper) calls: renderDropdown
     * with the same arguments.
     */
    public static void show(androidx.compose.ui.Modifier modifier, boolean flag, boolean enabled,
            kotlin.jvm.functions.Function2 title, boolean showSummary, Object icon, Object value, java.util.List values,
            java.util.List labels, kotlin.jvm.functions.Function2 trailing, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        renderDropdown(modifier, flag, enabled, title, showSummary, icon, value, values, labels, trailing, onChange,
                composer, changed, changed1, defaults);
    }

    /**
     * The connection forms' password field (labelRes, value, onValueChange, isError, supporting, imeAction) under the
     * name its restart block (TaggedDispatcher's other tag) calls: PasswordInput.field. Inferred from the shape, which
     * the forms' text and password fields share; which of the two this tag is, the tree does not show.
     */
    public static void renderAction(int labelRes, String value, kotlin.jvm.functions.Function1 onValueChange,
            boolean isError, kotlin.jvm.functions.Function2 supporting, int imeAction,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        PasswordInput.field(labelRes, value, onValueChange, isError, supporting, imeAction, composer, changed, defaults);
    }

    /**
     * An information row of the stream settings (modifier, enabled, highlighted, icon, title, summary, trailing,
     * onClick): item under the name SettingsRenderer calls (the autostart note shown under the delay row).
     */
    public static void InfoRow(androidx.compose.ui.Modifier modifier, boolean enabled, boolean highlighted, Object icon,
            kotlin.jvm.functions.Function2 title, kotlin.jvm.functions.Function2 summary, Object trailing, Object onClick,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        item(modifier, enabled, highlighted, icon, title, summary, trailing, onClick, composer, changed, defaults);
    }
}
