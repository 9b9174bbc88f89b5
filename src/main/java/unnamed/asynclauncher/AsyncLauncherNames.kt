// The served Composer's members under the shrunk names AsyncLauncher.kt calls (imported there by name).
package unnamed.asynclauncher

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/** currentCompositionLocalMap */
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode() */
fun Composer.c0() = startReusableNode()

/** inserting: the composer is writing new slots, not updating old ones. */
val Composer.S: Boolean by Composer::inserting

/** createNode(factory) */
fun <T> Composer.k(factory: () -> T) = createNode(factory)

/** useNode() */
fun Composer.l0() = useNode()

// ---- lifecycle-runtime-compose's collectAsStateWithLifecycle steps, under the names rememberStateOf and
// rememberStateImpl call them ----

/** a: LocalLifecycleOwner. */
object sf2 {
    @JvmField
    val a: androidx.compose.runtime.ProvidableCompositionLocal<androidx.lifecycle.LifecycleOwner> =
        androidx.lifecycle.compose.LocalLifecycleOwner
}

/** The owner's Lifecycle. */
fun androidx.lifecycle.LifecycleOwner.v(): androidx.lifecycle.Lifecycle = lifecycle

/** h: EmptyCoroutineContext (the context a flow is collected in by default). */
object v41 {
    @JvmField
    val h: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}

/** String.valueOf(value): a query parameter's text. */
object ae5 {
    @JvmStatic
    fun g(value: Any?): String = value.toString()
}

/** A flow collected into a state. */
typealias ic1 = kotlinx.coroutines.flow.Flow<Any?>

/** A state flow collected with its current value as the initial one. */
typealias hf4 = kotlinx.coroutines.flow.StateFlow<Any?>
