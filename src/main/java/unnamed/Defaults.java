package unnamed;

import androidx.collection.ScatterMapKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

// Holder of the hash tables' sizing constants and steps, handing on to androidx.collection's ScatterMap helpers.

public final class Defaults {
    private Defaults() {
    }

    /** The shared control array of a table with no slots. */
    public static final long[] EMPTY_CONTROL = ScatterMapKt.EmptyGroup;

    /** Slot capacity that holds the given number of entries under the load factor. */
    public static int capacityFor(int entries) {
        return ScatterMapKt.unloadedCapacity(entries);
    }

    /** Rounds a capacity up to the form 2^n - 1. */
    public static int tableSizeFor(int requested) {
        return ScatterMapKt.normalizeCapacity(requested);
    }

    /** Number of entries a table of the given capacity may hold before it grows. */
    public static int growthLimit(int capacity) {
        return ScatterMapKt.loadedCapacity(capacity);
    }

    /** Capacity of the next, larger table. */
    public static int grownCapacity(int capacity) {
        return ScatterMapKt.nextCapacity(capacity);
    }

    /** Kotlin's error(message): a failed state check. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The delegated properties of Compose's semantics extensions as the inlined setters read them
     * (Defaults.properties[0]): stateDescription, the property that SemanticsProperties.StateDescription backs.
     */
    public static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SemanticsPropertiesKt.class, "stateDescription",
                    "getStateDescription(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Ljava/lang/String;", 1))
    };
}
