// The start's NDI licence gate (inferred: the NDI subscription dialog had no caller, and nothing kept a stored NDI
// connection from opening without the licence that the editor's NDI row asks for).
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.streamerservice.copy

/**
 * Whether an NDI connection may be opened: only with the NDI licence (ConnectionFeatureGate.enabledFeatures). Without
 * it the UI state's alert is raised, which the main screen shows as the NDI subscription dialog.
 */
fun BaseStreamerService.ndiLicensed(): Boolean {
    if (ConnectionFeatureGate.enabledFeatures().contains(LicenseType.NDI)) {
        return true
    }
    uiStateFlow.update { (it as StreamerUiState).copy(alertPending = true) }
    return false
}
