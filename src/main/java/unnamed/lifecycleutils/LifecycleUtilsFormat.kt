// The parser description that kotlinx-datetime's format builder makes for a padded number (its parser classes are
// internal to the served library, so LifecycleUtils.buildPadding builds this minimal own copy of them).
package unnamed.lifecycleutils

/** A parser structure: its operations run in order, then one of the structures in followedBy. */
class SegmentStructure(@JvmField val operations: List<*>, @JvmField val followedBy: List<*>) {
    companion object {
        /**
         * concat: one structure that runs the given ones in sequence, each one's ends followed by the next one.
         * (The served library then also merges adjacent number spans; this copy keeps them apart.)
         */
        @JvmStatic
        fun concat(parsers: List<*>): SegmentStructure {
            var result = SegmentStructure(emptyList<Any?>(), emptyList<Any?>())
            for (i in parsers.indices.reversed()) {
                result = append(parsers[i] as SegmentStructure, result)
            }
            return result
        }

        private fun append(first: SegmentStructure, other: SegmentStructure): SegmentStructure =
            if (first.followedBy.isEmpty()) {
                SegmentStructure(first.operations + other.operations, other.followedBy)
            } else {
                SegmentStructure(first.operations, first.followedBy.map { append(it as SegmentStructure, other) })
            }
    }
}

/** An operation that reads a literal text. */
class LiteralSegment(@JvmField val text: String)

/** An operation that reads one span of digits, split among its number consumers. */
class TextSegment(@JvmField val consumers: List<*>) {
    /**
     * What the span expects, for the "Only found N digits in a row" error (DeferredAction kind 4), as kotlinx-datetime
     * words it: each consumer's length ("2 digits", or "at least one digit" when it may vary), and the span's least
     * total length.
     */
    fun describe(): String {
        val lengths = consumers.map { consumerLength(it as PaddingRange) }
        val minLength = lengths.sumOf { it ?: 1 }
        val consumerLengths = lengths.map { if (it == null) "at least one digit" else "$it digits" }
        return if (lengths.any { it == null }) {
            "a number with at least $minLength digits: $consumerLengths"
        } else {
            "a number with exactly $minLength digits: $consumerLengths"
        }
    }

    private fun consumerLength(range: PaddingRange): Int? =
        if (range.minLength != null && range.minLength == range.maxLength) range.minLength else null
}

/** A number consumer: an unsigned number of minLength..maxLength digits stored into field (negated if negative). */
class PaddingRange(
    @JvmField val minLength: Int?,
    @JvmField val maxLength: Int?,
    @JvmField val field: FieldSpec,
    @JvmField val name: String?,
    @JvmField val negative: Boolean
)

/** The field of the parsed value that a number is stored into. */
interface FieldSpec

/** emptyList(): no operations. */
object y41 {
    @JvmField
    val h: List<Nothing> = emptyList()
}

/** The list steps buildPadding uses: listOf (a0, Z), a mutable list (I) and its read-only copy (B). */
object SegmentLists {
    @JvmStatic
    fun a0(elements: Array<out Any?>): List<Any?> = listOf(*elements)

    @JvmStatic
    fun Z(element: Any?): List<Any?> = listOf(element)

    @JvmStatic
    fun I(): MutableList<Any?> = ArrayList()

    @JvmStatic
    fun B(list: List<Any?>): List<Any?> = list.toList()
}
