// Supplier of an optional adapter factory, made reflectively so that a runtime lacking its classes can leave it out (Gson's FactorySupplier).
package unnamed;

import com.google.gson.TypeAdapterFactory;

public interface AdapterSource {
    TypeAdapterFactory get();
}
