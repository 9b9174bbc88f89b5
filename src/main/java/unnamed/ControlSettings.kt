// The volume-keys setting in the settings store.
package unnamed

object ControlSettings {
    /** What the volume keys do: "1" start/stop, "2" zoom, "3" flip, "0" nothing. */
    val volumeKeysAction = AudioSettings.volumeKeysActionPref
}
