// Mutable cell of a value that the service shares with a task it starts (a captured local of the decompiled code).
package unnamed

class ValueHolder {
    @JvmField
    var value: Any? = null

    constructor()

    /** A cell that starts with value. */
    constructor(value: Any?) {
        this.value = value
    }
}
