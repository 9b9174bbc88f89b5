// The preview modes whose ordinals (as strings) the mode-set settings store.
package unnamed

enum class PreviewMode {
    STANDBY,
    PAUSE,
    MUTED
}
