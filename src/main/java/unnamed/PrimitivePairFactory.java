// Factory giving one adapter to a primitive type and its box (e.g. long and Long), handing on to Gson's TypeAdapters.newFactory.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

public final class PrimitivePairFactory implements TypeAdapterFactory {
    public final TypeAdapterFactory delegate;

    public PrimitivePairFactory(Class unboxed, Class boxed, TypeAdapter adapter) {
        this.delegate = TypeAdapters.newFactory(unboxed, boxed, adapter);
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken typeToken) {
        return delegate.create(gson, typeToken);
    }
}
