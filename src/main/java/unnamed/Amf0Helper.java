// Holder of the RTMP player's AMF0 readers and writers (the same rules as MiscHelpersKt's ByteBuffer helpers): the
// readers take absolute offsets and treat the buffer's position as the end of the received bytes.
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;

import unnamed.mischelpers.AmfException;

public class Amf0Helper {
    /** Big-endian unsigned 24-bit value. */
    public static int readUInt24(ByteBuffer buffer, int offset) {
        return ((buffer.get(offset) & 255) << 16) | ((buffer.get(offset + 1) & 255) << 8) | (buffer.get(offset + 2) & 255);
    }

    /** Big-endian 32-bit value. */
    public static int readInt32(ByteBuffer buffer, int offset) {
        return ((buffer.get(offset) & 255) << 24) | ((buffer.get(offset + 1) & 255) << 16)
                | ((buffer.get(offset + 2) & 255) << 8) | (buffer.get(offset + 3) & 255);
    }

    /** Name of an object property; null at the empty name of the object end marker. */
    public static String readAmfFieldName(ByteBuffer buffer, int offset) throws AmfException {
        if (buffer.position() - offset < 3) {
            Log.e("RtmpHelper", "rtmp_get_field_name buffer too small[" + (buffer.position() - offset) + "]");
            throw new AmfException(0);
        }
        if (buffer.get(offset) == 0 && buffer.get(offset + 1) == 0) {
            return null;
        }
        int size = (buffer.get(offset) & 255) * 256 + (buffer.get(offset + 1) & 255);
        if (buffer.position() - offset < size) {
            Log.e("RtmpHelper", "rtmp_get_field_name buffer too small[" + (buffer.position() - offset) + "]");
            throw new AmfException(0);
        }
        return new String(buffer.array(), offset + 2, size, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Passes only on the null marker 5. */
    public static void checkAmfString(ByteBuffer buffer, int offset) throws AmfException {
        if (buffer.get(offset) != 5) {
            Log.e("RtmpHelper", "rtmp_read_string buffer not null[" + buffer.get(offset) + "]");
            throw new AmfException(0);
        }
    }

    /** Marker 0 and an 8-byte big-endian double. */
    public static double readAmfNumber(ByteBuffer buffer, int offset) throws AmfException {
        if (buffer.position() - offset < 9) {
            Log.e("RtmpHelper", "rtmp_read_number buffer too small[" + (buffer.position() - offset) + "]");
            throw new AmfException(0);
        }
        if (buffer.get(offset) != 0) {
            Log.e("RtmpHelper", "rtmp_read_number buffer not number[" + buffer.get(offset) + "]");
            throw new AmfException(0);
        }
        return buffer.getDouble(offset + 1);
    }

    public static void checkAmfObject(ByteBuffer buffer, int offset) throws AmfException {
        if (buffer.get(offset) != 3) {
            Log.e("RtmpHelper", "object not foubd[" + buffer.get(offset) + "]");
            throw new AmfException(0);
        }
    }

    /** The marker as 0..255. */
    public static int readAmfType(ByteBuffer buffer, int offset) throws AmfException {
        if (buffer.position() - offset < 1) {
            Log.e("RtmpHelper", "rtmp_read_number buffer too small[" + (buffer.position() - offset) + "]");
            throw new AmfException(0);
        }
        return buffer.get(offset) & 0xFF;
    }

    /** Marker 2, a two-byte big-endian length and the text. */
    public static String readAmfString(ByteBuffer buffer, int offset) throws AmfException {
        if (buffer.position() - offset < 3) {
            Log.e("RtmpHelper", "rtmp_read_string buffer too small[" + (buffer.position() - offset) + "]");
            throw new AmfException(0);
        }
        if (buffer.get(offset) != 2) {
            Log.e("RtmpHelper", "rtmp_read_string buffer not string[" + buffer.get(offset) + "]");
            throw new AmfException(0);
        }
        int length = ((buffer.get(offset + 1) & 255) << 8) | (buffer.get(offset + 2) & 255);
        if (length + 3 > buffer.limit()) {
            throw new AmfException(0);
        }
        return new String(buffer.array(), offset + 3, length, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Size of the encoded AMF0 value at offset, or -1 when it is malformed or nested deeper than 10 levels. */
    public static int skipAmfField(ByteBuffer buffer, int offset, int depth, int fieldCount) throws AmfException {
        if (depth > 10 || fieldCount > 100000) {
            return -1;
        }
        int availableSize = buffer.position() - offset;
        if (availableSize < 1) {
            Log.e("RtmpHelper", "rtmp_skip_field_internal buffer too small[" + availableSize + "]");
            throw new AmfException(0);
        }
        int fieldType = buffer.get(offset);
        int currentPos = offset + 1;
        int remainingSize = availableSize - 1;
        int acumSize;
        int propIdx;
        switch (fieldType) {
            case 0:
                return remainingSize >= 8 ? 9 : -1;
            case 1:
                return remainingSize >= 1 ? 2 : -1;
            case 2: {
                if (remainingSize >= 2) {
                    int len = (buffer.get(currentPos) & 255) * 256 + (buffer.get(offset + 2) & 255);
                    if (len + 2 <= remainingSize) {
                        return len + 3;
                    }
                }
                return -1;
            }
            case 3:
                acumSize = 1;
                propIdx = fieldCount;
                break;
            case 8: {
                acumSize = 5;
                if (remainingSize < 4) {
                    return -1;
                }
                if (readInt32(buffer, currentPos) > 10000 || readInt32(buffer, currentPos) < 0) {
                    return -1;
                }
                currentPos = offset + 5;
                remainingSize = availableSize - 5;
                propIdx = fieldCount;
                break;
            }
            case 10: {
                if (remainingSize < 4) {
                    return -1;
                }
                int count = readInt32(buffer, currentPos);
                if (count > 10000 || count < 0) {
                    return -1;
                }
                int elemPos = offset + 5;
                int arraySize = 5;
                int elemCount = fieldCount;
                for (int i = 0; i < count; i++) {
                    int elemSize = skipAmfField(buffer, elemPos, depth + 1, elemCount);
                    if (elemSize <= 0) {
                        return -1;
                    }
                    elemPos += elemSize;
                    arraySize += elemSize;
                    elemCount++;
                }
                return arraySize;
            }
            default:
                return -1;
        }
        // Object properties: name length, name, value; an empty name followed by 9 ends the object.
        while (remainingSize >= 3 && propIdx <= 100000) {
            if (buffer.get(currentPos) == 0 && buffer.get(currentPos + 1) == 0) {
                if (buffer.get(currentPos + 2) != 9) {
                    return -1;
                }
                return acumSize + 3;
            }
            int propNameLen = (buffer.get(currentPos) & 255) * 256 + (buffer.get(currentPos + 1) & 255) + 2;
            if (propNameLen > remainingSize) {
                return -1;
            }
            propIdx++;
            int propPos = currentPos + propNameLen;
            int propValueSize = skipAmfField(buffer, propPos, depth + 1, propIdx);
            if (propValueSize <= 0) {
                return -1;
            }
            currentPos = propPos + propValueSize;
            acumSize += propNameLen + propValueSize;
            remainingSize -= propNameLen + propValueSize;
        }
        return -1;
    }

    /** Two-byte big-endian length and the text, with no marker (an object property name). */
    public static void writeAmfStringBody(ByteBuffer buffer, String s) {
        byte[] bytes = s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        buffer.put((byte) (bytes.length >> 8));
        buffer.put((byte) (bytes.length & 255));
        buffer.put(bytes);
    }

    /** The string marker 2 in front of writeAmfStringBody's layout. */
    public static void writeAmfString(ByteBuffer buffer, String s) {
        buffer.put((byte) 2);
        writeAmfStringBody(buffer, s);
    }
}
