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

    /**
     * throwMissingFieldException(seen, goldenMask, descriptor): reports the required elements
     * whose bits are in goldenMask but not in seen.
     */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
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
}
