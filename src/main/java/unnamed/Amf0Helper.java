// The RTMP player's name for the AMF0 ByteBuffer helpers of MiscHelpersKt (AmfBuffers.kt): each hands on to it.
package unnamed;

import java.nio.ByteBuffer;

import unnamed.mischelpers.AmfException;

/**
 * Every method passes its buffer and offset unchanged to the MiscHelpersKt extension of the same
 * name, so all checks, logging and AmfException throws come from there.
 */
public final class Amf0Helper {
    private Amf0Helper() {
    }

    public static int readUInt24(ByteBuffer buffer, int offset) {
        return MiscHelpersKt.readUInt24(buffer, offset);
    }

    public static int readInt32(ByteBuffer buffer, int offset) {
        return MiscHelpersKt.readInt32(buffer, offset);
    }

    /**
     * Returns null at the object end marker's empty name.
     */
    public static String readAmfFieldName(ByteBuffer buffer, int offset) throws AmfException {
        return MiscHelpersKt.readAmfFieldName(buffer, offset);
    }

    public static void checkAmfString(ByteBuffer buffer, int offset) throws AmfException {
        MiscHelpersKt.checkAmfString(buffer, offset);
    }

    public static double readAmfNumber(ByteBuffer buffer, int offset) throws AmfException {
        return MiscHelpersKt.readAmfNumber(buffer, offset);
    }

    public static void checkAmfObject(ByteBuffer buffer, int offset) throws AmfException {
        MiscHelpersKt.checkAmfObject(buffer, offset);
    }

    /**
     * The marker comes back as 0..255 with no check against known types.
     */
    public static int readAmfType(ByteBuffer buffer, int offset) throws AmfException {
        return MiscHelpersKt.readAmfType(buffer, offset);
    }

    public static String readAmfString(ByteBuffer buffer, int offset) throws AmfException {
        return MiscHelpersKt.readAmfString(buffer, offset);
    }

    /**
     * Returns the encoded size or -1; depth and fieldCount seed the nesting and field-index
     * counters whose limits (10 and 100000) end the walk, so results <= 0 mean failure.
     */
    public static int skipAmfField(ByteBuffer buffer, int offset, int depth, int fieldCount) throws AmfException {
        return MiscHelpersKt.skipAmfField(buffer, offset, depth, fieldCount);
    }
}
