// A gate that frame waiters pass while it is open (Compose's Latch): the continuations waiting for it, under its lock.
package unnamed

import kotlin.coroutines.Continuation

class Latch {
    val lock = Any()

    /** Open from the start; a closed latch holds its waiters until it opens. */
    var isOpen = true

    val waiters = ArrayList<Continuation<Unit>>()
}
