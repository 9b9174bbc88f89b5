/*
 * Writes an IncomingConnection to ObjectBox in four ordered collect calls, flagged 1, 0, 0 and 2.
 * The first two send four strings each. The third sends the last two strings plus three longs and
 * three ints. The fourth adds the buffering value and the two flags and returns the stored id. The
 * property ids match ConnectionCursor's up to streamid but differ after it, for example discovery
 * 18, metadata 20, group 24, retransmitalgo 17 and preview 21. So the two cursors' constants are
 * not interchangeable.
 */
package com.dorsara.streamer.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CodecFactory;
import unnamed.IncomingConnectionMeta;

/**
 * {@link IncomingConnection} cursor.
 *
 * @see IncomingConnection
 */
public final class IncomingConnectionCursor extends Cursor<IncomingConnection> {
    public static final CodecFactory metadata = IncomingConnectionMeta.valueCodec;

    /**
     * Ids run from 2 to 24 except 19, and the fields are declared out of numeric order.
     */
    public static final byte propertyIdTwo = 2;

    public static final byte propertyIdThree = 3;

    public static final byte propertyIdFour = 4;

    public static final byte propertyIdFive = 5;

    public static final byte propertyIdSix = 6;

    public static final byte propertyIdSeven = 7;

    public static final byte propertyIdEight = 8;

    public static final byte propertyIdNine = 9;

    public static final byte propertyIdTen = 10;

    public static final byte propertyIdEleven = 11;

    public static final byte propertyIdTwelve = 12;

    public static final byte propertyIdThirteen = 13;

    public static final byte propertyIdFourteen = 14;

    public static final byte propertyIdSeventeen = 17;

    public static final byte propertyIdSixteen = 16;

    public static final byte propertyIdTwenty = 20;

    public static final byte propertyIdTwentyOne = 21;

    public static final byte propertyIdFifteen = 15;

    public static final byte propertyIdTwentyThree = 23;

    public static final byte propertyIdTwentyFour = 24;

    public static final byte propertyIdEighteen = 18;

    public static final byte propertyIdTwentyTwo = 22;

    public IncomingConnectionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IncomingConnectionMeta.instance, boxStore);
    }

    @Override
    public final long getId(IncomingConnection entity) {
        return entity.getId();
    }

    /**
     * Writes the entity's properties in batches; the last call stores the entity and yields its id.
     */
    @Override
    public final long put(IncomingConnection entity) {
        // The local names in this method do not describe what they hold. Each variable keeps the
        // value of the getter it is assigned from, and that value is stored under the id paired
        // with it.
        String writerPassword = entity.getName();
        byte stringId1 = writerPassword == null ? (byte) 0 : propertyIdTwo;
        String tcUrl = entity.getUrl();
        byte stringId2 = tcUrl == null ? (byte) 0 : propertyIdThree;
        String operatorLogin = entity.getUsername();
        byte stringId3 = operatorLogin == null ? (byte) 0 : propertyIdSix;
        String backlog = entity.getPassword();
        byte stringId4 = backlog == null ? (byte) 0 : propertyIdSeven;

        // Flag 1 opens the record, and the later calls flagged 0 add to that same record.
        collect400000(cursor, 0L, 1, stringId1, writerPassword, stringId2, tcUrl, stringId3, operatorLogin, stringId4, backlog);

        String normalizedMaxOutputBytes = entity.getPassphrase();
        stringId1 = normalizedMaxOutputBytes == null ? (byte) 0 : propertyIdNine;
        String normalizedGpm = entity.getStreamid();
        stringId2 = normalizedGpm == null ? (byte) 0 : propertyIdThirteen;
        String readerPassword = entity.getDiscovery();
        stringId3 = readerPassword == null ? (byte) 0 : propertyIdEighteen;
        String key = entity.getMetadata();
        stringId4 = key == null ? (byte) 0 : propertyIdTwenty;

        collect400000(cursor, 0L, 0, stringId1, normalizedMaxOutputBytes, stringId2, normalizedGpm, stringId3, readerPassword, stringId4,
                key);

        String videoFormat = entity.getMachinename();
        stringId1 = videoFormat == null ? (byte) 0 : propertyIdTwentyThree;
        String audioFormat = entity.getGroup();
        stringId2 = audioFormat == null ? (byte) 0 : propertyIdTwentyFour;
        // mode, auth and pbkeylen fill the long slots 4, 8 and 10, and latency, maxbw and srtMode
        // fill the int slots 11, 12 and 14. The byte-array slot and the float and double slots are
        // skipped with id 0.
        long eventId = entity.getMode();
        long timestamp = entity.getAuth();
        long videoFramesCount = entity.getPbkeylen();
        int opcode = entity.getLatency();
        int value = entity.getMaxbw();
        int mode = entity.getSrtMode();
        collect313311(cursor, 0L, 0, stringId1, videoFormat, stringId2, audioFormat, 0, null, 0, null,
                propertyIdFour, eventId, propertyIdEight, timestamp, propertyIdTen, videoFramesCount, propertyIdEleven, opcode, propertyIdTwelve, value,
                propertyIdFourteen, mode, 0, 0.0F, 0, 0.0);

        long id = entity.getId();
        long streamUid = entity.getRetransmitalgo();
        long syncAt = entity.getListenerMaxConnections();
        long seek = entity.getRistProfile();
        // buffering is the only property not shared with Connection. It takes the int slot with id
        // 16, the id that ConnectionCursor gives to retransmitalgo.
        int buffering = entity.getBuffering();
        int needsFrame = entity.isActive() ? 1 : 0;
        int speed = entity.isPreview() ? 1 : 0;
        // The closing call carries the entity's current id and flag 2. A new entity with id 0
        // receives a store-assigned id, and an existing id overwrites that record.
        long assignedId = collect313311(cursor, id, 2, 0, null, 0, null, 0, null, 0, null,
                propertyIdSeventeen, streamUid, propertyIdTwentyTwo, syncAt, propertyIdFifteen, seek, propertyIdSixteen, buffering, propertyIdFive, needsFrame,
                propertyIdTwentyOne, speed, 0, 0.0F, 0, 0.0);

        // Writing the id back means a second put of this same object updates the record instead of
        // inserting a copy.
        entity.setId(assignedId);
        return assignedId;
    }
}
