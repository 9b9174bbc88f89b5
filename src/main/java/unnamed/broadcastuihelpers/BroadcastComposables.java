// Served composables that BroadcastUiHelpers.kt's holders hand on to, called as composables (with the composer and
// changed flags, which only Java sees in their signatures).
package unnamed.broadcastuihelpers;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TransitionState;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import java.lang.invoke.MethodHandle;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ServedHandles;

/**
 * Static helpers that let Java call Compose functions; each passes the composer and the changed or
 * default bit masks that a Compose call takes, so callers only supply the visible arguments.
 */
public final class BroadcastComposables {
    /**
     * Static final, so the handle is looked up once when the class initializes and each call to
     * surface only invokes it; the parameter list must match Surface's JVM signature exactly,
     * because invokeExact checks it.
     */
    private static final MethodHandle SURFACE = ServedHandles.find(SurfaceKt.class, "Surface-T9BRK9s", void.class,
            Modifier.class, Shape.class, long.class, long.class, float.class, float.class, BorderStroke.class,
            Function2.class, Composer.class, int.class, int.class);
    /**
     * Looked up once at class initialization like SURFACE; long is the packed Color and the last
     * int is the changed mask.
     */
    private static final MethodHandle PROVIDE_CONTENT_COLOR_TEXT_STYLE = ServedHandles.find(
            ProvideContentColorTextStyleKt.class, "ProvideContentColorTextStyle-3J-VO9M", void.class, long.class,
            TextStyle.class, Function2.class, Composer.class, int.class);

    /**
     * Only static members, so no instance is ever made.
     */
    private BroadcastComposables() {
    }

