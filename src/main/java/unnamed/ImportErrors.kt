// The problems a settings import reports per section (the importers in SettingsImports.kt collect them).
package unnamed

/** A setting whose text does not parse (shown as settings_wrong_value with the JSON key). */
class InvalidValueError(@JvmField val key: String)

/** A setting whose value parses but is not offered (shown as settings_unsupported_value with the JSON key). */
class UnsupportedValueError(@JvmField val key: String)
