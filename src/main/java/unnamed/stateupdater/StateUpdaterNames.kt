// Names that StateUpdater (the audio settings' state updaters, Java) uses, each handing on to the served
// kotlinx.coroutines MutableStateFlow.
package unnamed.stateupdater

import kotlinx.coroutines.flow.MutableStateFlow

/** A view model's state flow as the Java updaters hold it: getValue and h (compareAndSet) hand on to [flow]. */
class jf4(private val flow: MutableStateFlow<*>) {
    fun getValue(): Any? = flow.value

    /** MutableStateFlow.compareAndSet: sets [update] only while the value still equals [expect]. */
    @Suppress("UNCHECKED_CAST")
    fun h(expect: Any?, update: Any?): Boolean = (flow as MutableStateFlow<Any?>).compareAndSet(expect, update)
}
