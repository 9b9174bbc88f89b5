// Holder of segment iterators, handing on to the served AddressDivision.iterator (protected there, so reached
// through a subclass).
package unnamed;

import inet.ipaddr.AddressNetwork;
import inet.ipaddr.AddressSegment;
import inet.ipaddr.format.standard.AddressDivision;

import java.util.Iterator;

public final class SegmentIterators {
    private SegmentIterators() {
    }

    /**
     * Passes every argument unchanged to the library's segment iterator, so the rules for the
     * bounds, prefix length and both flags are the library's own.
     */
    public static Iterator iterator(AddressSegment original, int lower, int upper, int bitCount,
            AddressNetwork.AddressSegmentCreator creator, Integer segmentPrefixLength, boolean isPrefixIterator,
            boolean isBlockIterator) {
        return Divisions.segmentIterator(original, lower, upper, bitCount, creator, segmentPrefixLength,
                isPrefixIterator, isBlockIterator);
    }

    /**
     * AddressDivision.iterator is protected and static, so it is called from inside this nested
     * subclass; being abstract with a private constructor, it is never instantiated and exists
     * only for that access.
     */
    private abstract static class Divisions extends AddressDivision {
        private Divisions() {
        }

        @SuppressWarnings("unchecked")
        static Iterator segmentIterator(AddressSegment original, int lower, int upper, int bitCount,
                AddressNetwork.AddressSegmentCreator creator, Integer segmentPrefixLength, boolean isPrefixIterator,
                boolean isBlockIterator) {
            return AddressDivision.iterator(original, lower, upper, bitCount, creator, segmentPrefixLength,
                    isPrefixIterator, isBlockIterator);
        }
    }
}
