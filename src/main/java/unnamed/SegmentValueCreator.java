// Makes a segment for a lower and upper value (the served AddressDivisionBase.SegmentCreator's role, which is protected there).
package unnamed;

import inet.ipaddr.AddressSegment;

public interface SegmentValueCreator {
    AddressSegment applyAsInt(int lower, int upper);
}
