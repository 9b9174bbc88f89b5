package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Coroutine builders that the app calls under this name. */
public final class ButtonRenderer {
    private ButtonRenderer() {
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return BuildersKt.launch(scope, context, start, block);
    }

    /** launch with the defaults for the arguments whose mask bit is set: bit 1 the context, bit 2 the start. */
    public static Job launchWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    /** Material3 TextButton; the interaction source is left at its default. */
    public static void render(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content,
                composer, changed, defaults);
    }

    /** Material3 TextButton; border, content padding and interaction source are left at their defaults. */
    public static void render(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, null, null, null, content,
                composer, changed, defaults);
    }

    /** activity-compose BackHandler: onBack runs on a back press while enabled. */
    public static void render(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    // ---- The connection form's CDN and SRT listener rules (StreamViewModel) ----

    /** The RTMP CDNs whose ingest needs a login and a password: plain RTMP auth, Akamai and LLNW. */
    public static boolean needsCredentials(PlatformType cdn) {
        return cdn == PlatformType.RTMP || cdn == PlatformType.AKAMAI || cdn == PlatformType.LLNW;
    }

    /** The CDN picker's index of a CDN (the picker lists them in PlatformType order). */
    public static int defaultOption(PlatformType cdn) {
        return cdn.ordinal();
    }

    /** An SRT listener's number of connections, kept to the form's range 1..10. */
    public static int mapCongestionControl(int connections) {
        return Math.max(1, Math.min(10, connections));
    }

    /** launch with the defaults for the arguments whose mask bit is set (bit 1 the context, bit 2 the start). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launchWithDefaults(scope, context, start, block, mask);
    }

    /** The same material3 TextButton under the name the dialog lambdas call (ComposeLambda). */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        render(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /** launch with the defaults for the arguments whose mask bit is set (bit 1 the context, bit 2 the start). */
    public static Job launchJob(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launchWithDefaults(scope, context, start, block, mask);
    }
    /** The same material3 TextButton under the name the recorder settings dialog calls (ComposeLambda2 kind 13). */
    public static void Button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        render(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /**
     * Runs block(value) in newContext without dispatching, its thread context elements set for the call
     * (kotlinx.coroutines' withContextUndispatched).
     */
    public static Object runUndispatched(CoroutineContext newContext, Object value, Object countOrElement,
            Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.flow.internal.ChannelFlowKt.withContextUndispatched(newContext, value,
                countOrElement, block, continuation);
    }
}
