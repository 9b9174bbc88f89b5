// Kind of address an AddressKey stands for: the copy of IPAddress's IPAddressProvider.IPType.
package unnamed;

public enum AddressType {
    INVALID,
    EMPTY,
    IPV4,
    IPV6,
    PREFIX_ONLY,
    ALL
}
