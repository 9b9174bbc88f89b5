package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Steps that the code calls under this shrunk name, each handing on to the served function. */
object qc {
    /** MutableStateFlow(value) */
    @JvmStatic
    fun d(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
