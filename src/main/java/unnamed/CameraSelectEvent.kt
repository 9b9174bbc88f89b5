// The quick settings' camera choice (camera id, physical camera id): DualCameraId.
package unnamed

typealias CameraSelectEvent = DualCameraId
