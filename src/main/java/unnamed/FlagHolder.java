/*
 * Turns an int into a boolean, true for any nonzero value.
 */
package unnamed;

public final class FlagHolder {
    
    public final boolean value;

    public FlagHolder(int value) {
        this.value = value != 0;
    }
}
