/*
 * Value object for a scheme and host pair, which it compares, hashes and prints using both
 * strings.
 */
package unnamed;

public final class HostPort extends CodecProfileLabel {
    public final String scheme;
    public final String host;

    public HostPort(String str, String str2) {
        this.scheme = str;
        this.host = str2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostPort)) {
            return false;
        }
        HostPort hostPort = (HostPort) obj;
        // Both fields must be non-null; equality is case-sensitive String equality.
        return scheme.equals(hostPort.scheme) && host.equals(hostPort.host);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Standard 31-multiplier combination: the scheme hash times 31, plus the host hash.
        return host.hashCode() + (scheme.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return HashUtils.concat("NoPort(scheme=", scheme, ", host=", host, ")");
    }
}
