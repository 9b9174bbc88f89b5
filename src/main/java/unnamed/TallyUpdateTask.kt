// Posted on the service's main handler when an NDI receiver reports tally: puts the stream's on-preview and
// on-program state into the UI state, which the activity's tally view shows.
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.streamerservice.copy

class TallyUpdateTask(
    val output: NdiVideoOutput,
    val onPreview: Boolean,
    val onProgram: Boolean
) : Runnable {
    override fun run() {
        val service = output.outputTarget ?: return
        service.uiStateFlow.update { (it as StreamerUiState).copy(onPreview = onPreview, onProgram = onProgram) }
    }
}
