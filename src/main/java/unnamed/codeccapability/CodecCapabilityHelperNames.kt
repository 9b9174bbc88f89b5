// Names CodecCapabilityHelper.kt calls, each handing on to the Kotlin stdlib, IntParser or Pref.read; CodecCapabilityHelper.kt imports each by name.
package unnamed.codeccapability

import unnamed.IntParser
import unnamed.Pref
import unnamed.SettingsDataStore

/** Holder of mapOf under the name the codec lists call it. */
object MapUtils {
    fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}

/** Holder of listOf under the name the codec lists call it. */
object ArrayOf {
    fun <T> collectionOf(vararg elements: T): Collection<T> = listOf(*elements)
}

/** The elements in iteration order, as a list. */
fun <T> Iterable<T>.toOrderedList(): List<T> = toList()

/** text as an Int, or [defaultValue] when it does not parse. */
fun parseIntOrDefault(defaultValue: Int, text: String): Int = IntParser.parseOrDefault(defaultValue, text)

/** The stored value of the setting (Pref.read). */
suspend fun <T : Any> Pref<T>.load(store: SettingsDataStore): T = read(store)

/** Holder of the list builders under the names the codec lists call them (the value lists are ArrayLists). */
object ListFactory {
    /** arrayListOf(vararg elements). */
    fun <T> createMutableList(elements: Array<T>): ArrayList<T> = arrayListOf(*elements)

    /** listOf(vararg elements). */
    fun <T> createList(elements: Array<T>): List<T> = listOf(*elements)
}
