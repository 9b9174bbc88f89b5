// Event of the "show layers on preview" screen: the new value the user chose, stored by DataSourceWrapper.
package unnamed;

public final class DataSourceResult {
    public final boolean value;

    public DataSourceResult(boolean value) {
        this.value = value;
    }
}
