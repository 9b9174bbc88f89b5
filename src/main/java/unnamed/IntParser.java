package unnamed;

import kotlin.text.StringsKt;

/** Small text and number helpers the screens and view models call under this name. */
public class IntParser {
    protected IntParser() {
    }

    /** the text shown for a value: its string form, "null" for none (as Kotlin's toString) */
    public static String toText(Object value) {
        return String.valueOf(value);
    }

    /** the text as an int, or defaultValue when it is null or not a decimal int */
    public static int parseOrDefault(int defaultValue, String text) {
        Integer parsed = text == null ? null : StringsKt.toIntOrNull(text);
        return parsed == null ? defaultValue : parsed;
    }

    public static int parse(int defaultValue, String text) {
        return parseOrDefault(defaultValue, text);
    }

    public static int toIntOrDefault(int defaultValue, String text) {
        return parseOrDefault(defaultValue, text);
    }

    /** a stored field that may be null, as the form's (never null) string */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /** null, empty or only whitespace */
    public static boolean isBlank(String text) {
        return text == null || StringsKt.isBlank(text);
    }

    /** the name as shown when it isn't blank */
    public static String displayName(String text) {
        return orEmpty(text);
    }

    /**
     * Whether a connection URL points at a host the licence check singles out (it nags even with a
     * premium licence). The app's list of such hosts isn't in this tree, so the list is empty and no
     * URL is flagged.
     */
    public static boolean isFlaggedUrl(String url) {
        if (url == null) {
            return false;
        }
        String host = android.net.Uri.parse(url).getHost();
        return host != null && FLAGGED_HOSTS.contains(host.toLowerCase(java.util.Locale.ROOT));
    }

    private static final java.util.Set<String> FLAGGED_HOSTS = java.util.Collections.emptySet();

    /** Whether the encoder settings (bitrate mode, profile, B-frames) apply to mime: AVC and HEVC. */
    public static boolean hasEncoderOptions(String mime) {
        return "video/avc".equals(mime) || "video/hevc".equals(mime);
    }

    /** A permission's status as granted or not (accompanist's isGranted); PermissionState.status is already that. */
    public static boolean toBoolean(boolean status) {
        return status;
    }

    /**
     * The Locale a text layer's language tag names (e.g. "de-DE"), or null for "default", a blank tag
     * or one that names no language, where the caller falls back to the device locale.
     */
    public static java.util.Locale localeForTag(String tag) {
        if (tag == null || tag.trim().isEmpty() || tag.equalsIgnoreCase("default")) return null;
        java.util.Locale locale = java.util.Locale.forLanguageTag(tag.trim().replace('_', '-'));
        if (locale.getLanguage().isEmpty()) return null;
        return locale;
    }

    /** A Spacer of the modifier's size (the update screen's gap between its links), handing on to the served Spacer. */
    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Whether a permission's status is granted, under the name the update screen reads it (the same as toBoolean). */
    public static boolean isAvailable(boolean status) {
        return toBoolean(status);
    }

