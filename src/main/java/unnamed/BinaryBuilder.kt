package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A FlatBuffers-style builder: data is written back to front into a little-endian buffer, [space] being the index
 * of the last byte written; the buffer doubles (its content kept at the end) when there is no room.
 */
class BinaryBuilder(initialSize: Int = 1024) {

    @JvmField
    var buffer: ByteBuffer = ByteBuffer.allocate(maxOf(initialSize, 1)).order(ByteOrder.LITTLE_ENDIAN)

    @JvmField
    var space: Int = buffer.capacity()

    private var minAlign = 1

    /** Makes room for additionalBytes and then size bytes, padding so that the size-byte value ends aligned. */
    fun prep(size: Int, additionalBytes: Int) {
        if (size > minAlign) minAlign = size
        val alignSize = (buffer.capacity() - space + additionalBytes).inv() + 1 and (size - 1)
        while (space < alignSize + size + additionalBytes) {
            val oldCapacity = buffer.capacity()
            buffer = grow(buffer)
            space += buffer.capacity() - oldCapacity
        }
        for (i in 0 until alignSize) {
            buffer.put(--space, 0.toByte())
        }
    }

    fun putInt(value: Int) {
        space -= 4
        buffer.putInt(space, value)
    }

    /** The offset of the last value written, counted from the end of the buffer. */
    fun offset(): Int = buffer.capacity() - space

    private fun grow(old: ByteBuffer): ByteBuffer {
        val oldCapacity = old.capacity()
        if (oldCapacity and -0x40000000 != 0) {
            throw AssertionError("FlatBuffers: cannot grow buffer beyond 2 gigabytes.")
        }
        val newCapacity = if (oldCapacity == 0) 1 else oldCapacity shl 1
        val grown = ByteBuffer.allocate(newCapacity).order(ByteOrder.LITTLE_ENDIAN)
        old.position(0)
        grown.position(newCapacity - oldCapacity)
        grown.put(old)
        grown.position(0)
        return grown
    }
}