    /**
     * Returns rather than throws so that callers can write "throw rethrow(e)" and the compiler
     * sees the catch block end.
     */
    private static RuntimeException rethrow(Throwable e) {
        // A RuntimeException from the invoked function is rethrown as it is, keeping its type for
        // the caller.
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }
        // Errors such as OutOfMemoryError propagate unchanged instead of being wrapped.
        if (e instanceof Error) {
            throw (Error) e;
        }
        // Any other Throwable, a checked exception that invokeExact's signature allows, is wrapped
        // so the helpers need no throws clause.
        return new RuntimeException(e);
    }

    /** The coroutine scope rememberCoroutineScope remembers: cancelled when it leaves the composition. */
    public static Object createCompositionScope(Composer composer) {
        // Called with no extra context, so the scope runs on the composition's own dispatcher;
        // Object is returned so callers need not import the coroutine types.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** SideEffect(effect). */
    @SuppressWarnings("unchecked")
    public static void sideEffect(Function0<?> effect, Composer composer) {
        // The trailing 0 is the changed mask, so Compose treats the effect argument as unknown.
        EffectsKt.SideEffect((Function0<kotlin.Unit>) effect, composer, 0);
    }

    /** DisposableEffect(key) { effect }. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        // Changed mask 0; the effect is disposed and rerun whenever key changes between
        // compositions.
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** DisposableEffect(key1, key2) { effect }. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void disposableEffect(Object key1, Object key2, Function1 effect, Composer composer) {
        // Changed mask 0; a change in either key disposes and reruns the effect.
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    /** rememberTransition(transitionState, label). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Transition rememberTransition(TransitionState state, String label, Composer composer, int changed) {
        // The trailing 0 is the default mask, so both state and label are taken as given.
        return TransitionKt.rememberTransition(state, label, composer, changed, 0);
    }

    /** transition.animateValue's animation: createTransitionAnimation(initial, target, spec, converter). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static State createAnimation(Transition transition, Object initial, Object target, FiniteAnimationSpec spec,
            TwoWayConverter converter, Composer composer, int changed) {
        // The label is fixed as "FloatAnimation" for every animation made here, whatever the
        // converter's type.
        return TransitionKt.createTransitionAnimation(transition, initial, target, spec, converter, "FloatAnimation", composer,
                changed);
    }

    /** Surface(modifier, shape, color, contentColor, shadowElevation = elevation, content). */
    public static void surface(Modifier modifier, Shape shape, long color, long contentColor, float elevation,
            Function2 content, Composer composer, int defaults) {
        // only contentColor may be left to its default (bit 3); tonal elevation and border always are
        int mask = (defaults & 8) | (1 << 4) | (1 << 6);
        // invokeExact declares Throwable, so the call must be caught even though Surface throws no
        // checked exception.
        try {
            // The null is cast to BorderStroke and the literal is written 0.0F because invokeExact
            // matches the static argument types against the handle; a bare null or a double would
            // fail with WrongMethodTypeException. Changed is passed as 0. With defaults 8 the mask
            // is 8|16|64 = 88; with defaults 0 it is 80, so contentColor is used as given.
            SURFACE.invokeExact(modifier, shape, color, contentColor, 0.0F, elevation, (BorderStroke) null, content, composer,
                    0, mask);
        } catch (Throwable e) {
            // Unwraps or wraps the failure through rethrow.
            throw rethrow(e);
        }
    }

    /** ProvideTextStyle(style, content). */
    @SuppressWarnings("unchecked")
    public static void provideTextStyle(TextStyle style, Function2 content, Composer composer, int changed) {
        // The content lambda is cast to the Unit-returning Function2 type that ProvideTextStyle
        // declares; the raw Function2 callers pass carries no type arguments.
        TextKt.ProvideTextStyle(style, (Function2<? super Composer, ? super Integer, kotlin.Unit>) content, composer, changed);
    }

    /** material3's ProvideContentColorTextStyle(contentColor, textStyle, content). */
    public static void provideContentColorTextStyle(long color, TextStyle style, Function2 content, Composer composer,
            int changed) {
        try {
            // Arguments match the handle type declared above exactly; a long colour keeps the call
            // from boxing it into a Color.
            PROVIDE_CONTENT_COLOR_TEXT_STYLE.invokeExact(color, style, content, composer, changed);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            Composer composer, int changed) {
        // Called directly, since its parameters are plain Compose types.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** stateHolder.SaveableStateProvider(key, content). */
    @SuppressWarnings("unchecked")
    public static void saveableStateProvider(SaveableStateHolder holder, Object key, Function2 content, Composer composer,
            int changed) {
        // Content composed under this key keeps its saved state when it leaves and later returns
        // to the composition with the same key.
        holder.SaveableStateProvider(key, (Function2<? super Composer, ? super Integer, kotlin.Unit>) content, composer,
                changed);
    }

    /** itemProvider.Item(index, key). */
    public static void item(LazyLayoutItemProvider provider, int index, Object key, Composer composer, int changed) {
        // Composes the provider's item at index; the key ties the item's state to it.
        provider.Item(index, key, composer, changed);
    }

    /** A material3 token's TextStyle in the current typography. */
    public static TextStyle typographyOf(androidx.compose.material3.tokens.TypographyKeyTokens token, Composer composer) {
        // Changed mask 0; the style comes from the MaterialTheme typography in scope at the
        // composer.
        return androidx.compose.material3.TypographyKt.getValue(token, composer, 0);
    }

    /** A material3 token's Shape in the current shapes. */
    public static Shape shapeOf(androidx.compose.material3.tokens.ShapeKeyTokens token, Composer composer) {
        // Changed mask 0; the shape comes from the MaterialTheme shapes in scope.
        return androidx.compose.material3.ShapesKt.getValue(token, composer, 0);
    }

    /** rememberSaveable(*inputs) { init() } with the auto saver. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer) {
        // The default mask 6 (bits 1 and 2) leaves the saver and key to their defaults, so the
        // null values passed for them are ignored: the auto saver and a key from the call site are
        // used. Changed mask 0.
        return androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(inputs, (androidx.compose.runtime.saveable.Saver) null, (String) null, (Function0<Object>) init, composer, 0, 6);
    }

    /** Modifier steps whose Dp parameters give them value-class JVM names (size, padding, clickable with a role). */
    public static final class DpModifiers {
        /**
         * Inside the nested class, these handles are looked up only when a DpModifiers method is
         * first used, not when BroadcastComposables loads.
         */
        private static final MethodHandle SIZE = ServedHandles.find(androidx.compose.foundation.layout.SizeKt.class,
                "size-3ABfNKs", Modifier.class, Modifier.class, float.class);
        private static final MethodHandle PADDING = ServedHandles.find(
                androidx.compose.foundation.layout.PaddingKt.class, "padding-qDBjuR0", Modifier.class, Modifier.class,
                float.class, float.class, float.class, float.class);
        /**
         * Role is in the signature even though clickable always passes null for it.
         */
        private static final MethodHandle CLICKABLE = ServedHandles.find(androidx.compose.foundation.ClickableKt.class,
                "clickable-XHw0xAI", Modifier.class, Modifier.class, boolean.class, String.class,
                androidx.compose.ui.semantics.Role.class, Function0.class);

        private DpModifiers() {
        }

        /** modifier.size(size.dp). */
        public static Modifier size(Modifier modifier, float size) {
            try {
                // The (Modifier) cast on the result is part of the exact call type the handle must
                // match.
                return (Modifier) SIZE.invokeExact(modifier, size);
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /** modifier.padding(start.dp, top.dp, end.dp, bottom.dp). */
        public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom) {
            try {
                return (Modifier) PADDING.invokeExact(modifier, start, top, end, bottom);
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /** modifier.clickable(enabled, onClickLabel, role = null, onClick). */
        public static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick) {
            try {
                // The null is cast to Role for the exact type match; with no role, accessibility
                // services get no role for the element.
                return (Modifier) CLICKABLE.invokeExact(modifier, enabled, onClickLabel,
                        (androidx.compose.ui.semantics.Role) null, onClick);
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }
    }

    /** ColorScheme's colour getters, whose Color value class gives them mangled JVM names. */
    public static final class SchemeColors {
        /**
         * A virtual handle takes the ColorScheme receiver as its first argument; the long return
         * type is the packed Color.
         */
        private static final MethodHandle ERROR = ServedHandles.virtual(androidx.compose.material3.ColorScheme.class,
                "getError-0d7_KjU", long.class);
        private static final MethodHandle SECONDARY = ServedHandles.virtual(
                androidx.compose.material3.ColorScheme.class, "getSecondary-0d7_KjU", long.class);

        private SchemeColors() {
        }

        /** colorScheme.error as a packed Color. */
        public static long error(androidx.compose.material3.ColorScheme scheme) {
            try {
                // The (long) cast on the result is needed for invokeExact to match the handle's
                // return type.
                return (long) ERROR.invokeExact(scheme);
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /** colorScheme.secondary as a packed Color. */
        public static long secondary(androidx.compose.material3.ColorScheme scheme) {
            try {
                // Same as error: the receiver goes first and the result is a packed Color long.
                return (long) SECONDARY.invokeExact(scheme);
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }
    }

    /** material3 VerticalDivider, whose Dp and Color parameters give it a mangled JVM name. */
    public static final class Dividers {
        /**
         * The last two int parameters are the changed and default masks, which verticalDivider
         * passes through from its caller.
         */
        private static final MethodHandle VERTICAL_DIVIDER = ServedHandles.find(
                androidx.compose.material3.DividerKt.class, "VerticalDivider-9IZ8Weo", void.class, Modifier.class,
                float.class, long.class, Composer.class, int.class, int.class);

        private Dividers() {
        }

        /** VerticalDivider(modifier, thickness, color) with its changed flags and default mask. */
        public static void verticalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed,
                int defaults) {
            try {
                // Defaults are not adjusted here, so a caller that leaves thickness or color to
                // the theme must set their bits itself.
                VERTICAL_DIVIDER.invokeExact(modifier, thickness, color, composer, changed, defaults);
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }
    }

    /** Arrangement.spacedBy(space.dp), whose Dp parameter gives it a mangled JVM name. */
    public static final class Spacing {
        /**
         * A virtual handle on the Arrangement object, so the call supplies Arrangement.INSTANCE as
         * its receiver.
         */
        private static final MethodHandle SPACED_BY = ServedHandles.virtual(Arrangement.class, "spacedBy-0680j_4",
                Arrangement.HorizontalOrVertical.class, float.class);

        private Spacing() {
        }

        /** Arrangement.spacedBy(space.dp): children space dp apart, for both Row and Column. */
        public static Arrangement.HorizontalOrVertical spacedBy(float space) {
            try {
                // The returned arrangement works for both Row and Column; a space of 0 puts
                // children side by side with no gap.
                return (Arrangement.HorizontalOrVertical) SPACED_BY.invokeExact(Arrangement.INSTANCE, space);
            } catch (Throwable e) {
                // Any failure of the call goes through rethrow like the other handles.
                throw rethrow(e);
            }
        }
    }
}
