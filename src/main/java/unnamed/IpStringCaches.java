// Holder that opens the served IPAddressSection.IPStringCache (a protected nested class) to the string-cache copies.
package unnamed;

import inet.ipaddr.IPAddressSection;

public abstract class IpStringCaches extends IPAddressSection {
    private IpStringCaches() {
        super(null, false, false);
    }

    /** The served IP string cache: canonical, full, wildcard and other string forms of a section. */
    public static class StringCache extends IPAddressSection.IPStringCache {
        public StringCache() {
        }
    }
}
