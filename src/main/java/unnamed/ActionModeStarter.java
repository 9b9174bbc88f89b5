// Result of the text toolbar's effect in ActionModeInvalidator kind 3: that effect starts the holder's read observer, and disposing it stops and clears the observer.
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class ActionModeStarter implements DisposableEffectResult {
    public final ViewHolder holder;
    public final byte kind;

    public ActionModeStarter(ViewHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        // Inferred from the only caller (kind 3, right after session.start()): the effect's end undoes the start and
        // drops the reads it recorded.
        holder.session.stop();
        holder.session.clear();
    }
}
