// The service's UI state flow as StreamerActivity2 reads it (service.state.flow), typed.
package unnamed.streameractivity

/** The service's UI state as StreamerActivity2 reads it: [flow] is the flow the service publishes. */
class UiStateSource(@JvmField val flow: kotlinx.coroutines.flow.StateFlow<unnamed.StreamerUiState>)

/** The service's UI state flow (BaseStreamerService.uiStateFlow), typed. */
@Suppress("UNCHECKED_CAST")
val unnamed.BaseStreamerService.state: UiStateSource
    get() = UiStateSource(uiStateFlow as kotlinx.coroutines.flow.StateFlow<unnamed.StreamerUiState>)
