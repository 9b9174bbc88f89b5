package unnamed

/** The marker that a suspending step returns when it suspended: Kotlin's COROUTINE_SUSPENDED, under the names the code reads it by. */
object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

typealias dm0 = CoroutineSingletons

typealias SuspendMarker = CoroutineSingletons
