// Common type of the address providers; declares no members.
package unnamed;

public interface AddressProvider {
}
