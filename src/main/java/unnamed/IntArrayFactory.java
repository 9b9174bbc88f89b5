/*
 * IntFunction that works as an array generator: every kind value, including unlisted ones, returns
 * a new Integer array of the requested length, so kind never changes the result.
 */
package unnamed;

import java.util.function.IntFunction;

public final class IntArrayFactory implements IntFunction {
    public final byte kind;

    public IntArrayFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(int length) {
        switch (kind) {
            case 0:
                return new Integer[length];
            case 1:
                return new Integer[length];
            default:
                return new Integer[length];
        }
    }
}
