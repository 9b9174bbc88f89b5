/*
 * Abstract base that holds the IPAddressStringParameters given at construction; the final
 * getOptions returns that same object.
 */
package unnamed;

import inet.ipaddr.IPAddressStringParameters;

public abstract class IpAddressOptionsBase extends AddressStringBase {
   public final IPAddressStringParameters options;

   public IpAddressOptionsBase(IPAddressStringParameters options) {
      this.options = options;
   }

   @Override
public final IPAddressStringParameters getOptions() {
      return this.options;
   }
}
