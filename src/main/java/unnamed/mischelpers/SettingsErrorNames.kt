// The settings-import errors under the field messageText reads (their JSON key as a).
package unnamed.mischelpers

import unnamed.InvalidValueError
import unnamed.UnsupportedValueError


/** The JSON key of a setting that does not parse. */
val InvalidValueError.a: String by InvalidValueError::key

/** The JSON key of a setting whose value is not offered. */
val UnsupportedValueError.a: String by UnsupportedValueError::key
