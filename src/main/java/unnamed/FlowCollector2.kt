/*
 * Pairs an owner with a Job that it exposes as its section, and tears down that Job's children
 * before notifying the owner. flushAll first asks every child to cancel, then cancels and joins
 * each one in turn, and calls owner.finish only after all the joins have returned.
 */
package unnamed

import kotlinx.coroutines.Job
import unnamed.flowcollector2.FlowCollectorSource
import unnamed.flowcollector2.N
import unnamed.flowcollector2.SectionSource
import unnamed.flowcollector2.s34

class FlowCollector2(
    @JvmField val owner: FlowCollectorSource,
    @JvmField val job: Job
) : SectionSource {
    override fun getSection(): Job {
        return job
    }

    suspend fun flushAll() {
        val parent: Job = job
        // Cancel every child first, then cancel and wait for each in turn
        val cancelling = LifecycleUtils.iteratorOf((parent.N() as s34).b as oh1)
        while (cancelling.hasNext()) {
            (cancelling.next() as Job).cancel(null)
        }
        // Re-reads the children for the second pass. The cancellations already requested let the
        // children wind down at the same time while each join waits.
        val joining = LifecycleUtils.iteratorOf((parent.N() as s34).b as oh1)
        while (joining.hasNext()) {
            val child = joining.next() as Job
            child.cancel(null)
            child.join()
        }
        owner.finish()
    }
}
