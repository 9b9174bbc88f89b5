// The concurrent cameras as the UI state carries them are the service's LogConfig; the screen reads them under its
// names (mode, cameraIds, selectedId) from unnamed.streameractivity.
package unnamed

typealias ConcurrentCameraState = LogConfig
