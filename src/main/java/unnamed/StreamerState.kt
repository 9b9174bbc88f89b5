// StreamerActivity2's name for the service's UI state (UIState).
package unnamed

typealias StreamerState = UIState
