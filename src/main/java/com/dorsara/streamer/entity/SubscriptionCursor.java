/*
 * Writes Subscription records into an ObjectBox store across two native collect calls on the same
 * cursor, mapping each field to a fixed property id. The first call carries four strings and opens
 * the write. The second carries the other three strings, the numbers and the flags, completes the
 * write and returns the stored id. Order id, package name, product id, purchase token and
 * signature each pass through their own EncryptionConverter first, while account and profile ids
 * are written as given.
 */
package com.dorsara.streamer.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.SubscriptionSchema;
import unnamed.CodecFactory;

public final class SubscriptionCursor extends Cursor<Subscription> {
    public static final CodecFactory idProperty;
    public static final byte purchaseStateId;

    public static final byte quantityId;

    public static final byte purchaseTimeId;

    public static final byte obfuscatedAccountIdId;

    public static final byte obfuscatedProfileIdId;

    public static final byte orderIdId;

    public static final byte packageNameId;

    public static final byte productIdId;

    public static final byte purchaseTokenId;

    public static final byte signatureId;

    public static final byte acknowledgedId;

    public static final byte autoRenewingId;

    /**
     * One converter instance per converted string property, created with each cursor; the account
     * and profile ids have no converter.
     */
    public final EncryptionConverter orderIdConverter = new EncryptionConverter();

    public final EncryptionConverter packageNameConverter = new EncryptionConverter();

    public final EncryptionConverter productIdConverter = new EncryptionConverter();

    public final EncryptionConverter purchaseTokenConverter = new EncryptionConverter();

    public final EncryptionConverter signatureConverter = new EncryptionConverter();

    static {
        idProperty = SubscriptionSchema.CODEC;
        // Property ids 2 through 13 follow the field order after id. Each one keys a written slot
        // in put, so each must match its property in the Subscription schema or values land in the
        // wrong property.
        purchaseStateId = 2;
        quantityId = 3;
        purchaseTimeId = 4;
        obfuscatedAccountIdId = 5;
        obfuscatedProfileIdId = 6;
        orderIdId = 7;
        packageNameId = 8;
        productIdId = 9;
        purchaseTokenId = 10;
        signatureId = 11;
        acknowledgedId = 12;
        autoRenewingId = 13;
    }

    public SubscriptionCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, SubscriptionSchema.INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(Subscription entity) {
        // Calling getClass() on the static field throws NullPointerException if that field is
        // null, before the entity's id is read.
        idProperty.getClass();
        return ((Subscription) entity).getId();
    }

    @Override
    public final long put(Subscription obj) {
        Subscription entity = (Subscription) obj;
        // A property id of 0 marks a value that is not written
        byte absent = 0;
        String obfuscatedAccountId = entity.getObfuscatedAccountId();
        // A null string gets slot id 0, which tells the store to leave that property unset; the
        // matching converter is then never called with null.
        byte obfuscatedAccountIdKey = obfuscatedAccountId != null ? obfuscatedAccountIdId : absent;
        String obfuscatedProfileId = entity.getObfuscatedProfileId();
        byte obfuscatedProfileIdKey = obfuscatedProfileId != null ? obfuscatedProfileIdId : absent;
        String orderIdTmp = entity.getOrderId();
        byte orderIdKey = orderIdTmp != null ? orderIdId : absent;
        String orderIdValue = null;
        if (orderIdKey != 0) {
            orderIdValue = orderIdConverter.convertToDatabaseValue(orderIdTmp);
        }

        String packageName = entity.getPackageName();
        byte packageNameKey = packageName != null ? packageNameId : absent;
        String packageNameValue = null;
        if (packageNameKey != 0) {
            packageNameValue = packageNameConverter.convertToDatabaseValue(packageName);
        }

        // Flag 1 opens the put and passes 0L as the key; the real id only goes with the completing
        // call. All four string slots of this call are used.
        collect400000(this.cursor, 0L, 1, obfuscatedAccountIdKey, obfuscatedAccountId, obfuscatedProfileIdKey, obfuscatedProfileId, orderIdKey, orderIdValue, packageNameKey, packageNameValue);
        String productId = entity.getProductId();
        byte productIdKey = productId != null ? productIdId : absent;
        String purchaseToken = entity.getPurchaseToken();
        byte purchaseTokenKey = purchaseToken != null ? purchaseTokenId : absent;
        String signature = entity.getSignature();
        byte signatureKey = signature != null ? signatureId : absent;
        long id = entity.getId();
        String productIdValue = null;
        if (productIdKey != 0) {
            productIdValue = productIdConverter.convertToDatabaseValue(productId);
        }

        String purchaseTokenValue = null;
        if (purchaseTokenKey != 0) {
            purchaseTokenValue = purchaseTokenConverter.convertToDatabaseValue(purchaseToken);
        }

        String signatureValue;
        if (signatureKey != 0) {
            signatureValue = signatureConverter.convertToDatabaseValue(signature);
        } else {
            signatureValue = null;
        }

        long purchaseTime = entity.getPurchaseTime();
        // Both ints are widened to long and written in long slots; the booleans below become 1 or
        // 0 in int slots.
        long purchaseState = (long) entity.getPurchaseState();
        long quantity = (long) entity.getQuantity();

        int acknowledged = entity.isAcknowledged() ? 1 : 0;
        int autoRenewing = entity.isAutoRenewing() ? 1 : 0;
        // Flag 2 completes the put opened above. Slot order is three strings, one byte array
        // (unused, id 0), three longs, three ints (the third unused), one float and one double
        // (both unused). For example, acknowledged true and autoRenewing false write 1 under id 12
        // and 0 under id 13.
        long oid = collect313311(this.cursor, id, 2, productIdKey, productIdValue, purchaseTokenKey, purchaseTokenValue, signatureKey, signatureValue, 0, null, purchaseTimeId, purchaseTime, purchaseStateId, purchaseState, quantityId, quantity, acknowledgedId, acknowledged, autoRenewingId, autoRenewing, 0, 0, 0, 0.0F, 0, 0.0);

        // Storing the returned id on the entity means a later put of the same object updates this
        // record instead of inserting a new one.
        entity.setId(oid);
        return oid;
    }
}
