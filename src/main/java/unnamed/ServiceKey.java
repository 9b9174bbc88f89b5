// Named key of an instance kept in a ServiceRegistry.
package unnamed;

public final class ServiceKey {
    public final String name;

    public ServiceKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ServiceKey: " + this.name;
    }
}
