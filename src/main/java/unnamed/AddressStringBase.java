// Base of the address-string providers that parse with a set of IPAddress string options.
package unnamed;

import inet.ipaddr.IPAddressStringParameters;

public abstract class AddressStringBase {
    public abstract IPAddressStringParameters getOptions();
}
