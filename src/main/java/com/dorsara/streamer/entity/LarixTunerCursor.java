/*
 * Turns one LarixTuner into a series of ObjectBox collect calls on this cursor's native handle and
 * returns the id under which the store saved it. Each call pairs property ids with values, and an
 * id of 0 skips that slot; this is how null values are left out. Only the last call passes the
 * entity id and yields the result, so it has to stay last.
 */
package com.dorsara.streamer.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

import unnamed.CodecFactory;
import unnamed.LarixTunerSchema;

/**
 * Writes LarixTuner entities to ObjectBox. Each static byte is a property id that must match
 * LarixTunerSchema and the model.
 */
public final class LarixTunerCursor extends Cursor<LarixTuner> {
    public static final CodecFactory ID_GETTER = LarixTunerSchema.DATE_CONVERTER;

    /**
     * No constant here uses 1 or 4; the constants are listed by number, not in LarixTuner's field
     * order.
     */
    public static final byte licenseKeyId = 2;
    public static final byte deviceIdId = 3;
    public static final byte expireDateId = 5;
    public static final byte lastCheckId = 6;
    public static final byte lastSuccessCheckId = 7;
    public static final byte hashId = 8;
    public static final byte syncHashId = 9;
    public static final byte lastBackupId = 10;
    public static final byte counterId = 11;
    public static final byte hostId = 12;
    public static final byte deviceCommentId = 13;
    public static final byte remoteControlledId = 14;
    public static final byte encHashId = 15;
    public static final byte displayHashId = 16;
    public static final byte connHashId = 17;
    public static final byte tbHashId = 18;
    public static final byte overlayHashId = 19;
    public static final byte widgetHashId = 20;
    public static final byte actionsHashId = 21;
    public static final byte stunHashId = 22;
    public static final byte statusHashId = 23;
    public static final byte ndiId = 24;
    public static final byte logId = 25;
    public static final byte appinfoHostId = 26;
    public static final byte stopPendingId = 27;

    /**
     * Only licenseKey passes through a converter.
     */
    public final EncryptionConverter licenseKeyConverter = new EncryptionConverter();

    /**
     * Passes LarixTunerSchema.INSTANCE to the ObjectBox Cursor base, which ties this cursor to
     * that entity's schema.
     */
    public LarixTunerCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, LarixTunerSchema.INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(LarixTuner entity) {
        // Returns the entity's id field as it is, without looking anything up in the store.
        return entity.getId();
    }

    /**
     * Writes the entity over six native calls: flag 1 opens the put, 0 adds properties and 2
     * completes it with the entity's id (0 makes the store assign one), which is written back.
     */
    @Override
    public final long put(LarixTuner entity) {
        // A property id of 0 marks a value that is not written, so null strings and dates are left
        // out.
        String licenseKey = entity.getLicenseKey();
        // licenseKeyKey is licenseKeyId (2) when a key is present and 0 otherwise; the converter
        // on the next line runs only in the first case, so it never receives null.
        int licenseKeyKey = licenseKey != null ? licenseKeyId : 0;
        String licenseKeyValue = licenseKeyKey != 0 ? licenseKeyConverter.convertToDatabaseValue(licenseKey) : null;
        String deviceId = entity.getDeviceId();
        String hash = entity.getHash();
        String syncHash = entity.getSyncHash();
        // Four string slots for licenseKey, deviceId, hash and syncHash, with 0L where the entity
        // id goes, because the id is given only in the last call.
        collect400000(this.cursor, 0L, 1, licenseKeyKey, licenseKeyValue, deviceId != null ? deviceIdId : 0, deviceId,
                hash != null ? hashId : 0, hash, syncHash != null ? syncHashId : 0, syncHash);

        String host = entity.getHost();
        String deviceComment = entity.getDeviceComment();
        String encHash = entity.getEncHash();
        String displayHash = entity.getDisplayHash();
        // For an entity whose only string is host, this call passes hostId 12 with the host and 0
        // in its other three slots, and the call before passes 0 in all four.
        collect400000(this.cursor, 0L, 0, host != null ? hostId : 0, host, deviceComment != null ? deviceCommentId : 0,
                deviceComment, encHash != null ? encHashId : 0, encHash, displayHash != null ? displayHashId : 0, displayHash);

        String connHash = entity.getConnHash();
        String tbHash = entity.getTbHash();
        String overlayHash = entity.getOverlayHash();
        String widgetHash = entity.getWidgetHash();
        collect400000(this.cursor, 0L, 0, connHash != null ? connHashId : 0, connHash, tbHash != null ? tbHashId : 0, tbHash,
                overlayHash != null ? overlayHashId : 0, overlayHash, widgetHash != null ? widgetHashId : 0, widgetHash);

        String actionsHash = entity.getActionsHash();
        String stunHash = entity.getStunHash();
        String statusHash = entity.getStatusHash();
        String appinfoHost = entity.getAppinfoHost();
        // With these four, all sixteen String fields of LarixTuner have been given a slot.
        collect400000(this.cursor, 0L, 0, actionsHash != null ? actionsHashId : 0, actionsHash,
                stunHash != null ? stunHashId : 0, stunHash, statusHash != null ? statusHashId : 0, statusHash,
                appinfoHost != null ? appinfoHostId : 0, appinfoHost);

        // Dates are stored as epoch milliseconds.
        Date expireDate = entity.getExpireDate();
        Date lastCheck = entity.getLastCheck();
        Date lastSuccessCheck = entity.getLastSuccessCheck();
        Date lastBackup = entity.getLastBackup();
        // Four long slots; a null date passes id 0 along with a value of 0L, so that 0L is never
        // stored as a time.
        collect004000(this.cursor, 0L, 0,
                expireDate != null ? expireDateId : 0, expireDate != null ? expireDate.getTime() : 0L,
                lastCheck != null ? lastCheckId : 0, lastCheck != null ? lastCheck.getTime() : 0L,
                lastSuccessCheck != null ? lastSuccessCheckId : 0, lastSuccessCheck != null ? lastSuccessCheck.getTime() : 0L,
                lastBackup != null ? lastBackupId : 0, lastBackup != null ? lastBackup.getTime() : 0L);

        // Booleans are written as 1 or 0.
        long id = entity.getId();
        // Its four object slots all get id 0. The counter and stopPending fill two long slots, and
        // the other three booleans fill the int slots. The float and double slots stay empty. The
        // call returns the id under which the entity was stored.
        long oid = collect313311(this.cursor, id, 2, 0, null, 0, null, 0, null, 0, null,
                counterId, entity.getCounter(), stopPendingId, entity.isStopPending() ? 1L : 0L, 0, 0L,
                remoteControlledId, entity.isRemoteControlled() ? 1 : 0, ndiId, entity.isNdi() ? 1 : 0,
                logId, entity.isLog() ? 1 : 0, 0, 0.0F, 0, 0.0);

        // With the id written back, a later put of the same object passes that id and so updates
        // the stored entity instead of adding a new one.
        entity.setId(oid);
        return oid;
    }
}
