// The quick settings' focus change (focus mode, focus distance): FocusParams.
package unnamed

typealias FocusEvent = FocusParams
