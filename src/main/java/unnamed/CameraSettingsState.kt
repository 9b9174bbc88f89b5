// The current camera's capture settings as the UI state carries them are the service's ColorCorrectionSettings;
// the screen reads them under its names (antibanding, awbMode, exposure, focusMode, focusDistance) from
// unnamed.streameractivity.
package unnamed

typealias CameraSettingsState = ColorCorrectionSettings
