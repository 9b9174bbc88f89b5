/*
 * Wraps a read of an OffsetState as an Action that returns a Boolean; both kinds perform the same
 * test.
 */
package unnamed;

public final class IsFiniteCheck implements Action {
    public final byte kind;
    public final OffsetState source;

    public IsFiniteCheck(OffsetState source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    // True unless both packed halves are NaN (the unspecified value).
    @Override
    public final Object invoke() {
        OffsetState source = this.source;
        switch (this.kind) {
            case 0:
                // The mask clears the sign bit of each 32-bit half, so a NaN of either sign still
                // matches.
                return (0x7fffffff7fffffffL & source.get()) != 9205357640488583168L;
            default:
                return (0x7fffffff7fffffffL & source.get()) != 9205357640488583168L;
        }
    }
}
