package unnamed.mediautils

import kotlinx.coroutines.CoroutineScope
import unnamed.Action

// The lambda classes that MediaUtils.kt launches and remembers.

/**
 * The effects MediaUtils launches (kind tells them apart): 5 registers a lifecycle scope with its lifecycle once it
 * runs on the main thread; 7 runs the screen's back action once the screen asked to close.
 */
class EffectLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, second: Any?, kind: Byte) : this(first, second, null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            5 -> (first as LifecycleScopeRef).register()
            7 -> (first as Action).invoke()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/** The remembered wrapper of a text field's change callback: hands each new value on to it. */
class ValueChangeLambda(@JvmField val onValueChange: (Any?) -> Any?, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = onValueChange(value)
}
