// The filter editor's bound references to FilterCallbacks' field setters (FilterCallbacks::onNameChange, ...);
// kind picks the setter, as in the merged decompiled class.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument function bound to a FilterCallbacks receiver; the kind stored at construction
 * picks which setter every call goes to, and the argument is forwarded after a cast.
 */
public final class BoundFunctionReference extends FunctionReferenceBase implements Function1<Object, Object> {
    public final byte kind;

    /**
     * arity, owner, name, signature and flags go to the base class unchanged; only kind is kept
     * here, and it is not checked until invoke runs.
     */
    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        FilterCallbacks callbacks = (FilterCallbacks) this.receiver;
        switch (this.kind) {
            case 6: callbacks.onRRChange((String) value); break;
            case 7: callbacks.onRGChange((String) value); break;
            case 8: callbacks.onRBChange((String) value); break;
            case 9: callbacks.onGRChange((String) value); break;
            case 10: callbacks.onGGChange((String) value); break;
            case 11: callbacks.onGBChange((String) value); break;
            case 12: callbacks.onBRChange((String) value); break;
            case 13: callbacks.onBGChange((String) value); break;
            case 14: callbacks.onBBChange((String) value); break;
            case 15: callbacks.onNameChange((String) value); break;
            // Kinds 16 and 17 take any Number and pass its intValue, so 2.7 becomes 2; every other
            // kind casts the argument to String, and an argument of the wrong type throws
            // ClassCastException.
            case 16: callbacks.onTypeChange(((Number) value).intValue()); break;
            case 17: callbacks.onDrawOnChange(((Number) value).intValue()); break;
            case 18: callbacks.onRChange((String) value); break;
            case 19: callbacks.onGChange((String) value); break;
            case 20: callbacks.onBChange((String) value); break;
            // A kind outside 6..20 is accepted by the constructor and fails only when invoked.
            default: throw new IllegalStateException("no filter setter of kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
