// The recorder's state change (EncoderConfig.setState, via DispatchRunnable kind 3) as a task on the service's queue:
// hands it to the service's onRecordStateChanged with the streamer current when the task runs.
package unnamed

import android.net.Uri
import kotlin.coroutines.Continuation

class ConnectionTask(
    val manager: ConnectionManager,
    val state: RecorderState2,
    val uri: Uri,
    val saveMethod: MuxerSink,
) : suspend () -> Unit {

    /** The form DispatchRunnable builds it with (the completion it passes is always null). */
    constructor(manager: ConnectionManager, state: RecorderState2, uri: Uri, saveMethod: MuxerSink, completion: Continuation<*>?) :
        this(manager, state, uri, saveMethod)

    override suspend fun invoke() {
        // Once the service released its streamer there is nothing to report to.
        val streamer = manager.streamer ?: return
        manager.onRecordStateChanged(streamer, state, uri, saveMethod)
    }
}
