// BaseStreamerService's shrunk name for the service's status (ScaleState).
package unnamed

typealias cj4 = ScaleState