    /**
     * The settings multiple-choice row as the pause-mode screen calls it: the title and one checkbox per value;
     * modifier, enabled and the icon keep their defaults. A click hands the selection with that value added or
     * removed, as a new set, to onChange.
     */
    public static void multiSelector(androidx.compose.ui.Modifier modifier, boolean enabled,
            kotlin.jvm.functions.Function2 title, Object icon, boolean highlighted, java.util.Set selected,
            java.util.List values, java.util.List labels, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1193746221);
        if (title != null) {
            title.invoke(composer, 0);
        }
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            boolean checked = selected.contains(value);
            String label = String.valueOf(i < labels.size() ? labels.get(i) : value);
            kotlin.jvm.functions.Function0<kotlin.Unit> toggle = () -> {
                java.util.LinkedHashSet next = new java.util.LinkedHashSet(selected);
                if (checked) {
                    next.remove(value);
                } else {
                    next.add(value);
                }
                onChange.invoke(next);
                return kotlin.Unit.INSTANCE;
            };
            composer.startMovableGroup(-1193746222, value);
            kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> box = (c, ch) -> {
                ListFactory.checkboxRow(checked, v -> toggle.invoke(), null, true, null, c, 0, 52);
                return kotlin.Unit.INSTANCE;
            };
            androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem(textLabel(label), toggle, null, box, null,
                    true, null, null, null, composer, 0, 0x1D4);
            composer.endMovableGroup();
        }
        composer.endReplaceGroup();
    }

    /** The same multiple-choice row under the name ComposeLambda2's pause-mode selectors call it. */
    public static void ModeSelector(androidx.compose.ui.Modifier modifier, boolean enabled,
            kotlin.jvm.functions.Function2 title, Object icon, boolean highlighted, java.util.Set selected,
            java.util.List values, java.util.List labels, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        multiSelector(modifier, enabled, title, icon, highlighted, selected, values, labels, onChange, composer, changed, defaults);
    }

    /**
     * A titled single choice: the title, then one radio row per label; a click hands the label's index to onSelect
     * (the filter editor's type and draw-on choices).
     */
    public static void choiceList(String title, java.util.List labels, int selected,
            kotlin.jvm.functions.Function1 onSelect, androidx.compose.runtime.Composer composer) {
        composer.startReplaceGroup(-1193746211);
        textLabel(title).invoke(composer, 0);
        for (int i = 0; i < labels.size(); i++) {
            int index = i;
            boolean isSelected = i == selected;
            kotlin.jvm.functions.Function0<kotlin.Unit> select = () -> {
                onSelect.invoke(index);
                return kotlin.Unit.INSTANCE;
            };
            composer.startMovableGroup(-1193746212, index);
            kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> radio = (c, ch) -> {
                androidx.compose.material3.RadioButtonKt.RadioButton(isSelected, select, null, true, null, null, c, 0,
                        0x3C);
                return kotlin.Unit.INSTANCE;
            };
            androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem(textLabel(String.valueOf(labels.get(i))),
                    select, null, radio, null, true, null, null, null, composer, 0, 0x1D4);
            composer.endMovableGroup();
        }
        composer.endReplaceGroup();
    }

    /** A Text of the string with every other Text argument at its default. */
    static kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> textLabel(String text) {
        return (composer, changed) -> {
            Texts.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            return kotlin.Unit.INSTANCE;
        };
    }
    /**
     * LifecycleEventEffect: while in the composition, runs holder's action each time its owner's lifecycle (the
     * composition's LocalLifecycleOwner when it has none) reaches event (ComposeLambda2 kind 9 re-runs it).
     */
    public static void observeLifecycle(LifecycleOwnerHolder holder, LifecycleEvent event,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.lifecycle.LifecycleOwner owner = holder.owner != null ? holder.owner
                : (androidx.lifecycle.LifecycleOwner) composer.consume(
                        androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        watchLifecycle(owner, event, java.util.Collections.singletonList(holder.onEvent), composer);
    }

    /**
     * The same effect for a list of actions (ComposeLambda2 kind 10 re-runs it): on each event of the composition's
     * LocalLifecycleOwner, each element of actions that is an Action runs (inferred: the list holds the callbacks to
     * refresh).
     */
    public static void observeList(java.util.List actions, LifecycleEvent event,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) composer.consume(
                androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        watchLifecycle(owner, event, actions, composer);
    }

    private static void watchLifecycle(androidx.lifecycle.LifecycleOwner owner, LifecycleEvent event,
            java.util.List actions, androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.State current = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(actions,
                composer, 0);
        androidx.compose.runtime.EffectsKt.DisposableEffect(owner, event,
                (kotlin.jvm.functions.Function1<androidx.compose.runtime.DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult>) scope -> {
                    androidx.lifecycle.LifecycleEventObserver observer = (source, served) -> {
                        if (served == event.served) {
                            for (Object action : (java.util.List) current.getValue()) {
                                if (action instanceof Action) {
                                    ((Action) action).invoke();
                                }
                            }
                        }
                    };
                    owner.getLifecycle().addObserver(observer);
                    return new androidx.compose.runtime.DisposableEffectResult() {
                        @Override
                        public void dispose() {
                            owner.getLifecycle().removeObserver(observer);
                        }
                    };
                }, composer, 0);
    }
    /**
     * The process-text items of a text field's context menu for the selected part of text (ComposeLambda2 kind 20, a
     * copy of a Compose 1.9 text-selection internal, addProcessedTextContextMenuItems). The served Compose 1.8.2 has no
     * context-menu builder to add them to, and menu (the kind's first argument) holds no menu items, so nothing is
     * added: the selection's menu shows the served default items only.
     */
    public static void bindSession(DualStore menu, android.content.Context context, boolean editable, String text,
            long selection) {
    }

    /** Whether a permission's status (Input.value()) is granted, as the settings screens test it. */
    public static boolean test(boolean status) {
        return status;
    }

    /**
     * The content of the settings row ContentRenderer2 lays out (in the row's scope): header first, then body over
     * footer in a column that takes the rest of the width, then the trailing painter (given the row scope), behind a
     * vertical divider when drawContent says the trailing part stands apart from the row's own click. Inferred plainest
     * form from that one caller; enabled and the flags are not drawn.
     */
    public static void renderContent(boolean enabled, kotlin.jvm.functions.Function2 header,
            kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function2 body, kotlin.jvm.functions.Function3 painter,
            boolean drawContent, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1412733002);
        if (header != null) {
            header.invoke(composer, 0);
        }
        androidx.compose.foundation.layout.RowScopeInstance row = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> texts = (scope, c, ch) -> {
            if (body != null) {
                body.invoke(c, 0);
            }
            if (footer != null) {
                footer.invoke(c, 0);
            }
            return kotlin.Unit.INSTANCE;
        };
        TextStyler.applyStyle(row.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true), texts, composer, 0);
        if (painter != null) {
            if (drawContent) {
                Widgets.verticalDivider(androidx.compose.ui.Modifier.Companion, 0.0F, 0L, composer, 0, 6);
            }
            painter.invoke(row, composer, 0);
        }
        composer.endReplaceGroup();
    }

    /** PointerStateResolver: the change went up, consumed or not (the served changedToUpIgnoreConsumed). */
    public static boolean isRelease(androidx.compose.ui.input.pointer.PointerInputChange change) {
        return androidx.compose.ui.input.pointer.PointerEventKt.changedToUpIgnoreConsumed(change);
    }

    /** PointerStateResolver: the change went down, consumed or not (the served changedToDownIgnoreConsumed). */
    public static boolean isPress(androidx.compose.ui.input.pointer.PointerInputChange change) {
        return androidx.compose.ui.input.pointer.PointerEventKt.changedToDownIgnoreConsumed(change);
    }
}
