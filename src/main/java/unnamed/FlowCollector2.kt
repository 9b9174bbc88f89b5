package unnamed

import kotlinx.coroutines.Job
import unnamed.flowcollector2.FlowCollectorSource
import unnamed.flowcollector2.N
import unnamed.flowcollector2.P
import unnamed.flowcollector2.SectionSource
import unnamed.flowcollector2.f
import unnamed.flowcollector2.f32
import unnamed.flowcollector2.s34
import unnamed.flowcollector2.x22

class FlowCollector2(
    @JvmField val owner: FlowCollectorSource,
    @JvmField val job: Job
) : SectionSource {
    override fun getSection(): x22 {
        return job
    }

    /**
     * Cancelling every child first keeps later ones from running on while an earlier one is
     * awaited; owner.finish runs only after the second pass ends.
     */
    suspend fun flushAll() {
        val parent: f32 = job
        // Cancel every child first, then cancel and wait for each in turn
        val cancelling = LifecycleUtils.iteratorOf((parent.N() as s34).b as oh1)
        while (cancelling.hasNext()) {
            (cancelling.next() as x22).f(null)
        }
        val joining = LifecycleUtils.iteratorOf((parent.N() as s34).b as oh1)
        while (joining.hasNext()) {
            val child = joining.next() as x22
            child.f(null)
            child.P()
        }
        owner.finish()
    }
}
