// StreamerActivity's name for the service's periodic status (StatusUpdate).
package unnamed

typealias CameraStatus = StatusUpdate
