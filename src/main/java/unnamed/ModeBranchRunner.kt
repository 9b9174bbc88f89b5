package unnamed

import kotlin.coroutines.Continuation
import unnamed.ConnectionManager as ModeController
import unnamed.EncoderState as ModeInput

class ModeBranchRunner(
    val controller: ModeController,
    val mode: ModeInput,
    val variant: Byte,
) : suspend () -> Unit {

    /** The form the capture threads build it with (the completion they pass is always null). */
    constructor(controller: ModeController, mode: ModeInput, completion: Continuation<*>?, variant: Byte) :
        this(controller, mode, variant)

    override suspend fun invoke() {
        // Variant 0 applies the primary action; any other value applies the secondary one.
        when (variant.toInt()) {
            0 -> {
                val target = controller.target
                if (target != null) {
                    controller.applyPrimary(target, mode)
                }
            }
            else -> {
                // The target is read when the runner is invoked. If it is null then, nothing is
                // applied.
                val target = controller.target
                if (target != null) {
                    controller.applySecondary(target, mode)
                }
            }
        }
    }
}

/** The streamer whose capture state changed; null once the service released it. */
private val ModeController.target: StreamerBase?
    get() = streamer

/** Variant 0 forwards an audio capture state change. */
private suspend fun ModeController.applyPrimary(target: StreamerBase, mode: ModeInput) =
    onAudioCaptureStateChanged(target, mode)

/** Any other variant forwards a video capture state change. */
private suspend fun ModeController.applySecondary(target: StreamerBase, mode: ModeInput) =
    onVideoCaptureStateChanged(target, mode)
