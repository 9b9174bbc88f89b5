// Holder of the array adapters' factory (Gson's ArrayTypeAdapter.FACTORY): the app's ArrayTypeFactory.
package unnamed;

public final class ArrayAdapters {
    private ArrayAdapters() {
    }

    public static final ArrayTypeFactory FACTORY = new ArrayTypeFactory();
}
