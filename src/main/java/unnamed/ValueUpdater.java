// The restart block of CompatUtils' action-and-callback composables: recomposes the one picked by kind with the same arguments.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ValueUpdater extends GroupContent {
    public final Action action;
    public final ValueCallback callback;
    public final int changed;
    public final byte kind;

    public ValueUpdater(Action action, ValueCallback callback, int changed, byte kind) {
        this.action = action;
        this.callback = callback;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * Kind 3: the text of CompatUtils.fourActionPanel's dialog (a content lambda, not a restart block). Inferred from
     * its captures: a single-line outlined text field showing action's value whose edits go to callback.
     */
    public ValueUpdater(Action action, ValueCallback callback) {
        this(action, callback, 0, (byte) 3);
    }

    /** Kind 3's content. */
    @Override
    protected void content(Composer c) {
        Object value = action.invoke();
        // Every argument but value, onValueChange and singleLine (bit 17) at its default.
        TextFields.field(value != null ? value.toString() : "", callback, null, false, false, null, null, null,
                null, null, false, null, null, null, true, 0, 0, null, null, c, 0, 0, 0x3DFFFC);
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        if (kind == 3) {
            return super.invoke(composer, ignored);
        }
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 1) {
            CompatUtils.frequencyPicker(action, callback, (Composer) composer, flags);
        } else {
            CompatUtils.switchDialogRow(action, callback, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
