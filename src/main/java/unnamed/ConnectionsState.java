// The connections list's state that ConnectionsStore publishes: the NDI flag, the stored connections, how many may be
// active at once and the screen's flags. Inferred from its callers: FilterLambda reads connections and maxActive, the
// updaters (ProcessorAction, ConnectionStateMachine) copy it with one field changed; the fields no caller reads keep
// the types the copy calls give them.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ConnectionsState {
    /** NDI is among the licensed features (ConnectionStateMachine sets it). */
    public final boolean ndiEnabled;
    /** The stored connections (com.dorsara.streamer.entity.Connection). */
    public final List connections;
    /** How many connections may be active at once. */
    public final int maxActive;
    public final boolean loading;
    /** The boolean setting ProcessorAction's third kind applies. */
    public final boolean option;
    public final Object pending;
    public final boolean flag6;
    public final boolean flag7;
    public final Object value8;
    public final boolean flag9;
    public final Object value10;

    public ConnectionsState(boolean ndiEnabled, List connections, int maxActive, boolean loading, boolean option,
            Object pending, boolean flag6, boolean flag7, Object value8, boolean flag9, Object value10) {
        this.ndiEnabled = ndiEnabled;
        this.connections = connections;
        this.maxActive = maxActive;
        this.loading = loading;
        this.option = option;
        this.pending = pending;
        this.flag6 = flag6;
        this.flag7 = flag7;
        this.value8 = value8;
        this.flag9 = flag9;
        this.value10 = value10;
    }

    /** The state before anything is read: no connections, one may be active. */
    public static ConnectionsState initial() {
        return new ConnectionsState(false, Collections.emptyList(), 1, true, false, null, false, false, null, false, null);
    }

    /** A copy with the fields whose bit is clear in mask taken from the arguments (data class copy$default). */
    public static ConnectionsState copy(ConnectionsState s, boolean ndiEnabled, List connections, int maxActive,
            boolean loading, boolean option, Object pending, boolean flag6, boolean flag7, Object value8, boolean flag9,
            Object value10, int mask) {
        return new ConnectionsState(
                (mask & 1) != 0 ? s.ndiEnabled : ndiEnabled,
                (mask & 2) != 0 ? s.connections : connections,
                (mask & 4) != 0 ? s.maxActive : maxActive,
                (mask & 8) != 0 ? s.loading : loading,
                (mask & 16) != 0 ? s.option : option,
                (mask & 32) != 0 ? s.pending : pending,
                (mask & 64) != 0 ? s.flag6 : flag6,
                (mask & 128) != 0 ? s.flag7 : flag7,
                (mask & 256) != 0 ? s.value8 : value8,
                (mask & 512) != 0 ? s.flag9 : flag9,
                (mask & 1024) != 0 ? s.value10 : value10);
    }

    /** The same as copy (the name the NDI updater calls it by). */
    public static ConnectionsState copy$default(ConnectionsState s, boolean ndiEnabled, List connections, int maxActive,
            boolean loading, boolean option, Object pending, boolean flag6, boolean flag7, Object value8, boolean flag9,
            Object value10, int mask) {
        return copy(s, ndiEnabled, connections, maxActive, loading, option, pending, flag6, flag7, value8, flag9, value10,
                mask);
    }
}
