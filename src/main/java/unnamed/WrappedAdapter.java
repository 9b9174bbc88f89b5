// Adapters built on the long adapter (Gson's atomic long adapters): kind 2 reads and writes an AtomicLong as one long,
// kind 1 an AtomicLongArray as a JSON array of longs.
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Picks its format by kind: 2 reads and writes one AtomicLong, and any other kind an
 * AtomicLongArray. Each single long passes through longAdapter, so the JSON form of a number is
 * whatever that adapter reads and writes.
 */
public final class WrappedAdapter extends TypeAdapter {
    public final TypeAdapter longAdapter;
    public final byte kind;

    public WrappedAdapter(TypeAdapter longAdapter, byte kind) {
        this.longAdapter = longAdapter;
        this.kind = kind;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (kind == 2) {
            Number value = (Number) longAdapter.read(in);
            return new AtomicLong(value.longValue());
        }
        // The elements are gathered in a list first because an AtomicLongArray's length is fixed
        // when it is made, and the JSON array's size is known only at its end. For example,
        // [4,5,6] becomes an array of length 3 holding 4, 5 and 6.
        ArrayList<Long> values = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            values.add(((Number) longAdapter.read(in)).longValue());
        }
        in.endArray();
        AtomicLongArray array = new AtomicLongArray(values.size());
        for (int i = 0; i < values.size(); i++) {
            array.set(i, values.get(i));
        }
        return array;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (kind == 2) {
            longAdapter.write(out, ((AtomicLong) value).get());
            return;
        }
        AtomicLongArray array = (AtomicLongArray) value;
        out.beginArray();
        // Each element is read on its own with get, so a concurrent change during the loop can
        // show up in some slots but not others.
        for (int i = 0, length = array.length(); i < length; i++) {
            longAdapter.write(out, array.get(i));
        }
        out.endArray();
    }
}
