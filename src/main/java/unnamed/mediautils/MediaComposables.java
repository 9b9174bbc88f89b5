/*
 * Static wrappers that let the package's Kotlin code call served Compose composables and effects.
 * Each wrapper forwards the caller's composer and changed flags, and sometimes a defaults mask, to
 * one library function. The only shared state is the Scaffold method handle, resolved when the
 * class loads.
 */
package unnamed.mediautils;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import java.lang.invoke.MethodHandle;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import unnamed.streamerutils2.DialogDefaults;
import unnamed.ServedHandles;

/** Served composables that MediaUtils.kt calls, called as composables (with the composer and changed flags). */
public final class MediaComposables {
    /**
     * Scaffold's JVM name carries Kotlin's value-class suffix, so it is looked up once by name and
     * exact type. The invokeExact call in scaffold must match this type: a void return and
     * thirteen parameters.
     */
    private static final MethodHandle SCAFFOLD = ServedHandles.find(ScaffoldKt.class, "Scaffold-TvnljyQ", void.class,
            Modifier.class, Function2.class, Function2.class, Function2.class, Function2.class, int.class, long.class,
            long.class, WindowInsets.class, Function3.class, Composer.class, int.class, int.class);

    private MediaComposables() {
    }

    /** activity-compose's BackHandler(enabled, onBack). */
    @SuppressWarnings("unchecked")
    public static void backHandler(boolean enabled, Function0<?> onBack, Composer composer, int changed, int defaults) {
        // The cast only changes the static type, so a wrong lambda type is not caught here.
        BackHandlerKt.BackHandler(enabled, (Function0<kotlin.Unit>) onBack, composer, changed, defaults);
    }

    /** CompositionLocalProvider(value, content). */
    @SuppressWarnings("unchecked")
    public static void provideLocal(ProvidedValue<?> value, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2<Composer, Integer, kotlin.Unit>) content, composer, changed);
    }

    /** DisposableEffect(key) { effect }. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void disposableEffect(Object key, Function1 effect, Composer composer, int changed) {
        EffectsKt.DisposableEffect(key, effect, composer, changed);
    }

    /** LaunchedEffect(key) { block }. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void launchedEffect(Object key, Function2 block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key, block, composer, changed);
    }

    /** flow.collectAsState(initial) in the composition's context. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static State<Object> collectAsState(Flow flow, Object initial, Composer composer, int changed) {
        // The mask 0x7e keeps bits 1 to 6 of changed and clears bit 0 and every higher bit before
        // the flags are passed on.
        return SnapshotStateKt.collectAsState(flow, initial, EmptyCoroutineContext.INSTANCE, composer, changed & 0x7e, 2);
    }

    /** rememberUpdatedState(value). */
    public static State<Object> rememberUpdatedState(Object value, Composer composer, int changed) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, changed);
    }

    /** rememberLazyListState() at the first item. */
    public static LazyListState rememberLazyListState(Composer composer) {
        // The first visible item index and its offset are both 0. In the defaults mask 3, bits 0
        // and 1 are set, so the library uses its own defaults for those two arguments.
        return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }

    /**
     * material3 OutlinedTextField(String) with a value, its change callback, a modifier, a label, keyboard options
     * and singleLine given; every other argument keeps its default.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void outlinedTextField(String value, Function1 onValueChange, Modifier modifier, Function2 label,
            KeyboardOptions keyboardOptions, boolean singleLine, Composer composer) {
        // A set bit leaves that argument at its default. Clearing bits 0, 1, 2, 6, 15 and 17 marks
        // value, onValueChange, modifier, label, keyboardOptions and singleLine as given. Masking
        // with 0x7fffff keeps one bit for each of the 23 parameters, so the mask becomes 0x7fffff
        // - 0x28047 = 0x7d7fb8.
        int defaults = ~((1 << 0) | (1 << 1) | (1 << 2) | (1 << 6) | (1 << 15) | (1 << 17));
        // Bit 2 is cleared, so the callee uses whatever modifier is passed; a null modifier must
        // therefore become the empty Modifier.Companion first.
        if (modifier == null) {
            modifier = Modifier.Companion;
        }
        // The literal true, false, null and 0 arguments only fill slots whose defaults bit stays
        // set, so the callee replaces them with its defaults. The three changed words are all 0.
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, true, false, null, label, null, null,
                null, null, null, null, false, null, keyboardOptions, null, singleLine, 0, 0, null, null, null,
                composer, 0, 0, 0, defaults & 0x7fffff);
    }

    /** material3 AlertDialog; the tonal elevation, which the callers don't pass, stays at its default. */
    @SuppressWarnings("rawtypes")
    public static void alertDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor,
            long iconContentColor, long titleContentColor, long textContentColor, DialogProperties properties,
            Composer composer, int changed, int changed1, int defaults) {
        // Bit 12 is the thirteenth argument, tonalElevation. Setting it makes the 0f placeholder
        // fall back to the default.
        DialogDefaults.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
                containerColor, iconContentColor, titleContentColor, textContentColor, 0f, properties, composer, changed,
                changed1, defaults | (1 << 12));
    }

    /** material3 Scaffold with every argument given as the caller passes it. */
    @SuppressWarnings("rawtypes")
    public static void scaffold(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost,
            Function2 floatingActionButton, int fabPosition, long containerColor, long contentColor,
            WindowInsets contentWindowInsets, Function3 content, Composer composer, int changed, int defaults) {
        try {
            // The arguments' static types must equal the handle's type exactly, or invokeExact
            // throws WrongMethodTypeException.
            SCAFFOLD.invokeExact(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition,
                    containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            // Unchecked exceptions and errors pass through unchanged.
            throw e;
        } catch (Throwable e) {
            // invokeExact declares Throwable, so any checked exception is wrapped in a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
