package unnamed

import kotlinx.coroutines.Job

/** An entry of the app's task queue: a lazily started job. */
typealias ComposeMultiObjectEntry = Job

/** Starts the queued job and waits until it is done. */
suspend fun ComposeMultiObjectEntry.execute() = join()
