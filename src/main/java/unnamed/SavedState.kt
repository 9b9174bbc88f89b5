// The saved state a view model is built with: the served SavedStateHandle.
package unnamed

typealias SavedState = androidx.lifecycle.SavedStateHandle
