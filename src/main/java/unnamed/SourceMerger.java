// Holder of the app's composable-singleton lambdas under the name the screens call (the dialog button labels of
// CompatUtils' dialogs, ComposeLambda's button kinds).
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.softvelum.larixbroadcaster.web.R;

public final class SourceMerger {
    private SourceMerger() {
    }

    /** Confirm button of CompatUtils.actionPanel. */
    public static final ComposableLambdaImpl buttonContent16 = ButtonLabel.of(-1907040216, R.string.ok_action);
    /** The single button of CompatUtils.actionButton. */
    public static final ComposableLambdaImpl buttonContent17 = ButtonLabel.of(-1907040217, R.string.ok_action);
    /** Dismiss button of CompatUtils.fourActionPanel. */
    public static final ComposableLambdaImpl buttonContent18 = ButtonLabel.of(-1907040218, R.string.cancel_action);
    /** Dismiss button of CompatUtils.clickableRow. */
    public static final ComposableLambdaImpl buttonContent20 = ButtonLabel.of(-1907040220, R.string.cancel_action);
    /** Confirm button of CompatUtils.labelledToggle. */
    public static final ComposableLambdaImpl buttonContent21 = ButtonLabel.of(-1907040221, R.string.ok_action);
    /** Dismiss button of CompatUtils.actionPanel. */
    public static final ComposableLambdaImpl buttonContent22 = ButtonLabel.of(-1907040222, R.string.cancel_action);
    /** Confirm button of CompatUtils.clickableRow. */
    public static final ComposableLambdaImpl buttonContent23 = ButtonLabel.of(-1907040223, R.string.ok_action);

    /** Arrangement.Top, the column arrangement of the camera settings screen. */
    public static final androidx.compose.foundation.layout.Arrangement.Vertical topArrangement =
            androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();

    /** rememberScrollState(initial = 0). */
    public static androidx.compose.foundation.ScrollState rememberScroll(androidx.compose.runtime.Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** modifier.verticalScroll(state), the other parameters at their defaults. */
    public static androidx.compose.ui.Modifier verticalScroll(androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.ScrollState state) {
        return androidx.compose.foundation.ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    /** material3 Icon's default size (24.dp), as PainterHelper sizes an icon without an intrinsic size. */
    public static final float iconSize = 24.0F;

    /** LaunchedEffect(key) { block }: the update screen's effect once its permission is granted (CameraHelper). */
    public static void launchEffect(kotlin.jvm.functions.Function2 block, androidx.compose.runtime.Composer composer,
            Object key) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /**
     * The success result that resumes a waiter on a completed job (ContinuationResumer): the value the job's final state
     * holds, unboxed as kotlinx.coroutines' unboxState does (a success Result is the value itself).
     */
    public static Object wrapSuccess(Object state) {
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }

    /** LaunchedEffect(key) { block } under the name the recorder settings screen calls: hands on to launchEffect. */
    public static void launch(kotlin.jvm.functions.Function2 block, androidx.compose.runtime.Composer composer, Object key) {
        launchEffect(block, composer, key);
    }

    /**
     * modifier.clickable(enabled, onClickLabel, role = null, onClick), as the settings row (ContentRenderer2) merges
     * its click into its modifier; the mask it passes is not needed with every argument given.
     */
    public static androidx.compose.ui.Modifier merge(androidx.compose.ui.Modifier modifier, boolean enabled,
            String onClickLabel, kotlin.jvm.functions.Function0 onClick, int mask) {
        return unnamed.broadcastuihelpers.BroadcastComposables.DpModifiers.clickable(modifier, enabled, onClickLabel,
                onClick);
    }

    /** The settings row's trailing content when it has none to show (ContentRenderer2 with clip on): draws nothing. */
    public static final kotlin.jvm.functions.Function3 EMPTY_PAINTER = new ComposableLambdaImpl(-1412733001, false,
            (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, composer, changed) -> kotlin.Unit.INSTANCE);

    /** The settings row's horizontal arrangement: the served Arrangement.Start. */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal DEFAULT_ARRANGEMENT =
            androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();

    /** Arrangement.Top under the name the recording settings column reads. */
    public static final androidx.compose.foundation.layout.Arrangement.Vertical TOP = topArrangement;

    /** modifier.verticalScroll(state) under the name the recording settings body calls: hands on to verticalScroll. */
    public static androidx.compose.ui.Modifier withScroll(androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.ScrollState state) {
        return verticalScroll(modifier, state);
    }
}
