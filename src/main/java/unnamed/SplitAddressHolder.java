/*
 * Interface for an object that exposes an address item and accepts a pair of split values.
 */
package unnamed;

public interface SplitAddressHolder {
    Object getAddressItem();

    void setSplitValues(Object obj, Object obj2);
}
