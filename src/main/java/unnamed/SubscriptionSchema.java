/*
 * Gives the storage layer Subscription's class, entity name, property table and cursor factory
 * through the EntityDescriptor methods. Every value is a static built once when the class loads,
 * and each getter returns the same object on every call.
 */
package unnamed;

import com.dorsara.streamer.entity.EncryptionConverter;
import com.dorsara.streamer.entity.Subscription;

/**
 * Describes Subscription storage. orderId, packageName, productId, purchaseToken and signature are
 * stored encrypted through EncryptionConverter (String on both sides).
 */
public final class SubscriptionSchema implements EntityDescriptor {
    /**
     * Tags 22 and 23 pick the variant of these shared classes; getCursorFactory hands out
     * CURSOR_FACTORY.
     */
    public static final ByteTagged CURSOR_FACTORY = new ByteTagged((byte) 22);
    public static final CodecFactory CODEC = new CodecFactory((byte) 23);
    public static final SubscriptionSchema INSTANCE = new SubscriptionSchema();

    /**
     * Built with the no-argument constructor and placed first in FIELDS.
     */
    public static final FieldDescriptor ID_FIELD = new FieldDescriptor();
    /**
     * Ids run from 2 to 13 after the id field. The five encrypted entries also carry their stored
     * name, the converter class and the stored type String, while the others give only id, Java
     * type and name.
     */
    public static final FieldDescriptor[] FIELDS = {
            ID_FIELD,
            new FieldDescriptor(2, Integer.TYPE, "purchaseState"),
            new FieldDescriptor(3, Integer.TYPE, "quantity"),
            new FieldDescriptor(4, Long.TYPE, "purchaseTime"),
            new FieldDescriptor(5, String.class, "obfuscatedAccountId"),
            new FieldDescriptor(6, String.class, "obfuscatedProfileId"),
            new FieldDescriptor(7, String.class, "orderId", "orderId", EncryptionConverter.class, String.class),
            new FieldDescriptor(8, String.class, "packageName", "packageName", EncryptionConverter.class, String.class),
            new FieldDescriptor(9, String.class, "productId", "productId", EncryptionConverter.class, String.class),
            new FieldDescriptor(10, String.class, "purchaseToken", "purchaseToken", EncryptionConverter.class, String.class),
            new FieldDescriptor(11, String.class, "signature", "signature", EncryptionConverter.class, String.class),
            new FieldDescriptor(12, Boolean.TYPE, "acknowledged"),
            new FieldDescriptor(13, Boolean.TYPE, "autoRenewing")
    };

    @Override
    public final Class getEntityClass() {
        return Subscription.class;
    }

    @Override
    public final String getEntityName() {
        return "Subscription";
    }

    @Override
    public final FieldDescriptor[] getAllProperties() {
        // The shared array itself is returned, so writing into it changes it for every later
        // caller.
        return FIELDS;
    }

    @Override
    public final DescriptorType getCursorFactory() {
        return CURSOR_FACTORY;
    }
}
