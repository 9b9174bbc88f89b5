// Remembered one-argument callbacks of the tuner screen (ComposableContent) that hand a value on to the screen's
// dismiss callback, picked by kind: 1 is the row shown without an active tuner (CompatUtils.drawContent).
package unnamed;

public final class DismissAction implements ValueCallback {
    public final DismissCallback callback;
    public final byte kind;

    public DismissAction(DismissCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 1:
                return callback.invoke(value);
            default:
                throw new IllegalStateException("DismissAction kind " + kind);
        }
    }
}
