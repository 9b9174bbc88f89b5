/*
 * Applies one value to a single field of a Connection, chosen by the opType fixed at construction,
 * so one class can serve as the change callback for several editable connection settings. invoke
 * casts its argument to the type that field takes and always returns Unit.
 */
package unnamed;

import com.dorsara.streamer.entity.Connection;
import kotlin.Unit;

public final class ConnectionUpdater implements ValueCallback {

    public final byte opType;
    public final Connection activity;

    public ConnectionUpdater(Connection connection, byte opType) {
        this.opType = opType;
        this.activity = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.opType;
        Unit unit = Unit.INSTANCE;
        Connection connection = this.activity;
        switch (i) {
            case 0:
                connection.setLatency((Integer) obj);
                break;
            case 1:
                connection.setMaxbw((Integer) obj);
                break;
            case 2:
                connection.setPbkeylen((Integer) obj);
                break;
            case 3:
                connection.setRetransmitalgo((Integer) obj);
                break;
            case 4:
                String str = (String) obj;
                // Throws NullPointerException on a null string here, so a null never reaches the
                // setter.
                str.getClass();
                connection.setPassphrase(str);
                break;
            case 5:
                String str2 = (String) obj;
                str2.getClass();
                connection.setStreamid(str2);
                break;
            // Any opType outside 0 to 5 lands here and sets the mode.
            default:
                connection.setMode((Integer) obj);
                break;
        }
        return unit;
    }
}
