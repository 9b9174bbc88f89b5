package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Collection and channel factories, and a few Compose calls, that the code calls under this name. */
public final class ListFactory {
    private ListFactory() {
    }

    /** Channel(capacity); mask bit 2 leaves the overflow policy at SUSPEND, bit 4 leaves out onUndeliveredElement. */
    public static <E> TaskChannel<E> createChannel(int capacity, int mask, kotlin.jvm.functions.Function1<? super E, kotlin.Unit> onUndeliveredElement) {
        return new TaskChannel<>(ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, (mask & 4) != 0 ? null : onUndeliveredElement));
    }

    /** buildList's builder (Kotlin's createListBuilder). */
    public static <E> ListBuilder<E> create() {
        return (ListBuilder<E>) CollectionsKt.<E>createListBuilder();
    }

    /** The read-only list a builder made (Kotlin's build). */
    public static <E> List<E> build(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    /** listOf(vararg elements). */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> fromArray(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> listOfValues(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOf(element): a one-element list. */
    public static <T> List<T> single(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOfOne(T element) {
        return CollectionsKt.listOf(element);
    }

    /** mutableListOf(vararg elements). */
    public static <T> List<T> b0(T[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /** arrayListOf(vararg elements). */
    public static <T> ArrayList<T> arrayListOf(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** Iterable.toList(). */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** Compose's SideEffect: runs effect after every successful composition. */
    public static void effect(Function0 effect, Composer composer, int changed) {
        EffectsKt.SideEffect(effect, composer, changed);
    }

    /** Material3 Checkbox; the interaction source is left at its default. */
    public static void checkboxRow(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            CheckboxColors colors, Composer composer, int changed, int defaults) {
        CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, (MutableInteractionSource) null,
                composer, changed, defaults);
    }

    /** Name of a Compose blend mode given as its Int value, e.g. "SrcOver". */
    public static String blendModeName(int blendMode) {
        return BlendModes.name(blendMode);
    }

    /** modifier.consumeWindowInsets(padding): the body consumes the insets its scaffold padding already holds. */
    public static Modifier withInsets(Modifier modifier, androidx.compose.foundation.layout.PaddingValues padding) {
        return androidx.compose.foundation.layout.WindowInsetsPaddingKt.consumeWindowInsets(modifier, padding);
    }

    /** padding.calculateTopPadding() in dp (the served name is mangled, so it is looked up once). */
    public static float top(androidx.compose.foundation.layout.PaddingValues padding) {
        try {
            return (float) TOP_PADDING.invokeExact(padding);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    private static final java.lang.invoke.MethodHandle TOP_PADDING = ServedHandles.virtual(
            androidx.compose.foundation.layout.PaddingValues.class, "calculateTopPadding-D9Ej5fM", float.class);

    /** listOf(first, second), as a Saver lists what it saves (ResultReducer kind 8). */
    public static List<Object> a0(Object first, Object second) {
        return CollectionsKt.listOf(first, second);
    }

    /** padding.calculateBottomPadding() in dp. */
    public static float bottom(androidx.compose.foundation.layout.PaddingValues padding) {
        return unnamed.composablenames.Paddings.bottom(padding);
    }

    /** modifier.consumeWindowInsets(padding) under the name the recording settings body calls: hands on to withInsets. */
    public static Modifier scoped(Modifier modifier, androidx.compose.foundation.layout.PaddingValues padding) {
        return withInsets(modifier, padding);
    }
}
