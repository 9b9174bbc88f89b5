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
    /**
     * Entity model metadata exposed alongside the cursor, taken from ConnectionDescriptor.
     */
    public static final Alignments metadata = ConnectionDescriptor.optionsDescriptor;

    /**
     * Each byte constant is the model property id for one Connection property. They are not
     * declared in numeric order, and values must match the model, not the declaration position.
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

    /**
     * Wraps the native cursor handle opened within tx, using ConnectionDescriptor.INSTANCE as the
     * entity info.
     */
    public ConnectionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ConnectionDescriptor.INSTANCE, boxStore);
    }
}
