// Coroutine body VideoFilterViewModel starts on the IO dispatcher: keeps the state's filter list in step with the stored filters.
package unnamed

import com.dorsara.streamer.entity.VideoFilterConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Observes every stored VideoFilterConfig (ObjectBox delivers the current list at once, then again after
 * each change to the box) and writes it into the state's filters until the view model's scope ends.
 * [completion] and [kind] are the decompiled lambda's constructor arguments; the body is kind 25's.
 */
class VideoFilterLoader(
    private val viewModel: VideoFilterViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val box = viewModel.filterDao as io.objectbox.Box<VideoFilterConfig>
        box.query().build().updates().collect { filters ->
            val state = viewModel.state as kotlinx.coroutines.flow.MutableStateFlow<Any?>
            state.update { VideoFilterState.copy(it as VideoFilterState, filters, null, null, null, 14) }
        }
    }
}
