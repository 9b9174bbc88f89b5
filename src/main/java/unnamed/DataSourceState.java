// State of the "show layers on preview" setting screen: whether the setting is on.
package unnamed;

public final class DataSourceState {
    public final boolean on;

    public DataSourceState(boolean on) {
        this.on = on;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof DataSourceState && on == ((DataSourceState) other).on);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(on);
    }

    @Override
    public String toString() {
        return "DataSourceState(on=" + on + ")";
    }
}
