/*
 * An AddressKey built from an AddressType, adding nothing beyond its superclass.
 */
package unnamed;

public final class ViewModelWrapper extends AddressKey {
    public ViewModelWrapper(AddressType addressType) {
        super(addressType);
    }
}
