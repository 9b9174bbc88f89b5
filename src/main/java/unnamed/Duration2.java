package unnamed;

/**
 * A duration value split into its tenth and the remainder.
 */
public final class Duration2
{
    /**
     * Duration used as the infinite value.
     */
    public static final Duration2 INFINITE = new Duration2(4611686018427387903L, true);


    /**
     * Value divided by 10
     */
    public final long ticks;

    /**
     * Value modulo 10
     */
    public final long remainder;

    /**
     * Creates a Duration from a raw value.
     *
     * @param value raw duration value.
     */
    public Duration2(long value, boolean infinite)
    {
        // The infinite flag is not stored. Division truncates: 1234 gives 123 and 4, -15 gives -1
        // and -5.
        ticks = value/10;
        remainder = value%10;
    }
}
