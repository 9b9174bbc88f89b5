// Builder of IPv4 address string parameters: the served IPv4AddressStringParameters.Builder, build handing on to toParams.
package unnamed;

import inet.ipaddr.ipv4.IPv4AddressStringParameters;

public class V4ParamsBuilder extends IPv4AddressStringParameters.Builder {
    public IPv4AddressStringParameters build() {
        return toParams();
    }
}
