// Told when a pressed pointer is released (not when the press is cancelled).
package unnamed

fun interface PressListener {
    fun onRelease()
}
