/*
 * Maps an ImageLayerConfig onto ObjectBox's native put. The store creates the cursor over a
 * transaction, getId reads the key, and put sends the properties in three ordered collect calls:
 * the first is flagged 1, and the last is flagged 2 and carries the entity's id. The local
 * variable names inside put do not match the getters they hold. Only the getter and the property
 * id decide where each value is stored.
 */
package com.dorsara.streamer.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CodecFactory;
import unnamed.ImageLayerConfigMeta;

/**
 * {@link ImageLayerConfig} cursor.
 *
 * @see ImageLayerConfig
 */
public final class ImageLayerConfigCursor extends Cursor<ImageLayerConfig> {
    public static final CodecFactory metadata = ImageLayerConfigMeta.valueCodec;

    public static final byte propertyIdFourteen = 14;

    public static final byte propertyIdTwo = 2;

    public static final byte propertyIdThirteen = 13;

    public static final byte propertyIdThree = 3;

    public static final byte propertyIdNine = 9;

    public static final byte propertyIdFour = 4;

    public static final byte propertyIdFive = 5;

    public static final byte propertyIdSix = 6;

    public static final byte propertyIdSeven = 7;

    public static final byte propertyIdEight = 8;

    public static final byte propertyIdTen = 10;

    public static final byte propertyIdEleven = 11;

    public static final byte propertyIdTwelve = 12;

    public static final byte propertyIdFifteen = 15;

    public ImageLayerConfigCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ImageLayerConfigMeta.instance, boxStore);
    }

    @Override
    public final long getId(ImageLayerConfig entity) {
        return entity.getId();
    }

    /**
     * Writes the entity's properties in batches; the last call stores the entity and yields its id.
     */
    @Override
    public final long put(ImageLayerConfig entity) {
        // uuid goes to id 14, name to 2, url to 3 and cacheUrl to 9, which fills the four string
        // slots of the opening batch.
        String name = entity.getUuid();
        byte stringId1 = name == null ? (byte) 0 : propertyIdFourteen;
        String streamUid = entity.getName();
        byte stringId2 = streamUid == null ? (byte) 0 : propertyIdTwo;
        String mediaType = entity.getUrl();
        byte stringId3 = mediaType == null ? (byte) 0 : propertyIdThree;
        String anchor = entity.getCacheUrl();
        byte stringId4 = anchor == null ? (byte) 0 : propertyIdNine;

        collect400000(cursor, 0L, 1, stringId1, name, stringId2, streamUid, stringId3, mediaType, stringId4, anchor);

        String layer = entity.getHttpEtag();
        stringId1 = layer == null ? (byte) 0 : propertyIdTen;
        String url = entity.getHttpLastModified();
        stringId2 = url == null ? (byte) 0 : propertyIdEleven;
        // type, zIndex and updateInterval fill the three long slots under 13, 5 and 12.
        // orientation and active fill two int slots under 15 and 4, with active written as 1 or 0,
        // and the third int slot is left at id 0. displaySize is the one float slot, id 6.
        long caps = entity.getType();
        long operatorLogin = entity.getZIndex();
        long slot = entity.getUpdateInterval();
        int alpha = entity.getOrientation();
        int anchorAlign = entity.isActive() ? 1 : 0;
        float opacity = entity.getDisplaySize();
        collect313311(cursor, 0L, 0, stringId1, layer, stringId2, url, 0, null,
                0, null, propertyIdThirteen, caps, propertyIdFive, operatorLogin, propertyIdTwelve, slot, propertyIdFifteen, alpha,
                propertyIdFour, anchorAlign, 0, 0, propertyIdSix, opacity, 0, 0.0);

        long id = entity.getId();
        float x = entity.getDisplayPosX();
        float y = entity.getDisplayPosY();
        // collect002033 has two long, three float and three double slots. Only two floats are
        // used, x under 7 and y under 8. This call also completes the put with flag 2, and a
        // stored id of 0 lets the store assign a new one.
        long assignedId = collect002033(cursor, id, 2, 0, 0L, 0, 0L, propertyIdSeven, x, propertyIdEight,
                y, 0, 0.0F, 0, 0.0, 0, 0.0, 0, 0.0);

        entity.setId(assignedId);
        return assignedId;
    }
}
