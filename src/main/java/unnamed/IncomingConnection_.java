/*
 * Gives query code typed Property handles for each IncomingConnection column, all taken from
 * IncomingConnectionMeta. Four handles reuse the Meta's named descriptors. The rest index into
 * __ALL_PROPERTIES by position, so they stay right only while the Meta's array keeps its order.
 * IncomingConnectionProperties reads active from here.
 */
package unnamed;

import com.dorsara.streamer.entity.IncomingConnection;

import io.objectbox.Property;

/**
 * The properties of the IncomingConnection entity for queries, under their own names. They are the properties
 * of IncomingConnectionMeta, the entity's EntityInfo; __ALL_PROPERTIES is its list in the same order.
 */
@SuppressWarnings("unchecked")
public final class IncomingConnection_ {
    /**
     * The class is never instantiated; it only carries static handles.
     */
    private IncomingConnection_() {
    }

    public static final IncomingConnectionMeta __INSTANCE = IncomingConnectionMeta.instance;

    /**
     * Must stay above the indexed handles: static initializers run in textual order, so those
     * handles would read a null array if this came after them.
     */
    public static final Property<IncomingConnection>[] __ALL_PROPERTIES = IncomingConnectionMeta.fields;

    public static final Property<IncomingConnection> id = IncomingConnectionMeta.idField;

    public static final Property<IncomingConnection> name = IncomingConnectionMeta.nameField;

    public static final Property<IncomingConnection> url = IncomingConnectionMeta.urlField;

    /**
     * The indexes are array positions, not ids: index 3 is mode, id 4.
     */
    public static final Property<IncomingConnection> mode = __ALL_PROPERTIES[3];

    public static final Property<IncomingConnection> active = IncomingConnectionMeta.activeField;

    public static final Property<IncomingConnection> username = __ALL_PROPERTIES[5];

    public static final Property<IncomingConnection> password = __ALL_PROPERTIES[6];

    public static final Property<IncomingConnection> auth = __ALL_PROPERTIES[7];

    public static final Property<IncomingConnection> passphrase = __ALL_PROPERTIES[8];

    public static final Property<IncomingConnection> pbkeylen = __ALL_PROPERTIES[9];

    public static final Property<IncomingConnection> latency = __ALL_PROPERTIES[10];

    public static final Property<IncomingConnection> maxbw = __ALL_PROPERTIES[11];

    public static final Property<IncomingConnection> streamid = __ALL_PROPERTIES[12];

    public static final Property<IncomingConnection> srtMode = __ALL_PROPERTIES[13];

    public static final Property<IncomingConnection> ristProfile = __ALL_PROPERTIES[14];

    public static final Property<IncomingConnection> buffering = __ALL_PROPERTIES[15];

    public static final Property<IncomingConnection> retransmitalgo = __ALL_PROPERTIES[16];

    public static final Property<IncomingConnection> discovery = __ALL_PROPERTIES[17];

    /**
     * From here on the index is two below the id, because no descriptor has id 19.
     */
    public static final Property<IncomingConnection> metadata = __ALL_PROPERTIES[18];

    public static final Property<IncomingConnection> preview = __ALL_PROPERTIES[19];

    public static final Property<IncomingConnection> listenerMaxConnections = __ALL_PROPERTIES[20];

    public static final Property<IncomingConnection> machinename = __ALL_PROPERTIES[21];

    public static final Property<IncomingConnection> group = __ALL_PROPERTIES[22];

    /**
     * The identifier property, which is also the first entry of __ALL_PROPERTIES.
     */
    public static final Property<IncomingConnection> __ID_PROPERTY = id;
}
