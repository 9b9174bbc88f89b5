// The layer editor's bound references to CropViewModel's int setters (viewModel::updateWebDrawIndex, ...); kind picks
// the setter, as in the merged decompiled class.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayerMethodRef extends FunctionReferenceBase implements Function1<Object, Object> {
    public final byte kind;

    public LayerMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        CropViewModel viewModel = (CropViewModel) this.receiver;
        switch (this.kind) {
            case 21: viewModel.updateWebDrawIndex(((Number) value).intValue()); break;
            case 22: viewModel.updateLayerOrientation(((Number) value).intValue()); break;
            default: throw new IllegalStateException("no layer editor setter of kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
