// Base of the address-string providers that parse with a set of IPAddress string options.
package unnamed;

import inet.ipaddr.IPAddressStringParameters;

public abstract class AddressStringBase {
    public abstract IPAddressStringParameters getOptions();

    // The prefix length the provided addresses carry (null for none), as LoopbackAddressProvider overrides it.
    public abstract Integer getPrefixLength();

    // The addresses this provider stands for, as LoopbackAddressProvider overrides it.
    public abstract AddressRange createLoopbackRange();
}
