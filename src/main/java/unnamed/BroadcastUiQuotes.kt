// The quote helpers of BroadcastUiHelpers.kt, moved here unchanged so that they compile before the rest of that
// file; both files make the one Java class BroadcastUiHelpers.
@file:JvmName("BroadcastUiHelpers")
@file:JvmMultifileClass

package unnamed

import java.util.Locale

/**
 * Trims, strips one pair of double quotes, then one pair of single quotes, and trims again. Order
 * matters: '"a"' loses only its single quotes and leaves "a" double-quoted. A lone quote character
 * stays unchanged, since removeSurrounding needs both ends.
 */
fun unquote(value: String): String =
    value.trim().removeSurrounding("\"").removeSurrounding("'").trim()

/**
 * Locale.ROOT keeps lowercasing independent of the device language, for example of the Turkish
 * dotted and dotless i.
 */
fun unquoteLowercase(value: String): String = unquote(value).lowercase(Locale.ROOT)
