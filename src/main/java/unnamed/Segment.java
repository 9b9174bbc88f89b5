// The GroupingFormatter that writes one segment: GroupingFormatter casts itself to it to write or measure each division.
package unnamed;

public abstract class Segment extends GroupingFormatter {
    // Writes the division at index of series into builder (nothing is written when builder is null) and returns the
    // number of characters it takes.
    public abstract int formatSegment(int index, StringBuilder builder, IpAddressPrefix series);
}
