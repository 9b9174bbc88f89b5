@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.uihelpers.ComposeCalls

// The lambdas of UiHelpers.composeOverlay and UiHelpers.composeScreen, and the overlay's restart block.

/** Shows an overlay: its state, with the modifier and the dismiss action passed on. */
fun interface OverlayController {
    fun show(overlayState: OverlayState, modifier: Operation, onDismiss: () -> Unit, composer: Composer, changed: Int)
}

/** The overlay's content: the controller shows the state, dismissing with the latest onDismiss. */
class OverlayContentLambda(
    val overlayState: OverlayState,
    val operation: Operation,
    val controller: OverlayController,
    val currentOnDismiss: State<*>,
    val kind: Byte
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            controller.show(overlayState, operation, { (currentOnDismiss.value as () -> Unit).invoke() }, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** Recomposes UiHelpers.composeOverlay with the same arguments. */
class OverlayRestartLambda(
    val onDismiss: () -> Unit,
    val operation: Operation,
    val overlayState: OverlayState,
    val controller: OverlayController,
    val changed: Int,
    val kind: Byte
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        UiHelpers.composeOverlay(onDismiss, operation, overlayState, controller, composer, updateChangedFlags(changed or 1))
}

/** The screen's top bar: a back press runs the screen's back action. */
class ScreenContentLambda(
    val onBack: () -> Unit,
    val kind: Byte
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            ComposeCalls.backHandler(onBack, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/**
 * The layers preview's body within the scaffold's padding: a column holding the canvas (LayerPreviewCanvas, over the
 * controller's aspect ratio, scale and layer items).
 */
class ScreenBodyLambda(
    val aspectRatio: State<Float>,
    val scaleFactor: State<Float>,
    val density: Density,
    val screenModel: StreamerController,
    val layerItems: State<List<Any>>
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        ComposeCalls.column(
            Modifier.padding(padding),
            LayerPreviewCanvas(aspectRatio, scaleFactor, density, screenModel, layerItems),
            composer
        )
    }
}

/** Started with the screen: the controller builds its streamer with the screen's context. */
class ControllerStartLambda(
    val screenModel: StreamerController,
    val context: Context,
    val completion: Continuation<Unit>?,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screenModel.createStreamer(context)
    }
}
