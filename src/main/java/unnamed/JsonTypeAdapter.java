/*
 * Base for the Gson type adapters here, declaring read with network-related exceptions and
 * offering a date-time wrapping view.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class JsonTypeAdapter extends TypeAdapter {
    /**
     * Wraps this adapter in a DateTimeAdapter unless it already is one, so repeated calls do not
     * nest wrappers.
     */
    public final DateTimeAdapter asDateTimeAdapter() {
        if (!(this instanceof DateTimeAdapter)) {
            return new DateTimeAdapter(this);
        }
        return (DateTimeAdapter) this;
    }

    public abstract Object read(JsonReader jsonReader) throws MalformedURLException, UnknownHostException, IOException;
}
