package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;

/**
 * Base of the decompiled function references (Kotlin's FunctionReferenceImpl): the referenced
 * function's owner, name and JVM signature, its arity and bound receiver. Two references are equal
 * when they name the same function on the same receiver, as in Kotlin. It implements FunctionBase
 * with its type argument so that a subclass can also implement Function0..Function3 from Java.
 */
public abstract class FunctionReferenceBase extends CallableReference implements FunctionBase<Object> {
    private final int arity;
    private final int flags;

    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        this(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // Bit 0 of flags marks a top-level function, whose owner is a file facade, not a class.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public int getArity() {
        return arity;
    }

    /** Without kotlin-reflect a reference stands for itself. */
    @Override
    protected KCallable computeReflected() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FunctionReferenceBase)) {
            return false;
        }
        FunctionReferenceBase that = (FunctionReferenceBase) other;
        return getName().equals(that.getName()) && getSignature().equals(that.getSignature())
                && flags == that.flags && arity == that.arity
                && Intrinsics.areEqual(getBoundReceiver(), that.getBoundReceiver())
                && Intrinsics.areEqual(getOwner(), that.getOwner());
    }

    @Override
    public int hashCode() {
        return ((getOwner() == null ? 0 : getOwner().hashCode() * 31) + getName().hashCode()) * 31 + getSignature().hashCode();
    }

    @Override
    public String toString() {
        return "<init>".equals(getName()) ? "constructor (Kotlin reflection is not available)"
                : "function " + getName() + " (Kotlin reflection is not available)";
    }
}
