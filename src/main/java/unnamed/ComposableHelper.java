/*
 * Renders a Surface from a Scheduler's action and modifier, with content from a remembered lambda.
 * It then registers a ScopeUpdater holding the same scheduler and flags so the runtime can run it
 * again.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

public final class ComposableHelper {
    public static final ComposableHelper INSTANCE = new ComposableHelper();

    public final void renderContent(Scheduler scheduler, mi composer, int i) {
        composer.a0(1565826668);
        // Adds bit 4 or bit 2 to the incoming flags i, depending on what f returns for the
        // scheduler.
        int i2 = (composer.f(scheduler) ? 4 : 2) | i;
        if (composer.Q(i2 & 1, (i2 & 3) != 2)) {
            ComposableLambdaFactory.Surface((Action) scheduler.action, (UiModifier) scheduler.modifier, ComposableLambdaFactory.rememberComposableLambda(1163527043, new sb(scheduler, (byte) 2), composer), composer, 384);
        } else {
            composer.T();
        }
        ScopeUpdateScope endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScopeUpdater(this, scheduler, i, (byte) 14));
        }
    }
}
