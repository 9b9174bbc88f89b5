// The layers page's "Layers reorder" (its menu's second item): MediaUtils.reorderScreen over the page's
// StreamerViewModel. Inferred from the reorder screen's model and the view model's events: a moved row moves the layer
// in the view model's list and starts its edit mode; back while edited asks first (the view model's exit dialog,
// ExitEditModeEvent), the dialog's OK saves the order (SaveOrderEvent: the z-orders are renumbered from the list and
// stored) and leaves, its dismissal stays (DismissExitDialogEvent); back with nothing moved leaves at once.
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import unnamed.mediautils.ReorderEntry
import unnamed.mediautils.ScreenModel
import unnamed.mediautils.ScreenUiState

class LayerOrderModel(@JvmField val viewModel: StreamerViewModel, title: String) : ScreenModel {
    private val closeRequested = MutableStateFlow(false)

    override val uiState: StateFlow<ScreenUiState> =
        combine(viewModel.state, closeRequested) { page, close -> screenState(title, page, close) }
            .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, screenState(title, viewModel.state.value, false))

    private fun screenState(title: String, page: PagerStateValue, close: Boolean) = ScreenUiState(
        title, page.layers.map { ReorderEntry(StreamUtilsKt.layerKey(it), it.name ?: "") }, close, page.showExitDialog
    )

    override fun move(from: Int, to: Int) {
        viewModel.stateHolder.update {
            val layers = it.layers.toMutableList()
            layers.add(to, layers.removeAt(from))
            it.copy(layers = layers, isEditMode = true)
        }
    }

    override fun onBack() {
        if (viewModel.state.value.isEditMode) {
            viewModel.post(ExitEditModeEvent(false))
        } else {
            closeRequested.value = true
        }
    }

    override fun confirmDialog() {
        viewModel.post(SaveOrderEvent)
        closeRequested.value = true
    }

    override fun dismissDialog() {
        viewModel.post(DismissExitDialogEvent)
    }

    companion object {
        /** The page's mode in the view model's state: the list, or the reorder screen (inferred). */
        @JvmStatic
        fun setReordering(viewModel: StreamerViewModel, reordering: Boolean) {
            viewModel.stateHolder.update { it.copy(reordering = reordering) }
        }
    }
}
