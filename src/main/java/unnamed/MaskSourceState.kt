// A set of long ids in the shape of Compose's SnapshotIdSet: two 64-bit masks of the ids from base on, and the ids below base listed apart.
package unnamed

class MaskSourceState(
    /** Bit i set: base + 64 + i is in the set. */
    val upperBits: Long,
    /** Bit i set: base + i is in the set. */
    val lowerBits: Long,
    /** The first id that the masks cover. */
    val base: Long,
    /** The ids below base, in order, or null when there are none. */
    val extras: LongArray?,
)
