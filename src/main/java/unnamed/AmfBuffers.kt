// The RTMP/AMF0 ByteBuffer helpers of MiscHelpersKt.kt, moved here unchanged so that they compile before the rest
// of that file; both files make the one Java class MiscHelpersKt (Amf0Helper hands on to it).
@file:JvmName("MiscHelpersKt")
@file:JvmMultifileClass

package unnamed

import android.util.Log
import java.nio.ByteBuffer
import unnamed.mischelpers.AmfException as tt

// big-endian unsigned 24-bit value
fun ByteBuffer.readUInt24(offset: Int): Int {
    // Bytes 01 02 03 give 66051. The result is always in 0..16777215.
    return ((((get(offset).toInt() and 255) shl 16) or
            ((get(offset + 1).toInt() and 255) shl 8)) or
            (get(offset + 2).toInt() and 255))
}

// big-endian 32-bit value
fun ByteBuffer.readInt32(offset: Int): Int {
    // Bytes FF FF FF FE give -2, because the top byte lands in the Int's sign bit.
    return ((((get(offset).toInt() and 255) shl 24) or
            ((get(offset + 1).toInt() and 255) shl 16)) or
            ((get(offset + 2).toInt() and 255) shl 8)) or
            (get(offset + 3).toInt() and 255)
}

// returns null when the empty name of the object end marker is found
@Throws(tt::class)
fun ByteBuffer.readAmfFieldName(offset: Int): String? {
    if ((position() - offset) < 3) {
        Log.e("RtmpHelper", "rtmp_get_field_name buffer too small[${(position() - offset)}]")
        throw tt(0)
    }
    if (get(offset).toInt() == 0 && get(offset + 1).toInt() == 0) {
        get(offset + 3)
        return null
    }
    val size = ((get(offset).toInt() and 255) * 256) + (get(offset + 1).toInt() and 255)
    if ((position() - offset) < size + 2) {
        Log.e("RtmpHelper", "rtmp_get_field_name buffer too small[${(position() - offset)}]")
        throw tt(0)
    }
    // The name is read straight from the backing array, so the buffer must have an accessible
    // array (array() throws otherwise). Kotlin's String(bytes, offset, length) decodes UTF-8.
    return String(array(), offset + 2, size)
}

@Throws(tt::class)
fun ByteBuffer.readAmfArrayLength(offset: Int): Int {
    val posVal = (position() - offset)
    if (posVal < 4) {
        Log.e("RtmpHelper", "rtmp_read_array_len buffer too small[$posVal]")
        throw tt(0)
    }
    val b0 = get(offset).toInt() and 255 // high byte
    val b1 = get(offset + 1).toInt() and 255
    val b2 = get(offset + 2).toInt() and 255
    val b3 = get(offset + 3).toInt() and 255 // low byte
    var result = b0 * 16777216 + b1 * 65536 + b2 * 256 + b3 // big-endian 32-bit
    if (result > 10000) {
        result = -1
    }
    return result
}

@Throws(tt::class)
fun ByteBuffer.readAmfBool(offset: Int): Boolean {
    // Needs the marker and one value byte. Any non-zero value byte reads as true.
    if ((position() - offset) < 2) {
        Log.e("RtmpHelper", "rtmp_read_bool buffer too small[${(position() - offset)}]")
        throw tt(0)
    }
    if (get(offset) != 1.toByte()) {
        Log.e("RtmpHelper", "rtmp_read_bool buffer not bool[${get(offset)}]")
        throw tt(0)
    }
    return get(offset + 1).toInt() != 0
}

@Throws(tt::class)
fun ByteBuffer.checkAmfString(offset: Int) {
    // Passes only when the byte at offset is 5, which the log calls null. No length check is made
    // first, so offset must be below the limit or get throws IndexOutOfBoundsException.
    if (get(offset) != 5.toByte()) {
        Log.e("RtmpHelper", "rtmp_read_string buffer not null[${get(offset)}]")
        throw tt(0)
    }
}

@Throws(tt::class)
fun ByteBuffer.readAmfNumber(offset: Int): Double {
    val result: Double
    // Needs the marker byte 0 plus 8 bytes of value.
    if ((position() - offset) < 9) {
        Log.e("RtmpHelper", "rtmp_read_number buffer too small[${(position() - offset)}]")
        throw tt(0)
    }
    if (get(offset) != 0.toByte()) {
        Log.e("RtmpHelper", "rtmp_read_number buffer not number[${get(offset)}]")
        throw tt(0)
    }
    // getDouble uses the buffer's byte order. The value is read big-endian only while the buffer
    // keeps ByteBuffer's default BIG_ENDIAN order.
    result = getDouble(offset + 1)
    return result
}

@Throws(tt::class)
fun ByteBuffer.checkAmfObject(offset: Int) {
    if (get(offset) != 3.toByte()) {
        Log.e("RtmpHelper", "object not foubd[${get(offset)}]")
        throw tt(0)
    }
}

@Throws(tt::class)
fun ByteBuffer.readAmfType(offset: Int): Int {
    // Returns the marker as 0..255 without checking it against known types.
    if ((position() - offset) < 1) {
        Log.e("RtmpHelper", "rtmp_read_number buffer too small[${(position() - offset)}]")
        throw tt(0)
    }
    return (get(offset).toInt() and 0xFF)
}

@Throws(tt::class)
fun ByteBuffer.readAmfString(offset: Int): String {
    // Needs the marker 2 and a two-byte big-endian length. 02 00 05 followed by "hello" reads as
    // "hello" and spans 8 bytes.
    if ((position() - offset) < 3) {
        Log.e("RtmpHelper", "rtmp_read_string buffer too small[${(position() - offset)}]")
        throw tt(0)
    }
    if (get(offset) != 2.toByte()) {
        Log.e("RtmpHelper", "rtmp_read_string buffer not string[${get(offset)}]")
        throw tt(0)
    }
    val length = ((get(offset + 1).toInt() and 255) shl 8) or (get(offset + 2).toInt() and 255)
    if (length + 3 > position() - offset) {
        throw tt(0)
    }
    return String(array(), offset + 3, length)
}

