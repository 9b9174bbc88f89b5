package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

// kotlinx.coroutines and kotlin names under the short names the code keeps.

typealias jf4 = MutableStateFlow<Any?>

/** compareAndSet under its shrunk name. */
fun <T> MutableStateFlow<T>.h(expect: T, update: T): Boolean = compareAndSet(expect, update)
