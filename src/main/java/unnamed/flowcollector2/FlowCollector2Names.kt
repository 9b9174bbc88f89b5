// Names that FlowCollector2 (a coroutine scope over one job) uses, each handing on to the served kotlinx.coroutines
// Job and CoroutineScope and the Kotlin sequence builder.
package unnamed.flowcollector2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope whose context its implementer gives as getSection (the served CoroutineScope; inferred from
 * FlowCollector2, the only implementer, which returns its job there).
 */
interface SectionSource : CoroutineScope {
    fun getSection(): CoroutineContext

    override val coroutineContext: CoroutineContext
        get() = getSection()
}

/**
 * What a FlowCollector2 finishes once every child of its job is cancelled and joined (finish). No class in the tree
 * implements it; only FlowCollector2 names it, so its one member is all that is known.
 */
interface FlowCollectorSource {
    fun finish()
}

/** A sequence as its builder block (b): the block the sequence's iterator runs. */
class s34(@JvmField val b: Function2<Any?, Any?, Any?>)

/** Job.children as the sequence built by a block that yields every child of the job. */
@Suppress("UNCHECKED_CAST")
fun Job.N(): s34 {
    val job = this
    val block: suspend SequenceScope<Any?>.() -> Unit = { yieldAll(job.children) }
    return s34(block as Function2<Any?, Any?, Any?>)
}
