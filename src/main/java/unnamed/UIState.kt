// StreamerActivity's name for the service's UI state (StreamerUiState).
package unnamed

typealias UIState = StreamerUiState
