/*
 * Function3 serving two Compose content lambdas, chosen by the kind byte that each constructor
 * fixes: 0 for the ValueCallback form, 1 for the two-Action form. Kind 0 renders through
 * ComposableRenderer with the stored callback and SwitchColors. Kind 1 remembers a
 * ComposableBinder for the enabled action when enabled is true, then one for the second action,
 * and renders through ButtonRenderer. Both branches read the Composer from v2 and a flags int from
 * v3, and skip to the group end when the composer declines to execute.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.SwitchColors;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda implements Function3 {

    public final byte kind;
    public final boolean enabled;
    public final Function content;
    public final boolean shouldRender;
    public final Object argument;

    @Override
    public final Object invoke(Object v1, Object v2, Object v3) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean shouldOptimize = false;
        Object argument = this.argument;
        Function content = this.content;

        switch (kind) {
            case 0: {
                ValueCallback function3 = (ValueCallback) content;
                SwitchColors composableState = (SwitchColors) argument;
                boolean isEnabled = (Boolean) v1;
                Composer composer = (Composer) v2;
                int flags = (Integer) v3;
                // Bit 0 is passed on as the condition, and processing is requested unless bit 4 is
                // set with bit 0 clear: flags 16 gives mask 16 and false, flags 17 gives true.
                int condition = flags & 1;
                int mask = flags & 17;
                boolean shouldProcess = (mask != 16);
                if (composer.shouldExecute(shouldProcess, condition)) {
                    ComposableRenderer
                            .render(enabled, function3, null, shouldRender, composableState, composer, 0, 76);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                Action actionEnabled = (Action) content;
                Action actionDisabled = (Action) argument;
                RowScope scope = (RowScope) v1;
                Composer composer = (Composer) v2;
                int flags = (Integer) v3;
                // Fails with a NullPointerException when the scope is null; the scope is otherwise
                // unused.
                scope.getClass();
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    if (enabled) {
                        // The two branches open groups with different keys, so the composer can
                        // tell which branch ran.
                        composer.startReplaceGroup(313121911);
                        boolean changed = composer.changed(actionEnabled);
                        Object cached = composer.rememberedValue();
                        // A new binder is made only when the action changed or nothing has been
                        // remembered yet, so one binder instance is reused across recompositions.
                        if (changed || cached == ComposerConstants.EMPTY) {
                            cached = new ComposableBinder(actionEnabled, (byte) 11);
                            composer.updateRememberedValue(cached);
                        }
                        Action activeAction = (Action) cached;
                        ComposableRunner.run(activeAction, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(313209362);
                        composer.endReplaceGroup();
                    }
                    boolean changed = composer.changed(actionDisabled);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == ComposerConstants.EMPTY) {
                        cached = new ComposableBinder(actionDisabled, (byte) 12);
                        composer.updateRememberedValue(cached);
                    }
                    Action activeAction = (Action) cached;
                    ComposableLambdaImpl lambda = ColorScheme2.DEFAULT_CONTENT;
                    ButtonRenderer
                            .render(activeAction, null, shouldRender, null, null, null, null, null, lambda, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Selects the default branch of invoke, with argument holding the second Action.
     */
    public ComposableLambda(boolean enabled, Action content, Action argument, boolean shouldRender) {
        this.kind = 1;
        this.enabled = enabled;
        this.content = content;
        this.argument = argument;
        this.shouldRender = shouldRender;
    }

    /**
     * Selects case 0 of invoke, with argument holding the SwitchColors.
     */
    public ComposableLambda(boolean enabled, ValueCallback content, boolean shouldRender, SwitchColors argument) {
        this.kind = 0;
        this.enabled = enabled;
        this.content = content;
        this.shouldRender = shouldRender;
        this.argument = argument;
    }
}
