// The quick settings' request to turn the video filter off.
package unnamed

data object FilterClearEvent : ActionBase(21.toByte())
