// Small folding functions that the shrunk build merged into one Function2 with a kind byte.
// Kind 15: the fold step of kotlinx.coroutines' hasCopyableElements (result || the element is a
// CopyableThreadContextElement), which TransformingFlow folds its context with from false.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

public final class ComposeKey implements Function2<Object, Object, Object> {
    public final byte kind;

    public ComposeKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result, Object element) {
        switch (kind) {
            case 15:
                return (Boolean) result || element instanceof CopyableThreadContextElement;
            default:
                throw new IllegalStateException("No fold function of kind " + kind);
        }
    }
}
