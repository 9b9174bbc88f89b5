package unnamed;

/**
 * Base of actions that carry the kind key they were built with.
 */
public abstract class ActionBase {
    public final byte kind;

    public ActionBase(byte kind) {
        this.kind = kind;
    }

    /**
     * The settings list row as the bitrate screen calls it (ActionBase.selectorRow): the title and the current
     * value's summary, then one radio row per value (labelled by labels at the same index); a click hands that value
     * to onChange (a one-argument function). Modifier, enabled, the icon and the trailing slot keep their defaults.
     */
    public static void selectorRow(androidx.compose.ui.Modifier modifier, boolean enabled, boolean highlighted,
            kotlin.jvm.functions.Function2 title, boolean showSummary, kotlin.jvm.functions.Function2 summary,
            Object value, java.util.List values, java.util.List labels, Object trailing, Object onChange,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-1404720247);
        if (title != null) {
            title.invoke(composer, 0);
        }
        if (summary != null) {
            summary.invoke(composer, 0);
        }
        kotlin.jvm.functions.Function1 select = (kotlin.jvm.functions.Function1) onChange;
        for (int i = 0; i < values.size(); i++) {
            Object entryValue = values.get(i);
            boolean isSelected = entryValue != null && entryValue.equals(value);
            kotlin.jvm.functions.Function0<kotlin.Unit> click = () -> {
                select.invoke(entryValue);
                return kotlin.Unit.INSTANCE;
            };
            composer.startMovableGroup(-1404720248, entryValue);
            kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> radio = (c, ch) -> {
                androidx.compose.material3.RadioButtonKt.RadioButton(isSelected, click, null, true, null, null, c, 0,
                        0x3C);
                return kotlin.Unit.INSTANCE;
            };
            androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem(
                    IntParser.textLabel(String.valueOf(i < labels.size() ? labels.get(i) : entryValue)), click, null,
                    radio, null, true, null, null, null, composer, 0, 0x1D4);
            composer.endMovableGroup();
        }
        composer.endReplaceGroup();
    }

    /** A settings row that only shows a description (its text composable); every other slot keeps its default. */
    public static void descriptionRow(androidx.compose.ui.Modifier modifier, boolean enabled, boolean highlighted,
            Object icon, kotlin.jvm.functions.Function2 description, Object summary, Object trailing, Object onClick,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1404720249);
        if (description != null) {
            description.invoke(composer, 0);
        }
        composer.endReplaceGroup();
    }
}
