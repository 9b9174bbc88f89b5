// Base of the states that hold one int, set at construction.
package unnamed;

public abstract class IntStateBase {
    public int value;

    public IntStateBase(int value) {
        this.value = value;
    }
}