// size of the encoded AMF0 value at offset, or -1 when it is malformed or nested too deep
@Throws(tt::class)
fun ByteBuffer.skipAmfField(offset: Int, depth: Int, fieldCount: Int): Int {
    // Hard limits on untrusted input: more than 10 levels of nesting, or a field index above
    // 100000, gives -1 instead of deeper recursion. Only an empty range at offset throws tt. Every
    // other malformed value returns -1, so callers must treat any result <= 0 as failure.
    if (depth > 10 || fieldCount > 100000) {
        return -1
    }
    // All ByteBuffer reads below are absolute. The position is never moved and is read as the end
    // of the received data, so position() - offset is the number of bytes available from offset.
    val availableSize = position() - offset
    if (availableSize < 1) {
        Log.e("RtmpHelper", "rtmp_skip_field_internal buffer too small[$availableSize]")
        throw tt(0)
    }
    val fieldType = get(offset).toInt()
    var currentPos = offset + 1
    var remainingSize = availableSize - 1
    var acumSize: Int
    var propIdx: Int
    when (fieldType) {
        // Type 0 takes 9 bytes: the marker plus an 8-byte value.
        0 -> return if (remainingSize >= 8) 9 else -1
        1 -> return if (remainingSize >= 1) 2 else -1
        2 -> {
            if (remainingSize >= 2) {
                // Type 2 has a two-byte big-endian length after the marker. For length 5 the field
                // spans 3 + 5 = 8 bytes. It fails when the text would run past the available
                // bytes.
                val len = (get(currentPos).toInt() and 255) * 256 + (get(offset + 2).toInt() and 255)
                if (len + 2 <= remainingSize) {
                    return len + 3
                }
            }
            return -1
        }
        3 -> {
            acumSize = 1
            propIdx = fieldCount
        }
        8 -> {
            // Type 8 has a 4-byte count after the marker, so 5 bytes come before the first
            // property. The count is only range-checked. The properties are then walked like an
            // object until the end marker.
            acumSize = 5
            if (remainingSize < 4) {
                return -1
            }
            val count = (get(currentPos).toInt() and 255) * 16777216 + (get(offset + 2).toInt() and 255) * 65536 +
                    (get(offset + 3).toInt() and 255) * 256 + (get(offset + 4).toInt() and 255)
            if (count > 10000) {
                return -1
            }
            currentPos = offset + 5
            remainingSize = availableSize - 5
            propIdx = fieldCount
        }
        10 -> {
            if (remainingSize < 4) {
                return -1
            }
            val count = (get(currentPos).toInt() and 255) * 16777216 + (get(offset + 2).toInt() and 255) * 65536 +
                    (get(offset + 3).toInt() and 255) * 256 + (get(offset + 4).toInt() and 255)
            if (count < 0 || count > 10000) {
                return -1
            }
            // Type 10 holds exactly count values with no names. An empty array is 5 bytes. Each
            // element is skipped recursively, and the first one of size <= 0 fails the whole
            // array.
            var elemPos = offset + 5
            var arraySize = 5
            var elemCount = fieldCount
            repeat(count) {
                val elemSize = skipAmfField(elemPos, depth + 1, elemCount)
                if (elemSize <= 0) {
                    return -1
                }
                elemPos += elemSize
                arraySize += elemSize
                // The index passed down grows with each element. Long arrays therefore reach the
                // 100000 limit of nested calls sooner.
                elemCount++
            }
            return arraySize
        }
        else -> return -1
    }
    // object properties: name length, name, value; an empty name followed by 9 ends the object
    while (remainingSize > 0 && propIdx <= 100000 && remainingSize >= 3) {
        if (get(currentPos) == 0.toByte() && get(currentPos + 1) == 0.toByte()) {
            if (get(currentPos + 2) != 9.toByte()) {
                return -1
            }
            // The 3 marker bytes are part of the object's size.
            return acumSize + 3
        }
        // The property size counts the 2-byte length prefix. A one-character name takes 3 bytes
        // before its value.
        val propNameLen =
            ((get(currentPos).toInt() and 255) * 256)/* name length high byte */ +
                    (get(currentPos + 1).toInt() and 255)/* name length low byte */ +
                    2
        if (propNameLen > remainingSize) {
            return -1
        }
        propIdx++
        val propPos = currentPos + propNameLen
        // The value is measured from just after the name, one level deeper, so the depth limit
        // applies to nested objects as well.
        val propValueSize = skipAmfField(propPos, depth + 1, propIdx)
        if (propValueSize <= 0) {
            return -1
        }
        // Both running totals move by name plus value. acumSize is the size returned, and
        // remainingSize is the bound for the next property.
        currentPos = propPos + propValueSize
        acumSize += propNameLen + propValueSize
        remainingSize -= propNameLen + propValueSize
    }
    return -1
}

fun ByteBuffer.writeAmfStringBody(s: String) {
    // The prefix holds the low 16 bits of the UTF-8 byte length, high byte first. The text follows with no
    // marker. put advances the position and throws BufferOverflowException when there is no room.
    val bytes = s.toByteArray()
    put((bytes.size shr 8).toByte())
    put((bytes.size and 255).toByte())
    put(bytes)
}

fun ByteBuffer.writeAmfString(s: String) {
    // Same layout as writeAmfStringBody with the string marker 2 in front, which is what
    // readAmfString expects.
    put(2.toByte())
    writeAmfStringBody(s)
}
