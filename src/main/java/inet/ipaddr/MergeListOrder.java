// Holder of the served IPAddressSection's merge-list order (package-private there), handing on to it for SortKeyComparator.
package inet.ipaddr;

public final class MergeListOrder {
    private MergeListOrder() {
    }

    public static int u(AddressSegmentSeries first, AddressSegmentSeries second) {
        return IPAddressSection.mergeListComparator.compare(first, second);
    }
}
