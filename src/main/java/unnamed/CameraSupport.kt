// Whether a camera supports the manual controls, with the capture settings it starts from: the per-camera lock state
// that the UI state carries by camera key (StatusFlags: enabled, the saved settings, the focus/exposure/white balance
// locks and the white balance temperature).
package unnamed

typealias CameraSupport = StatusFlags
