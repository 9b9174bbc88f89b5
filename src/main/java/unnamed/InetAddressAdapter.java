/*
 * Gson TypeAdapter that reads a JSON string into an InetAddress and writes an InetAddress back as
 * its address text, mapping JSON null to null in both directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetAddressAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        // getByName parses a literal IP address directly but resolves a host name, throwing
        // UnknownHostException, an IOException, when resolution fails.
        return InetAddress.getByName(reader.nextString());
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Written back as the address text, the form read above resolves without a lookup.
        writer.value(value == null ? null : ((InetAddress) value).getHostAddress());
    }
}
