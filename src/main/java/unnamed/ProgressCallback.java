// The set-progress action of ActionHandler kind 2's semantics (kind 1): accessibility services move the progress
// to the value they ask for, kept within 0..1; it reports that the action was handled.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ProgressCallback implements Function1<Float, Boolean> {
    public final ProgressSource source;
    public final byte kind;

    public ProgressCallback(ProgressSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Boolean invoke(Float target) {
        float value = Math.max(0.0F, Math.min(1.0F, target));
        source.progress.setFloatValue(value);
        return Boolean.TRUE;
    }
}
