/*
 * Exposes the Connection entity's query properties as static constants, all taken from
 * ConnectionDescriptor: the id and most others by position in its property array, name, url and
 * active from its named fields, so each constant is the descriptor's own Property object.
 */
package unnamed;

import com.dorsara.streamer.entity.Connection;

import io.objectbox.Property;

/**
 * The properties of the Connection entity for queries, under their own names. They are the properties
 * of ConnectionDescriptor, the entity's EntityInfo; __ALL_PROPERTIES is its list in the same order.
 */
@SuppressWarnings("unchecked")
public final class Connection_ {
    /**
     * Holder of constants only; never instantiated.
     */
    private Connection_() {
    }

    public static final ConnectionDescriptor __INSTANCE = ConnectionDescriptor.INSTANCE;

    /**
     * The same array object as ConnectionDescriptor's, not a copy, so a write to either is seen
     * through both.
     */
    public static final Property<Connection>[] __ALL_PROPERTIES = ConnectionDescriptor.fieldDescriptors;

    /**
     * Positions here must match the descriptor's array order; the highest one read, 21, needs at
     * least 22 entries, or class initialisation throws ArrayIndexOutOfBoundsException.
     */
    public static final Property<Connection> id = __ALL_PROPERTIES[0];

    public static final Property<Connection> name = ConnectionDescriptor.nameField;

    public static final Property<Connection> url = ConnectionDescriptor.urlField;

    public static final Property<Connection> mode = __ALL_PROPERTIES[3];

    public static final Property<Connection> active = ConnectionDescriptor.activeField;

    public static final Property<Connection> username = __ALL_PROPERTIES[5];

    public static final Property<Connection> password = __ALL_PROPERTIES[6];

    public static final Property<Connection> auth = __ALL_PROPERTIES[7];

    public static final Property<Connection> passphrase = __ALL_PROPERTIES[8];

    public static final Property<Connection> pbkeylen = __ALL_PROPERTIES[9];

    public static final Property<Connection> latency = __ALL_PROPERTIES[10];

    public static final Property<Connection> maxbw = __ALL_PROPERTIES[11];

    public static final Property<Connection> streamid = __ALL_PROPERTIES[12];

    public static final Property<Connection> srtMode = __ALL_PROPERTIES[13];

    public static final Property<Connection> retransmitalgo = __ALL_PROPERTIES[14];

    public static final Property<Connection> listenerMaxConnections = __ALL_PROPERTIES[15];

    public static final Property<Connection> ristProfile = __ALL_PROPERTIES[16];

    public static final Property<Connection> discovery = __ALL_PROPERTIES[17];

    public static final Property<Connection> metadata = __ALL_PROPERTIES[18];

    public static final Property<Connection> preview = __ALL_PROPERTIES[19];

    public static final Property<Connection> machinename = __ALL_PROPERTIES[20];

    public static final Property<Connection> group = __ALL_PROPERTIES[21];

    /**
     * The same Property object as id, aliased under this name.
     */
    public static final Property<Connection> __ID_PROPERTY = id;
}
