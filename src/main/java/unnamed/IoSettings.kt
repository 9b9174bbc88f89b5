// A running load job: the served coroutine Job under the name the loader code uses.
package unnamed

import kotlinx.coroutines.Job

typealias IoSettings = Job

/** Whether the job is still running (Job.isActive). */
fun Job.isActive(): Boolean = isActive
