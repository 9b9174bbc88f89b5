// Sent when the screen opens the app settings.
package unnamed

data object SettingsOpenedEvent : ActionBase(21.toByte())
