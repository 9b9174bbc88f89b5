// The coroutine bodies StreamerViewModel starts: loading the layer list, checking support, loading and stopping the image loader.
package unnamed

import com.dorsara.streamer.entity.ImageLayerConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.merge

/**
 * Loads the layer list into the state (run on the IO dispatcher when the view model starts), then again after each
 * change to either layer box until the view model's scope ends. Inferred: the view model's deletes, toggles and saves
 * only write the boxes (ObjectBox delivers each query's result at once, then after each change).
 */
class StartupLoadBlock(
    val owner: StreamerViewModel,
    val completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        merge(owner.imageLayers.query().build().updates(), owner.webLayers.query().build().updates())
            .collect { owner.refreshState() }
    }
}

/**
 * A view model's first queued block. [kind] picks the view model: 8 is StreamerViewModel, which
 * checks whether web layers can be shown.
 */
class InitAction(
    val owner: Any,
    val completion: Continuation<*>?,
    val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            8 -> (owner as StreamerViewModel).checkAvailability()
            else -> throw IllegalArgumentException("InitAction has no body of kind $kind")
        }
    }
}

/** Loads the images of the stored image layers (type 0) with [loader], which reports to [owner]. */
class CacheLoadBlock(
    val loader: ImageLoader,
    val owner: StreamerViewModel,
    val completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val builder = owner.imageLayers.query()
        builder.equal(ImageLayerConfig_.type, 0)
        val configs: List<ImageLayerConfig> = builder.a().e()
        loader.loadAll(configs)
    }
}

/** Cancels the loads still running and lets the loader go. */
class CacheStopBlock(
    val owner: StreamerViewModel,
    val completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.session?.cancelPending()
        owner.session = null
    }
}
