// The layer editor's callbacks and restart blocks that BroadcastUiHelpers builds: the position editor's changes handed
// on to CropViewModel, and the blocks that re-run the editor's composables when their scope is invalidated.
package unnamed

import androidx.compose.runtime.Composer
import com.softvelum.larixbroadcaster.web.R
import unnamed.mediautils.MediaDialogContents

/** The position editor's changes: kind 3 the custom x, 4 the custom y (0..1), 5 the chosen preset index. */
class LayerPositionLambdas(@JvmField val editor: CropViewModel, @JvmField val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> editor.updatePosX((value as Number).toFloat())
            4 -> editor.updatePosY((value as Number).toFloat())
            5 -> editor.updatePosition((value as Number).toInt())
            else -> throw IllegalStateException("no position change of kind $kind")
        }
        return Unit
    }
}

/** Re-runs a layer editor composable with its arguments: kind 2 the position editor, 3 the message dialog. */
class LayerEditorRestarts(
    @JvmField val editor: CropViewModel,
    @JvmField val value: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            2 -> layerPositionEditor(editor, value as SceneSourceState, composer, AmfWriter.updateChangedFlags(changed or 1))
            3 -> layerMessageDialog(editor, value as String, composer, AmfWriter.updateChangedFlags(changed or 1))
            else -> throw IllegalStateException("no layer editor restart of kind $kind")
        }
    }
}

/**
 * Re-runs a layer editor dialog with its editor: kind 2 the alert dialog, 3 the confirm dialog. Kind 1 (made with
 * editor and kind only) is the alert's confirm button: OK, which dismisses the alert (inferred: LayerEditorActions
 * kind 3, the alert's own dismiss).
 */
class LayerEditorContents(
    @JvmField val editor: CropViewModel,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    constructor(editor: CropViewModel, kind: Int) : this(editor, 0, kind)

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            1 -> if ((flags and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                MediaDialogContents.textButton(LayerEditorActions(editor, 3), R.string.ok_action, composer)
            }
            2 -> layerAlertDialog(editor, composer, AmfWriter.updateChangedFlags(changed or 1))
            3 -> layerConfirmDialog(editor, composer, AmfWriter.updateChangedFlags(changed or 1))
            else -> throw IllegalStateException("no layer editor restart of kind $kind")
        }
    }
}
