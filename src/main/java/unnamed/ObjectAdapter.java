// Adapter wrapper the map adapters read keys and values through (Gson's runtime-type wrapper): it holds the declared type's adapter as delegate and hands reads and writes on to it.
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class ObjectAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public ObjectAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        delegate.write(out, value);
    }
}
