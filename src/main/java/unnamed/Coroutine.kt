// Background coroutines of the view models that the DI graph builds (ActionDispatcher launches them in the model's scope on the IO dispatcher); [kind] picks the model: 10 DataSourceWrapper, 12 OverlayConfigSync.
package unnamed

import com.dorsara.streamer.entity.ImageLayerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.Continuation
import unnamed.tunerviewmodel.observe

/**
 * [completion] is the decompiled lambda's constructor argument. Inferred from the models: DataSourceWrapper's state
 * holds only the "show layers on preview" setting (which its events store), so its one coroutine follows that
 * setting; OverlayConfigSync's layer lists are filled only by updateImageLayers, so its coroutine follows the stored
 * image layers (ObjectBox delivers the list at once, then after each change to the box).
 */
class Coroutine(
    private val owner: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            10 -> {
                val model = owner as DataSourceWrapper
                OverlayPrefKeys.primaryFlag.observe(model.store) // PreviewOverlayPrefs.showLayersOnPreview
                    .distinctUntilChanged()
                    .collect { on -> (model.state as MutableStateFlow<Any?>).value = DataSourceState(on) }
            }
            12 -> {
                val model = owner as OverlayConfigSync
                StreamerUtils.boxStore.boxFor(ImageLayerConfig::class.java).query().build().updates()
                    .collect { layers -> model.updateImageLayers(layers) }
            }
            else -> throw IllegalArgumentException("Coroutine has no body of kind $kind")
        }
    }
}
