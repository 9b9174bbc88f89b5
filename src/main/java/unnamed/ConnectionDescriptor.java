/*
 * Static schema for the Connection entity: its class, the name "Connection", and an ordered array
 * of field descriptors, each pairing a numeric id, a Java type and a column name. All descriptors
 * are built once in the static initializer. The getters return those shared objects rather than
 * copies, so a caller that changes the array changes it for everyone. Three fields (name, url,
 * active) are also exposed as typed constants; the rest exist only inside the array.
 */
package unnamed;

import com.dorsara.streamer.entity.Connection;

public final class ConnectionDescriptor implements EntityDescriptor {
    /**
     * Built with byte 27 and returned unchanged by getCursorFactory.
     */
    public static final CompositionKeys protocolDescriptor = new CompositionKeys((byte) 27);
    public static final Alignments optionsDescriptor = new Alignments((byte) 27);
    public static final ConnectionDescriptor INSTANCE = new ConnectionDescriptor();

    public static final FieldDescriptor<Connection> nameField;
    public static final FieldDescriptor<Connection> urlField;
    public static final FieldDescriptor<Connection> activeField;
    public static final FieldDescriptor[] fieldDescriptors;

    static {
        // The no-argument descriptor takes slot 0, ahead of the numbered fields, so array index
        // and field id do not line up: index 1 holds id 2.
        FieldDescriptor defaultField = new FieldDescriptor();
        nameField = new FieldDescriptor(2, String.class, "name");
        urlField = new FieldDescriptor(3, String.class, "url");
        FieldDescriptor modeField = new FieldDescriptor(4, Integer.TYPE, "mode");
        activeField = new FieldDescriptor(5, Boolean.TYPE, "active");
        FieldDescriptor usernameField = new FieldDescriptor(6, String.class, "username");
        FieldDescriptor passwordField = new FieldDescriptor(7, String.class, "password");
        FieldDescriptor authField = new FieldDescriptor(8, Integer.TYPE, "auth");
        FieldDescriptor passphraseField = new FieldDescriptor(9, String.class, "passphrase");
        FieldDescriptor pbkeylenField = new FieldDescriptor(10, Integer.TYPE, "pbkeylen");
        FieldDescriptor latencyField = new FieldDescriptor(11, Integer.TYPE, "latency");
        FieldDescriptor maxbwField = new FieldDescriptor(12, Integer.TYPE, "maxbw");
        FieldDescriptor streamidField = new FieldDescriptor(13, String.class, "streamid");
        FieldDescriptor srtModeField = new FieldDescriptor(14, Integer.TYPE, "srtMode");
        // Ids are neither contiguous nor in array order: 16 and 21 come before 15, and 18 is never
        // assigned.
        FieldDescriptor retransmitalgoField = new FieldDescriptor(16, Integer.TYPE, "retransmitalgo");
        FieldDescriptor listenerMaxConnectionsField = new FieldDescriptor(21, Integer.TYPE, "listenerMaxConnections");
        FieldDescriptor ristProfileField = new FieldDescriptor(15, Integer.TYPE, "ristProfile");
        FieldDescriptor discoveryField = new FieldDescriptor(17, String.class, "discovery");
        FieldDescriptor metadataField = new FieldDescriptor(19, String.class, "metadata");
        FieldDescriptor previewField = new FieldDescriptor(20, Boolean.TYPE, "preview");
        FieldDescriptor machinenameField = new FieldDescriptor(22, String.class, "machinename");
        FieldDescriptor groupField = new FieldDescriptor(23, String.class, "group");
        // Any code that reads this array by position depends on this order, so inserting a field
        // anywhere but the end shifts every later index.
        fieldDescriptors = (new FieldDescriptor[]{defaultField, nameField, urlField, modeField, activeField, usernameField, passwordField, authField, passphraseField, pbkeylenField, latencyField, maxbwField, streamidField, srtModeField, retransmitalgoField, listenerMaxConnectionsField, ristProfileField, discoveryField, metadataField, previewField, machinenameField, groupField});
    }

    @Override
    public Class getEntityClass() {
        return Connection.class;
    }

    @Override
    public String getEntityName() {
        return "Connection";
    }

    @Override
    public FieldDescriptor[] getAllProperties() {
        return fieldDescriptors;
    }

    @Override
    public DescriptorType getCursorFactory() {
        return protocolDescriptor;
    }

    /**
     * Public no-arg constructor; INSTANCE is the shared instance created when the class loads.
     */
    public ConnectionDescriptor() {
    }
}
