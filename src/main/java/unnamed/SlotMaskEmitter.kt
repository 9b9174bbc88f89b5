package unnamed

/**
 * Yields every value held by the source: first the entries of
 * [MaskSourceState.extras], then [MaskSourceState.base] plus the index of each
 * set bit of the lower word, then [MaskSourceState.base] plus 64 plus the index
 * of each set bit of the upper word.
 */
internal class SlotMaskEmitter(private val source: MaskSourceState) {

    suspend fun SequenceScope<Long>.yieldSlots() {
        val s = source
        val queued = s.extras
        val capacity = s.base
        if (queued != null) for (value in queued) yield(value)
        val low = s.lowerBits
        // Bit i of the lower word yields base + i; with base 128, bits 0 and 3 yield 128 and 131.
        if (low != 0L) for (bit in 0 until Long.SIZE_BITS) {
            if ((low and (1L shl bit)) != 0L) yield(capacity + bit)
        }
        val high = s.upperBits
        if (high == 0L) return
        for (bit in 0 until Long.SIZE_BITS) {
            // Upper-word bits are offset by 64, so bit 2 yields base + 66.
            if ((high and (1L shl bit)) != 0L) yield(capacity + bit + Long.SIZE_BITS)
        }
    }
}
