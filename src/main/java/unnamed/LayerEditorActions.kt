// The layer editor dialogs' button actions that BroadcastUiHelpers builds (LayerEditorActions(editor, kind)), handed on
// to CropViewModel as an edit of its layer state.
package unnamed

/**
 * Kind 7 confirms and kind 8 dismisses the layer editor's message dialog (layerMessageDialog): both take the shown error
 * away, the save error and the overlay's load error (inferred: the dialog's message is the form's error, and no other
 * state of CropViewModel holds a message). Kinds 3, 5 and 6 belong to the alert and confirm dialogs (below).
 */
class LayerEditorActions(@JvmField val editor: CropViewModel, @JvmField val kind: Int) : Action {
    override fun invoke(): Any? {
        when (kind) {
            7, 8 -> editor.post(CropViewModel.Edit { state ->
                // mask keeps every field but saveError (bit 4); mask2 keeps loadedOverlay and clears loadOverlayError.
                SceneSourceState.copy(state, false, EmptyProfileEntry, false, false, false, false, 0L, null, 0, null,
                    null, null, 0, 0f, 0f, 0f, 0, 0, false, 0, null, null, null, null, false, null, null, null, 0, null,
                    null, 4.inv(), 2)
            })
            // Kind 3 dismisses the alert (layerAlertDialog): fileTooLarge (bit 32) is cleared.
            3 -> editor.post(CropViewModel.Edit { state ->
                SceneSourceState.copy(state, false, EmptyProfileEntry, false, false, false, false, 0L, null, 0, null,
                    null, null, 0, 0f, 0f, 0f, 0, 0, false, 0, null, null, null, null, false, null, null, null, 0, null,
                    null, 32.inv(), 3)
            })
            // Kind 5 confirms the discard question (layerConfirmDialog): askForDiscardChanges (bit 16) is cleared and
            // closeSelf (bit 1, no argument) is set, so the editor closes without saving.
            5 -> editor.post(CropViewModel.Edit { state ->
                SceneSourceState.copy(state, false, EmptyProfileEntry, false, false, false, false, 0L, null, 0, null,
                    null, null, 0, 0f, 0f, 0f, 0, 0, false, 0, null, null, null, null, false, null, null, null, 0, null,
                    null, (1 or 16).inv(), 3)
            })
            // Kind 6 dismisses the discard question: askForDiscardChanges (bit 16) is cleared, the editor stays.
            6 -> editor.post(CropViewModel.Edit { state ->
                SceneSourceState.copy(state, false, EmptyProfileEntry, false, false, false, false, 0L, null, 0, null,
                    null, null, 0, 0f, 0f, 0f, 0, 0, false, 0, null, null, null, null, false, null, null, null, 0, null,
                    null, 16.inv(), 3)
            })
            else -> throw IllegalStateException("no layer editor action of kind $kind")
        }
        return Unit
    }
}
