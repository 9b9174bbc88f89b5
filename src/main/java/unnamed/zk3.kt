package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of a state flow (what asStateFlow and stateIn hand out), keeping the flow it shows as h and
 * the job that feeds it, if any.
 */
class zk3(@JvmField val h: StateFlow<Any?>, @JvmField val job: Job?) : StateFlow<Any?> by h
