// The coroutine dispatcher source handed to view models by the app's component; the view models that take it run on kotlinx.coroutines' Dispatchers directly.
package unnamed

open class DispatcherProvider
