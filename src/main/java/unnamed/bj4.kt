// BaseStreamerService's shrunk name for the UI state (StreamerUiState); its fields' shrunk names are in
// unnamed.basestreamerservice.
package unnamed

typealias bj4 = StreamerUiState
