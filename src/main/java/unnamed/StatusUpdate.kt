// StreamerActivity2's name for the service's status (ScaleState).
package unnamed

typealias StatusUpdate = ScaleState
