// The network status "available", as NetworkStatus' state holds it while the device has a usable network.
package unnamed;

public final class GrantedStatus {
    public static final GrantedStatus INSTANCE = new GrantedStatus();

    private GrantedStatus() {
    }

    @Override
    public String toString() {
        return "Available";
    }
}
