// The running Java version split into its version string and build number (ValueFactory kind 23 reads it from java.version).
package unnamed;

public final class RuntimeVersion {
    /** The version when java.version can't be read as version plus build. */
    public static final RuntimeVersion UNKNOWN = new RuntimeVersion("unknown", -1);

    public final String version;
    /** The build number after '-' or '_', or -1 when the version string has none. */
    public final int build;

    public RuntimeVersion(String version, int build) {
        this.version = version;
        this.build = build;
    }

    @Override
    public String toString() {
        return build < 0 ? version : version + "_" + build;
    }
}
