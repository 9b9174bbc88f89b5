/*
 * Lazy value with no synchronization: the first getValue call runs the Action stored in
 * initializer and caches its result.
 */
package unnamed;

import java.io.Serializable;
import kotlin.Lazy;

public final class UnsafeLazy implements Serializable, Lazy {
    public Object initializer;
    public Object value;
    public final byte kind;

    public UnsafeLazy(byte b) {
        this.kind = b;
    }

    @Override // unnamed.Lazy
    public boolean isInitialized() {
        // A value equal to the UNINITIALIZED sentinel means the initializer has not yet run; a
        // cached null still counts as initialized.
        return this.value != CompositionKeys.UNINITIALIZED;
    }

    @Override // unnamed.Lazy
    public Object getValue() {
        Object objB = this.value;
        if (objB == CompositionKeys.UNINITIALIZED) {
            Action action = (Action) this.initializer;
            action.getClass();
            objB = action.invoke();
            this.value = objB;
            // Clearing the initializer releases whatever it references once the value is cached.
            this.initializer = null;
        }
        return objB;
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 1:
                // Only kind 1 uses the lazy-aware text; it never forces initialization, because
                // isInitialized is checked first.
                return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
            default:
                return super.toString();
        }
    }
}
