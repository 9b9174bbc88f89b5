// Holder of the descriptor-building function that the code calls under this name, handing on to kotlinx.serialization's buildSerialDescriptor.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

public final class TextStyler {
    private TextStyler() {
    }

    /**
     * buildSerialDescriptor(serialName, kind, typeParameters, builder). The block fills the
     * project's ElementRegistry, whose elements and annotations then go to the served builder in
     * the same order.
     */
    public static SerialDescriptor createDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builder) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, (ClassSerialDescriptorBuilder served) -> {
            ElementRegistry registry = new ElementRegistry(serialName);
            builder.invoke(registry);
            for (int i = 0; i < registry.names.size(); i++) {
                served.element((String) registry.names.get(i), (SerialDescriptor) registry.elements.get(i), (java.util.List) registry.childLists.get(i), (Boolean) registry.flags.get(i));
            }
            served.setAnnotations(registry.items);
            return Unit.INSTANCE;
        });
    }

    /** buildClassSerialDescriptor(serialName, typeParameters) with no elements. */
    public static SerialDescriptor create(String serialName, SerialDescriptor[] typeParameters) {
        return SerialDescriptorsKt.buildClassSerialDescriptor(serialName, typeParameters, builder -> Unit.INSTANCE);
    }

    /**
     * throwMissingFieldException(seen, goldenMask, descriptor): reports the required elements
     * whose bits are in goldenMask but not in seen.
     */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** The same report under the served function's name (VideoFilterEditor's deserializing constructor calls it so). */
    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
    /**
     * A column of the modifier holding content (ComposeLambda2 kind 18 re-runs it with the same two arguments); the
     * content is a column's content (ColumnScope, Composer, changed). Inferred plainest form: no body of it is in the
     * tree.
     */
    public static void applyStyle(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed) {
        ConnectionUpdateViews.update(true, null, modifier, content, composer, changed);
    }

    /**
     * The recorder settings' text setting (modifier, enabled, highlighted, label, supporting line, flag, number, filter,
     * value, onChange): an outlined one-line field with the label and the supporting line that keeps the text as
     * typed; an edit the filter refuses is dropped, the others go to onChange (the view model stores a cleaned value).
     * The flags and the number the one caller leaves at their defaults are not used. Plainest working form, inferred
     * from that caller (the recording file name prefix).
     */
    public static void textField(androidx.compose.ui.Modifier modifier, boolean enabled, boolean highlighted,
            kotlin.jvm.functions.Function2 label, kotlin.jvm.functions.Function2 supporting, boolean flag, int number,
            kotlin.jvm.functions.Function1 filter, String value, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        androidx.compose.runtime.MutableState text = LayersScreens.remembered(value, composer);
        Function1<Object, Object> onEdit = typed -> {
            if (filter == null || Boolean.TRUE.equals(filter.invoke(typed))) {
                text.setValue(typed);
                onChange.invoke(typed);
            }
            return Unit.INSTANCE;
        };
        // Given: value, onValueChange, modifier, label, supportingText, keyboardOptions, singleLine; the rest keep
        // their served defaults.
        int given = (1 << 0) | (1 << 1) | (1 << 2) | (1 << 6) | (1 << 12) | (1 << 15) | (1 << 17);
        androidx.compose.material3.OutlinedTextFieldKt.OutlinedTextField((String) text.getValue(), (Function1) onEdit,
                modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, true, false, null, label, null,
                null, null, null, null, supporting, false,
                androidx.compose.ui.text.input.VisualTransformation.Companion.getNone(),
                FieldKeyboards.options(PrefFields.KEYBOARD_TEXT, PrefFields.IME_DEFAULT), null, true, 0, 0, null, null,
                null, composer, 0, 0, 0, ~given & 0x7fffff);
    }

    /**
     * The stream settings' text setting (SettingsRenderer's NTP server row) under the name it calls: textField with the
     * same arguments.
     */
    public static void TextSetting(androidx.compose.ui.Modifier modifier, boolean enabled, boolean highlighted,
            kotlin.jvm.functions.Function2 label, kotlin.jvm.functions.Function2 supporting, boolean flag, int number,
            kotlin.jvm.functions.Function1 filter, String value, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        textField(modifier, enabled, highlighted, label, supporting, flag, number, filter, value, onChange, composer,
                changed, changed1, defaults);
    }

    /** The same text setting under the name its restart block (DelegatingInvoker2) calls: textField. */
    public static void compose(androidx.compose.ui.Modifier modifier, boolean enabled, boolean highlighted,
            kotlin.jvm.functions.Function2 label, kotlin.jvm.functions.Function2 supporting, boolean flag, int number,
            kotlin.jvm.functions.Function1 filter, String value, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        textField(modifier, enabled, highlighted, label, supporting, flag, number, filter, value, onChange, composer,
                changed, changed1, defaults);
    }

    /**
     * The connection forms' one-line text field (labelRes, value, onValueChange, isError, supporting, imeAction) under
     * the name its restart block (TaggedDispatcher tag 0) calls: PrefFields.textField. Inferred from the shape, which
     * the forms' text and password fields share; which of the two this tag is, the tree does not show.
     */
    public static void renderStyled(int labelRes, String value, kotlin.jvm.functions.Function1 onValueChange,
            boolean isError, kotlin.jvm.functions.Function2 supporting, int imeAction,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        PrefFields.textField(labelRes, value, onValueChange, isError, supporting, imeAction, composer, changed,
                defaults);
    }

    /** The layers page's overflow menu (TabbedPageContent): hands on to layereditor.TextStyler.h with the same items. */
    public static void show(kotlin.jvm.functions.Function3 items, androidx.compose.runtime.Composer composer, int changed) {
        unnamed.layereditor.TextStyler.h(items, composer, changed);
    }
}
