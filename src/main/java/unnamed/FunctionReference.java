// The layer editor's bound references to CropViewModel's setters (CropViewModel::updateLayerOrientation); kind picks
// the function, as in the merged decompiled class.
package unnamed;

import kotlin.Unit;

public final class FunctionReference extends FunctionReferenceBase implements ValueCallback {
    public final byte kind;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: ((CropViewModel) this.receiver).updateLayerOrientation(((Number) value).intValue()); break;
            default: throw new IllegalStateException("no layer editor function of kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
