// Factory giving one adapter to exactly one type (kind 0), handing on to Gson's TypeAdapters.newFactory.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

public final class SingleTypeFactory implements TypeAdapterFactory {
    public final byte kind;
    public final TypeAdapterFactory delegate;

    public SingleTypeFactory(Class type, TypeAdapter adapter, byte kind) {
        this.kind = kind;
        this.delegate = TypeAdapters.newFactory(type, adapter);
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken typeToken) {
        return delegate.create(gson, typeToken);
    }
}
