// The video encoder settings under the name StreamerService uses: the bitrate mode table (as in
// unnamed/settingsimports/SettingsImportNames.kt).
package unnamed

typealias VideoEncoderSettings = BitrateModeTable
