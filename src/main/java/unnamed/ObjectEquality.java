package unnamed;

import com.google.gson.internal.$Gson$Types;
import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and type helpers that the code calls under this name: Kotlin's Intrinsics for values, Gson's
 * $Gson$Types for reflected types.
 */
public final class ObjectEquality {
    private ObjectEquality() {
    }

    // The tuner screen's text slots (ComposableContent), each one string resource (inferred from the row it fills).
    /** Headline while connecting to the tuner server. */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl DIALOG_TITLE_PRIMARY =
            DialogText.of(-1907041101, com.softvelum.larixbroadcaster.web.R.string.connecting);
    /** Supporting text while connecting to the tuner server. */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl DIALOG_TEXT_PRIMARY =
            DialogText.of(-1907041102, com.softvelum.larixbroadcaster.web.R.string.tuner_connecting_text);
    /** Headline of the idle tuner. */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl DIALOG_TITLE_SECONDARY =
            DialogText.of(-1907041103, com.softvelum.larixbroadcaster.web.R.string.pref_fragment_header_tuner);
    /** Supporting text of the idle tuner. */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl DIALOG_TEXT_SECONDARY =
            DialogText.of(-1907041104, com.softvelum.larixbroadcaster.web.R.string.tuner_idle_text);
    /** The idle tuner's action row. */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LABEL =
            DialogText.of(-1907041105, com.softvelum.larixbroadcaster.web.R.string.tuner_sync_license);
    /** Headline of the tuner footer. */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl FOOTER =
            DialogText.of(-1907041106, com.softvelum.larixbroadcaster.web.R.string.pref_fragment_header_tuner);
    /** The presets row. */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl HINT =
            DialogText.of(-1907041107, com.softvelum.larixbroadcaster.web.R.string.tuner_presets);

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int compare(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class<?> rawTypeOf(Type type) {
        return $Gson$Types.getRawType(type);
    }

    public static Class<?> rawType(Type type) {
        return rawTypeOf(type);
    }

    public static boolean typesEqual(Type first, Type second) {
        return $Gson$Types.equals(first, second);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }

    /** Marker of a removed value in a keyed array; such slots are dropped when the array is compacted. */
    public static final Object EMPTY = new Object();

    /** The element names of a type descriptor as a set (kotlinx.serialization's cachedSerialNames), as ComposedTypeSpec compares them. */
    public static java.util.Set<String> typeArgumentsOf(TypeSpec spec) {
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        for (int i = 0; i < spec.getElementCount(); i++) {
            names.add(spec.getElementName(i));
        }
        return names;
    }

    /** Whether two sets of element names are equal. */
    public static boolean sameTypeArguments(Object first, Object second) {
        return areEqual(first, second);
    }

    /** The labeled block that ComposableBlock2 (kind 2) renders its label and content with. */
    public static final LabeledContentRenderer renderer = LabeledContentRenderer.INSTANCE;
}
