// The licence server's answer whose signature does not match the one the device computes from its fields: the
// licence is not accepted (inferred from the licence parser, VideoSettingsContent kind 24, its one user).
package unnamed;

public final class LicenseInvalid extends LoadState {
    public static final LicenseInvalid INSTANCE = new LicenseInvalid();

    private LicenseInvalid() {
    }

    @Override
    public String toString() {
        return "LicenseInvalid";
    }
}
