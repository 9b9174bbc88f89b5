/*
 * Adds no members to AddressProvider; it only gives implementers a narrower type.
 */
package unnamed;

public interface DivisionProvider extends AddressProvider {
}
