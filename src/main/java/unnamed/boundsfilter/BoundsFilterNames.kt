// Names that BoundsFilter (a scroll-delta queue: wheel/scroll deltas buffered in a channel and summed) uses.
package unnamed.boundsfilter

/**
 * One queued scroll delta: [position] is the offset packed as two float bit patterns (x in the high 32 bits, y in
 * the low 32), [time] its uptime in milliseconds, [immediate] whether it applies without animation. Inferred from
 * BoundsFilter, which queues (offset, uptime, flag) and merges the buffered ones into the current one.
 */
class Bounds(@JvmField val position: Long, @JvmField val time: Long, @JvmField val immediate: Boolean) {

    /** The sum of both deltas at the later time; the flag stays this delta's (a buffered one can't change it). */
    fun merge(other: Bounds): Bounds {
        val x = Float.fromBits((position shr 32).toInt()) + Float.fromBits((other.position shr 32).toInt())
        val y = Float.fromBits((position and 0xffffffffL).toInt()) + Float.fromBits((other.position and 0xffffffffL).toInt())
        val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        return Bounds(packed, maxOf(time, other.time), immediate)
    }
}
