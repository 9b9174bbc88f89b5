package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.DurationUnit

// kotlinx.coroutines and kotlin names under the short names the code keeps.

typealias jf4 = MutableStateFlow<Any?>

typealias fb2 = LazyThreadSafetyMode

typealias w82 = Lazy<Any?>

typealias m21 = DurationUnit

/** compareAndSet under its shrunk name. */
fun <T> MutableStateFlow<T>.h(expect: T, update: T): Boolean = compareAndSet(expect, update)
