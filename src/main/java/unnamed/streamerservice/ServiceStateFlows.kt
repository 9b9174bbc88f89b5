// The service's published states (BaseStreamerService.uiStateFlow and notifyStateFlow), typed, under the names
// StreamerService reads them by.
package unnamed.streamerservice

import unnamed.StreamerUiState

// ---- the service's published states under the names StreamerService reads them by ----

/** The UI state flow (BaseStreamerService.uiStateFlow). */
@Suppress("UNCHECKED_CAST")
val unnamed.BaseStreamerService.uiFlow: kotlinx.coroutines.flow.MutableStateFlow<StreamerUiState>
    get() = uiStateFlow as kotlinx.coroutines.flow.MutableStateFlow<StreamerUiState>

/** The status flow (BaseStreamerService.notifyStateFlow): zoom, message, battery, thermal state and statistics. */
@Suppress("UNCHECKED_CAST")
val unnamed.BaseStreamerService.scaleState: kotlinx.coroutines.flow.MutableStateFlow<unnamed.ScaleState>
    get() = notifyStateFlow as kotlinx.coroutines.flow.MutableStateFlow<unnamed.ScaleState>

val unnamed.BaseStreamerService.scaleFlow: kotlinx.coroutines.flow.MutableStateFlow<unnamed.ScaleState> by unnamed.BaseStreamerService::scaleState

val unnamed.BaseStreamerService.mutableCameraState: kotlinx.coroutines.flow.MutableStateFlow<unnamed.ScaleState> by unnamed.BaseStreamerService::scaleState

val unnamed.BaseStreamerService.cameraState: kotlinx.coroutines.flow.MutableStateFlow<unnamed.ScaleState> by unnamed.BaseStreamerService::scaleState
