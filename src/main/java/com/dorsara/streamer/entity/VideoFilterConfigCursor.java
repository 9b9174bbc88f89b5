/*
 * Stores a VideoFilterConfig in ObjectBox by splitting one put across five native collect calls on
 * the same cursor handle. The first call carries flag 1 and opens the put. The three middle calls
 * carry flag 0 and add more values to it. The last call carries flag 2 and the entity's current
 * id; it ends the put and returns the stored id, which is then written back into the entity. Each
 * value is paired with one of the byte property ids declared here, and a pair whose id is 0 is
 * ignored.
 */
package com.dorsara.streamer.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CodecFactory;
import unnamed.VideoFilterConfigMeta;

public final class VideoFilterConfigCursor extends Cursor<VideoFilterConfig> {
    public static final CodecFactory ID_GETTER = VideoFilterConfigMeta.ID_GETTER;
    /**
     * Property ids that put() pairs with values. The pairing does not follow the names in order:
     * longProp3 carries drawOn, longProp2 carries the active flag, and booleanProp carries the red
     * float.
     */
    public final static byte stringProp1 = 2;
    public final static byte stringProp2 = 3;
    public final static byte longProp1 = 4;
    public final static byte longProp2 = 5;
    public final static byte longProp3 = 6;
    public final static byte booleanProp = 7;
    public final static byte floatProp1 = 8;
    public final static byte floatProp2 = 9;
    public final static byte floatProp3 = 10;
    public final static byte floatProp4 = 11;
    public final static byte floatProp5 = 12;
    public final static byte floatProp6 = 13;
    public final static byte floatProp7 = 14;
    public final static byte floatProp8 = 15;
    public final static byte floatProp9 = 16;
    public final static byte floatProp10 = 17;
    public final static byte floatProp11 = 18;

    /**
     * Binds the cursor to VideoFilterConfigMeta.INSTANCE, which describes the entity's properties
     * to the base Cursor.
     */
    public VideoFilterConfigCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoFilterConfigMeta.INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoFilterConfig entity) {
        return entity.getId();
    }

    @Override
    public final long put(VideoFilterConfig entity) {
        String uuid = entity.getUuid();
        // A null string gets property id 0, so ObjectBox skips it and the property is not written
        // instead of being written as an empty value.
        int uuidOffset = uuid != null ? stringProp1 : 0;
        String name = entity.getName();
        int nameOffset = name != null ? stringProp2 : 0;
        long type = entity.getType();
        long drawOn = entity.getDrawOn();
        // Booleans cannot be passed on their own to the collect calls, so this one goes down as a
        // long of 1 or 0 under longProp2.
        boolean enabled = entity.isActive();

        float propFloat = entity.getRed();
        float propFloat2 = entity.getGreen();
        float propFloat3 = entity.getBlue();
        float propFloat4 = entity.getRedToRed();
        float propFloat5 = entity.getRedToGreen();
        float propFloat6 = entity.getRedToBlue();
        float propFloat7 = entity.getGreenToRed();
        float propFloat8 = entity.getGreenToGreen();
        float propFloat9 = entity.getGreenToBlue();
        float propFloat10 = entity.getBlueToRed();
        float propFloat11 = entity.getBlueToGreen();
        float propFloat12 = entity.getBlueToBlue();

        // Opening call (flag 1, id 0): writes uuid and name, type, drawOn and the active flag,
        // plus the red channel in its only float slot.
        collect313311(
                this.cursor, 0, 1,
                uuidOffset, uuid,
                nameOffset, name,
                0, null,
                0, null,
                longProp1, type,
                longProp3, drawOn,
                longProp2, enabled ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,

                booleanProp, propFloat, // this is actually a float prop..

                0, 0.0
        );

        // Continuation calls (flag 0) each carry three floats in order, so green, blue and the
        // nine matrix factors fill property ids 8 to 18 across these four calls.
        collect002033(
                this.cursor, 0, 0,
                0, 0,
                0, 0,
                floatProp1, propFloat2,
                floatProp2, propFloat3,
                floatProp3, propFloat4,
                0, 0.0,
                0, 0.0,
                0, 0.0
        );

        collect002033(
                this.cursor, 0, 0,
                0, 0,
                0, 0,
                floatProp4, propFloat5,
                floatProp5, propFloat6,
                floatProp6, propFloat7,
                0, 0.0,
                0, 0.0,
                0, 0.0
        );

        collect002033(
                this.cursor, 0, 0,
                0, 0,
                0, 0,
                floatProp7, propFloat8,
                floatProp8, propFloat9,
                floatProp9, propFloat10,
                0, 0.0,
                0, 0.0,
                0, 0.0
        );

        // Closing call (flag 2) passes the entity's id. By ObjectBox convention, an id of 0 makes
        // the store assign a new id, and that id is returned here.
        long id = collect002033(
                this.cursor, entity.getId(), 2,
                0, 0,
                0, 0,
                floatProp10, propFloat11,
                floatProp11, propFloat12,
                0, 0.0F,
                0, 0.0,
                0, 0.0,
                0, 0.0
        );

        // Writing the id back means a later put() of the same object updates that record instead
        // of inserting a new one.
        entity.setId(id);
        return id;
    }
}
