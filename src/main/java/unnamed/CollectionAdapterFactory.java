// Factory of collection adapters (kind 0, Gson's CollectionTypeAdapterFactory) and map adapters (kind 1, Gson's
// MapTypeAdapterFactory with plain string keys), both making their instances with the given constructor maker.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class CollectionAdapterFactory implements TypeAdapterFactory {
    public final byte kind;
    public final TypeAdapterFactory delegate;

    public CollectionAdapterFactory(ConstructorConstructor constructors, byte kind) {
        this.kind = kind;
        this.delegate = kind == 0 ? new CollectionTypeAdapterFactory(constructors) : new MapTypeAdapterFactory(constructors, false);
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken typeToken) {
        return delegate.create(gson, typeToken);
    }
}
