/*
 * Maps a Connection onto ObjectBox's native put. The store builds the cursor over a transaction
 * and native cursor handle, getId reads the entity's key, and put sends every property to native
 * code in four collect calls that must run in order: the first is flagged to start the record, the
 * middle ones add to it, and the last finishes it and returns the id. Each byte constant is the
 * numeric property id a value is stored under, and an id of 0 in any slot tells native code to
 * skip that slot.
 */
package com.dorsara.streamer.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.Alignments;
import unnamed.ConnectionDescriptor;

/**
 * {@link Connection} cursor.
 *
 * @see Connection
 */
public final class ConnectionCursor extends Cursor<Connection> {
    public static final Alignments metadata = ConnectionDescriptor.optionsDescriptor;

    /**
     * No constant exists for 1 or 18, and the fields are not declared in numeric order, so look a
     * property up by its value, not by its position in this list.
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

    public static final byte propertyIdSixteen = 16;

    public static final byte propertyIdTwentyOne = 21;

    public static final byte propertyIdFifteen = 15;

    public static final byte propertyIdSeventeen = 17;

    public static final byte propertyIdNineteen = 19;

    public static final byte propertyIdTwenty = 20;

    public static final byte propertyIdTwentyTwo = 22;

    public static final byte propertyIdTwentyThree = 23;

    public ConnectionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // ConnectionDescriptor.INSTANCE supplies the entity description the base cursor needs
        // alongside the transaction and native handle it wraps.
        super(tx, cursor, ConnectionDescriptor.INSTANCE, boxStore);
    }

    @Override
    public final long getId(Connection entity) {
        return entity.getId();
    }

    /**
     * Writes the entity's properties in batches; the last call stores the entity and yields its id.
     */
    @Override
    public final long put(Connection entity) {
        String name = entity.getName();
        // A null string gets property id 0, so its slot is skipped and the property is stored as
        // absent rather than as an empty string.
        byte stringId1 = name == null ? (byte) 0 : propertyIdTwo;
        String url = entity.getUrl();
        byte stringId2 = url == null ? (byte) 0 : propertyIdThree;
        String username = entity.getUsername();
        byte stringId3 = username == null ? (byte) 0 : propertyIdSix;
        String password = entity.getPassword();
        byte stringId4 = password == null ? (byte) 0 : propertyIdSeven;

        // Flag 1 opens the put.
        collect400000(cursor, 0L, 1, stringId1, name, stringId2, url, stringId3, username, stringId4, password);

        // stringId1 to stringId4 are reused for the second batch, and each is reassigned before
        // the call, so no id from the first batch is carried over.
        String passphrase = entity.getPassphrase();
        stringId1 = passphrase == null ? (byte) 0 : propertyIdNine;
        String streamid = entity.getStreamid();
        stringId2 = streamid == null ? (byte) 0 : propertyIdThirteen;
        String discovery = entity.getDiscovery();
        stringId3 = discovery == null ? (byte) 0 : propertyIdSeventeen;
        String metadata = entity.getMetadata();
        stringId4 = metadata == null ? (byte) 0 : propertyIdNineteen;

        // Flag 0 continues the same put.
        collect400000(cursor, 0L, 0, stringId1, passphrase, stringId2, streamid, stringId3, discovery, stringId4, metadata);

        String machinename = entity.getMachinename();
        stringId1 = machinename == null ? (byte) 0 : propertyIdTwentyTwo;
        String group = entity.getGroup();
        stringId2 = group == null ? (byte) 0 : propertyIdTwentyThree;
        // collect313311 has slots for three strings, one byte array, three longs, three ints, one
        // float and one double. Here the third string and the byte-array slot are unused, mode,
        // auth and pbkeylen fill the long slots 4, 8 and 10, and latency, maxbw and srtMode fill
        // the int slots 11, 12 and 14.
        collect313311(cursor, 0L, 0, stringId1, machinename, stringId2, group, 0, null, 0, null,
                propertyIdFour, entity.getMode(), propertyIdEight, entity.getAuth(), propertyIdTen, entity.getPbkeylen(),
                propertyIdEleven, entity.getLatency(), propertyIdTwelve, entity.getMaxbw(), propertyIdFourteen, entity.getSrtMode(),
                0, 0.0F, 0, 0.0);

        // Flag 2 completes the put; an id of 0 asks the store to assign one. Booleans are written as
        // 1 or 0.
        long assignedId = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null,
                propertyIdFifteen, entity.getRistProfile(), propertyIdSixteen, entity.getRetransmitalgo(),
                propertyIdTwentyOne, entity.getListenerMaxConnections(),
                propertyIdFive, entity.isActive() ? 1 : 0, propertyIdTwenty, entity.isPreview() ? 1 : 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // Writing the id back makes a later put of the same object update it.
        entity.setId(assignedId);
        return assignedId;
    }
}
