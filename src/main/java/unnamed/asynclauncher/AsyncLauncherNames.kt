// The served Composer's members under the shrunk names AsyncLauncher.kt calls (imported there by name).
package unnamed.asynclauncher

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/** currentCompositionLocalMap */
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode() */
fun Composer.c0() = startReusableNode()

/** inserting: the composer is writing new slots, not updating old ones. */
val Composer.S: Boolean
    get() = inserting

/** createNode(factory) */
fun <T> Composer.k(factory: () -> T) = createNode(factory)

/** useNode() */
fun Composer.l0() = useNode()
