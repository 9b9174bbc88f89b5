package unnamed;

public interface TimestampMapper {
    /**
     * Implementations derive a timestamp from the input, base resolution, layout direction and
     * delay.
     */
    public long mapTimestamp(TimeBase baseResolution, long input, LayoutDirection layoutDirection, long delay);
}
