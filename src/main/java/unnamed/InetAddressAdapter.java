package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetAddressAdapter extends ValueAdapter {
    @Override
    public final Object read(ValueReader reader) throws UnknownHostException {
        // A peek result of 9 is skipped and read as null, not resolved.
        if (reader.peek() == 9) {
            reader.skipValue();
            return null;
        }

        return InetAddress.getByName(reader.nextString());
    }
}
