// Factory of the adapter of values typed Object with a given to-number policy (1 double, 2 lazily parsed, 3 long or double,
// 4 BigDecimal), handing on to Gson's ObjectTypeAdapter.getFactory.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class ObjectAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapterFactory delegate;

    public ObjectAdapterFactory(int policy) {
        // The policy numbers are ToNumberPolicy's constants counted from 1 (as JsonUtils.readNumber reads them).
        this.delegate = ObjectTypeAdapter.getFactory(ToNumberPolicy.values()[policy - 1]);
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken typeToken) {
        return delegate.create(gson, typeToken);
    }
}
