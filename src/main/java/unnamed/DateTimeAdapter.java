// Null-safe wrapper of a type adapter (what Gson's TypeAdapter.nullSafe() gives): a JSON null reads and writes as null, anything else hands on to the wrapped adapter.
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class DateTimeAdapter extends JsonTypeAdapter {
    public final TypeAdapter delegate;

    public DateTimeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        return delegate.read(jsonReader);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            delegate.write(jsonWriter, value);
        }
    }
}
