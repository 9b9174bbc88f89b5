/*
 * Holds the storage description of IncomingConnection: cursor and codec tag objects, one shared
 * instance and an ordered array of field descriptors, each pairing a numeric id, a Java type and a
 * property name. The EntityDescriptor getters return the entity class, its name, that array and
 * the cursor tag. IncomingConnection_ reads several descriptors from the array by position, so the
 * array's order, not the ids, decides which property each of its names gets.
 */
package unnamed;

import com.dorsara.streamer.entity.IncomingConnection;

/**
 * Describes IncomingConnection storage: the Connection fields plus buffering. The ids follow
 * Connection's up to ristProfile (15); buffering took 16, so the later Connection fields are one
 * higher here, and 19 (Connection's 18) is unused.
 */
public final class IncomingConnectionMeta implements EntityDescriptor {
    public static final ByteTagged cursorFactory = new ByteTagged((byte) 6);
    public static final CodecFactory valueCodec = new CodecFactory((byte) 7);
    public static final IncomingConnectionMeta instance = new IncomingConnectionMeta();

    /**
     * Built with no arguments, unlike the others, and kept first in fields; IncomingConnection_
     * uses it for both id and __ID_PROPERTY.
     */
    public static final FieldDescriptor idField = new FieldDescriptor();
    public static final FieldDescriptor nameField = new FieldDescriptor(2, String.class, "name");
    public static final FieldDescriptor urlField = new FieldDescriptor(3, String.class, "url");
    public static final FieldDescriptor activeField = new FieldDescriptor(5, Boolean.TYPE, "active");
    /**
     * Position and id differ here: name is id 2 at index 1, so the id is one above the index
     * through discovery (id 18, index 17). No entry has id 19, so metadata is id 20 at index 18,
     * and every later entry is two above its index.
     */
    public static final FieldDescriptor[] fields = {
            idField,
            nameField,
            urlField,
            new FieldDescriptor(4, Integer.TYPE, "mode"),
            activeField,
            new FieldDescriptor(6, String.class, "username"),
            new FieldDescriptor(7, String.class, "password"),
            new FieldDescriptor(8, Integer.TYPE, "auth"),
            new FieldDescriptor(9, String.class, "passphrase"),
            new FieldDescriptor(10, Integer.TYPE, "pbkeylen"),
            new FieldDescriptor(11, Integer.TYPE, "latency"),
            new FieldDescriptor(12, Integer.TYPE, "maxbw"),
            new FieldDescriptor(13, String.class, "streamid"),
            new FieldDescriptor(14, Integer.TYPE, "srtMode"),
            new FieldDescriptor(15, Integer.TYPE, "ristProfile"),
            new FieldDescriptor(16, Integer.TYPE, "buffering"),
            new FieldDescriptor(17, Integer.TYPE, "retransmitalgo"),
            new FieldDescriptor(18, String.class, "discovery"),
            new FieldDescriptor(20, String.class, "metadata"),
            new FieldDescriptor(21, Boolean.TYPE, "preview"),
            new FieldDescriptor(22, Integer.TYPE, "listenerMaxConnections"),
            new FieldDescriptor(23, String.class, "machinename"),
            new FieldDescriptor(24, String.class, "group")
    };

    @Override
    public final Class getEntityClass() {
        return IncomingConnection.class;
    }

    @Override
    public final String getEntityName() {
        return "IncomingConnection";
    }

    @Override
    public final FieldDescriptor[] getAllProperties() {
        return fields;
    }

    @Override
    public final DescriptorType getCursorFactory() {
        return cursorFactory;
    }
}
