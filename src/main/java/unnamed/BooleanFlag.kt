// A mutable boolean shared between a suspend block and the lambdas it calls (Kotlin's Ref.BooleanRef under the name the code gives it).
package unnamed

class BooleanFlag {
    var value: Boolean = false
}
