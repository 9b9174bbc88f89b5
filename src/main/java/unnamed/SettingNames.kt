// The typed settings under the names BitrateModeTable and the codec helpers declare them with, and reading a setting by calling it.
package unnamed

typealias BooleanSetting = BooleanPref

typealias StringSetting = StringPref

/** A string setting as the codec helpers pass it around. */
typealias SuspendFunction = Pref<String>

/** The stored value of this setting (the same as [Pref.read]). */
suspend operator fun <T : Any> Pref<T>.invoke(store: SettingsDataStore): T = read(store)
