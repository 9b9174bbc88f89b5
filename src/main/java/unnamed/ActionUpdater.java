// The restart block of CompatUtils' two-action composables: recomposes the one picked by kind with the same arguments.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ActionUpdater extends GroupContent {
    public final Action first;
    public final Action second;
    public final int changed;
    public final byte kind;

    public ActionUpdater(Action first, Action second, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * Kind 6: the confirm button of CompatUtils.fourActionPanel's dialog (a content lambda, not a restart block).
     * Inferred from its place and captures: an OK button, enabled unless first gives false, whose click runs second.
     */
    public ActionUpdater(Action first, Action second) {
        this(first, second, 0, (byte) 6);
    }

    /** Kind 6's content. */
    @Override
    protected void content(Composer c) {
        boolean enabled = !Boolean.FALSE.equals(first.invoke());
        ButtonRenderer.button(second, null, enabled, null, null, null, SourceMerger.buttonContent16, c, 805306368, 506);
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        if (kind == 6) {
            return super.invoke(composer, ignored);
        }
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 2:
                CompatUtils.clickableRow(first, second, (Composer) composer, flags);
                break;
            case 3:
                CompatUtils.switchWithCaption(first, second, (Composer) composer, flags);
                break;
            case 4:
                CompatUtils.toggleRow(first, second, (Composer) composer, flags);
                break;
            default:
                CompatUtils.actionPanel(first, second, (Composer) composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
