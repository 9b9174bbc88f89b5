// Releases each render target of a role map (the EGL surfaces go before their EglCore).
package unnamed;

import java.util.function.BiConsumer;

public final class TargetReleaser implements BiConsumer {
    public final byte kind;

    public TargetReleaser(byte kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object role, Object target) {
        if (target != null) {
            ((RenderTarget) target).release();
        }
    }
}
