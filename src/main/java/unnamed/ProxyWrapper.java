/*
 * A protobuf-lite Builder that only forwards the given message to its superclass.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class ProxyWrapper extends GeneratedMessageLite.Builder {

    public ProxyWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
