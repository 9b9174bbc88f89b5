/*
 * Writes TunerEvent records into an ObjectBox store in a single native collect call, mapping each
 * field to a fixed property id. The license key passes through an EncryptionConverter before
 * writing, while the message is stored as given. The date is stored as epoch milliseconds, and
 * afterwards the id returned by the store is copied back into the event.
 */
package com.dorsara.streamer.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

import unnamed.TunerEventSchema;
import unnamed.TunerEventIdGetter;

public final class TunerEventCursor extends Cursor<TunerEvent> {
    public static final TunerEventIdGetter idProperty;

    public static final byte licenseKeyId;

    public static final byte dateId;

    public static final byte typeId;

    public static final byte messageId;

    public final EncryptionConverter licenseKeyConverter = new EncryptionConverter();

    static {
        idProperty = TunerEventSchema.CODEC;
        // These ids key the slots in put and must match the TunerEvent schema; changing one sends
        // the value to a different property.
        licenseKeyId = 2;
        dateId = 3;
        typeId = 4;
        messageId = 5;
    }

    public TunerEventCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, TunerEventSchema.INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(TunerEvent entity) {
        idProperty.getClass();
        return ((TunerEvent) entity).getId();
    }

    @Override
    public final long put(TunerEvent obj) {
        TunerEvent entity = (TunerEvent) obj;
        // A property id of 0 marks a value that is not written
        byte absent = 0;
        String licenseKey = entity.getLicenseKey();
        // A null field gets slot id 0, so the store leaves that property unset and the converter
        // is never handed null.
        byte licenseKeyKey = licenseKey != null ? licenseKeyId : absent;
        String message = entity.getMessage();
        byte messageKey = message != null ? messageId : absent;
        Date date = entity.getDate();
        byte dateKey = date != null ? dateId : absent;
        long id = entity.getId();
        String licenseKeyValue = null;
        if (licenseKeyKey != 0) {
            licenseKeyValue = licenseKeyConverter.convertToDatabaseValue(licenseKey);
        }

        long dateValue = 0L;
        if (dateKey != 0) {
            // The date is stored as getTime() milliseconds; with a null date the 0L is never
            // stored, because its slot id is 0.
            dateValue = date.getTime();
        }

        long type = (long) entity.getType();

        // Flag 3 opens and completes the put in one call. The third string, the byte array, the
        // third long and every int, float and double slot carry id 0 and are unused.
        long oid = collect313311(this.cursor, id, 3, licenseKeyKey, licenseKeyValue, messageKey, message, 0, null, 0, null, dateKey, dateValue, typeId, type, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // With the returned id written back, a later put of the same object updates that record
        // instead of inserting a new one.
        entity.setId(oid);
        return oid;
    }
}
