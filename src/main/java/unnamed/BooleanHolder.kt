// Mutable cell of a boolean that the service shares with a task it starts.
package unnamed

class BooleanHolder {
    @JvmField
    var value: Boolean = false
}
