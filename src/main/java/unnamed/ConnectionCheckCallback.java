// The connections list's checkbox handler (FilterLambda kind 3): switches the connection on or off and stores it; the
// ConnectionsStore's collectors of the Connection box then publish the new list. Inferred from the caller (a checkbox
// of connection.a(), enabled while fewer than maxActive are on); the store handles no intents of its own.
package unnamed;

import com.dorsara.streamer.entity.Connection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConnectionCheckCallback implements Function1<Object, Object> {
    public final ConnectionsStore viewModel;
    public final Connection connection;
    public final byte kind;

    public ConnectionCheckCallback(ConnectionsStore viewModel, Connection connection, byte kind) {
        this.viewModel = viewModel;
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        connection.setActive((Boolean) checked);
        StreamerUtils.boxStore.boxFor(Connection.class).put(connection);
        return Unit.INSTANCE;
    }
}
