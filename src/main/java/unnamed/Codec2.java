// A composition local as the shrunk build constructs it (default factory, kind): Compose's ProvidableCompositionLocal,
// kind 0 as compositionLocalOf (dynamic, structural equality) and other kinds as staticCompositionLocalOf.
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class Codec2 extends ProvidableCompositionLocal<Object> {
    public final byte kind;

    // Inferred from the instances: kind 0 is the popup test tag and secure flag (ComposeViewUtils), which Compose
    // declares with compositionLocalOf; kind 1 is the typography and the text input interceptor, declared static.
    public Codec2(Function0 defaultFactory, byte kind) {
        super(defaultFactory);
        this.kind = kind;
    }

    /** The value a provider of this local gives: dynamic (held in a state) for kind 0, static otherwise. */
    @Override
    public ProvidedValue<Object> defaultProvidedValue$runtime_release(Object value) {
        if (kind == 0) {
            SnapshotMutationPolicy<Object> policy = SnapshotStateKt.structuralEqualityPolicy();
            return new ProvidedValue<>(this, value, value == null, policy, null, null, true);
        }
        return new ProvidedValue<>(this, value, value == null, null, null, null, false);
    }
}
