// Kotlin stdlib steps and the project's own helpers under the shrunk names formatTemplate (TemplateFormat.kt) calls
// them; TemplateFormat.kt imports each by name, so the same short names elsewhere in package unnamed are not affected.
package unnamed.templateformat

import kotlin.math.roundToInt
import unnamed.GeoPlaceTracker
import unnamed.unquote
import unnamed.unquoteLowercase

// ---- the project's own text helpers (BroadcastUiHelpers.kt) ----

object a81 {
    /** unquote: trimmed, one pair of surrounding quotes taken off. */
    @JvmStatic
    fun B(value: String): String = unquote(value)

    /** unquoteLowercase: as [B], then lower case (Locale.ROOT). */
    @JvmStatic
    fun C(value: String): String = unquoteLowercase(value)
}

/**
 * The tag's lambdas that capture the tracker and a geocoder language key, picked by kind. Kind 21 is the transform of
 * WORD_REGEX over a place argument: a word naming an address field becomes that field of the place found for the
 * key; any other word stays as written.
 */
class o(private val overlay: GeoPlaceTracker, private val key: String, private val kind: Byte) : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence = when (kind.toInt()) {
        21 -> {
            val word = match.value
            if (GeoPlaceTracker.ADDRESS_KEYS.contains(a81.C(word))) overlay.getAddressField(word, key) else word
        }
        else -> throw IllegalStateException("o kind $kind")
    }
}

// ---- Kotlin stdlib ----

/** StringsKt.toIntOrNull */
object om4 {
    @JvmStatic
    fun b0(value: String): Int? = value.toIntOrNull()
}

/** MathKt.roundToInt */
object gk2 {
    @JvmStatic
    fun F(value: Double): Int = value.roundToInt()
}

/** The first step of Regex.findAll, picked by kind: 9 is the first match from the start of the input. */
class ni2(private val regex: Regex, private val input: CharSequence, private val kind: Byte) : () -> MatchResult? {
    override fun invoke(): MatchResult? = when (kind.toInt()) {
        9 -> regex.find(input, 0)
        else -> throw IllegalStateException("ni2 kind $kind")
    }
}

/** The sequence's iterator. */
fun zi1(sequence: Sequence<MatchResult>): Iterator<MatchResult> = sequence.iterator()

/** MatchResult::next, the step of Regex.findAll. */
object tn3 {
    @JvmField
    val o: (MatchResult) -> MatchResult? = { match -> match.next() }
}
