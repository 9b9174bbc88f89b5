/*
 * Maps a segment index to one of three AddressSectionBase lookups chosen by the kind byte, passing
 * the stored flag along: 0 gives the value iterator, 1 the range iterator, any other kind the
 * lowest-or-highest segment.
 */
package unnamed;

import java.util.function.IntFunction;

public final class IntDispatchFunction implements IntFunction {

    public final byte kind;
    public final AddressSectionBase section;
    public final boolean modifiers;

    public IntDispatchFunction(AddressSectionBase section, boolean z, byte b) {
        this.kind = b;
        this.section = section;
        this.modifiers = z;
    }

    @Override
    public final Object apply(int i) {
        byte b = this.kind;
        boolean z = this.modifiers;
        AddressSectionBase section = this.section;
        switch (b) {
            case 0:
                return section.segmentValueIterator(i, z);
            case 1:
                return section.segmentRangeIterator(i, z);
            default:
                return section.getLowestOrHighestSegment(i, z);
        }
    }
}
