// The streamer screen's name for the concurrent cameras' mode (OFF, PICTURE_IN_PICTURE, SIDE_BY_SIDE).
package unnamed

typealias ConcurrentMode = ConcurrentCameraMode
