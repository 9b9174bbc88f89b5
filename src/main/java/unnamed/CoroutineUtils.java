package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Library steps that the code calls under this name: Kotlin's Result handling and null checks, and
 * Compose's mutableStateOf (with the structural equality policy, as mutableStateOf(value) in Kotlin).
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** Throws the failure that a resumed continuation carries; a success value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The Result value that carries the given failure. */
    public static Object wrapFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static MutableState stateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static MutableState createMutableState(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Compose's rememberUpdatedState: a state that always holds the latest value passed. */
    public static MutableState scopeFor(Object value, androidx.compose.runtime.Composer composer) {
        return (MutableState) SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** kotlinx-datetime's TimeZone.currentSystemDefault(). */
    public static kotlinx.datetime.TimeZone currentZone() {
        return kotlinx.datetime.TimeZone.Companion.currentSystemDefault();
    }

    /**
     * A clickable settings row with a title (modifier, enabled, title, onClick), handing on to RecordComposables.clickRow.
     * Bit 1 of defaults leaves enabled at its default, true.
     */
    public static void ActionItem(androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function2 title,
            kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 2) != 0 || enabled;
        unnamed.lifecycleutils.RecordComposables.clickRow(title, null, isEnabled, onClick, composer);
    }

    /**
     * The content of a value provider (ComposeLambda kinds 10, 11 and its default): a Text of the value it gives,
     * nothing when it gives none (inferred plainest form; the callers pass only the provider).
     */
    public static void renderContent(CacheSettings target, androidx.compose.runtime.Composer composer, int changed) {
        Object value = target.invoke();
        if (value != null) {
            TextComposable.text(String.valueOf(value), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                    0, 262142);
        }
    }

    /**
     * A section's content slot (content, modifier, arrangement): the content in a column of the modifier, arranged
     * top to bottom (a null modifier or arrangement takes its default). Inferred plainest form from its one caller,
     * ComposableContent2, which passes a content lambda taking a column scope and leaves both others null.
     */
    public static void invokeComposable(kotlin.jvm.functions.Function3 content, androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.runtime.Composer composer,
            int changed) {
        androidx.compose.foundation.layout.ColumnKt.Column(
                modifier != null ? modifier : androidx.compose.ui.Modifier.Companion,
                arrangement != null ? arrangement : androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                androidx.compose.ui.Alignment.Companion.getStart(), content, composer, 0, 0);
    }

    /** The same clickable settings row as ActionItem under the name the recorder settings screen calls. */
    public static void showRow(androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function2 title,
            kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ActionItem(modifier, enabled, title, onClick, composer, changed, defaults);
    }
}
