// Holder of the required-field check of the object adapters: a field still null after the whole JSON object was read fails, naming the field and the reader's path.
package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;

public final class AdapterNullCheck {
    private AdapterNullCheck() {
    }

    // Inferred from ZonedDateTimeAdapter (the only caller) and Constants.requireField's message for the same check.
    public static void requireField(Object value, String name, JsonReader reader) {
        if (value == null) {
            throw new JsonParseException("The field " + name + " is missing; at path " + reader.getPreviousPath());
        }
    }
}
