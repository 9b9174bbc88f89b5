/*
 * Raw spliterator that also exposes an address item and returns null from getComparator, which
 * Spliterator defines as natural ordering.
 */
package unnamed;

import inet.ipaddr.format.AddressItem;

import java.util.Comparator;
import java.util.Spliterator;

public interface AddressItemSpliterator extends Spliterator {
    AddressItem getAddressItem();

    @Override
    default Comparator getComparator() {
        return null;
    }
}
