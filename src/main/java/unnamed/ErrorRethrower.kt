/*
 * Handles an error seen by a flow: an IOException is turned into one empty value emitted to the
 * given Mapper, and any other throwable is rethrown.
 */
package unnamed

import java.io.IOException
import unnamed.connectionflow.Mapper
import unnamed.connectionflow.emit

class ErrorRethrower(arity: Int, sk: Resumable?, val tag: Byte) :
    SuspendBlock(arity, sk), Lambda3 {

    var resumed: Boolean = false
    var next: Mapper? = null
    var error: Throwable? = null

    override fun invoke(jc: Any?, e: Any?, sk: Any?): Any? {
        // Each call builds its own instance; tags outside 0..3 are stored as 4.
        val np = ErrorRethrower(3, sk as Resumable?, if (tag in 0..3) tag else 4.toByte())
        np.next = jc as Mapper?
        np.error = e as Throwable?
        return np.invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val d: Any = SuspendMarker.COROUTINE_SUSPENDED
        val jc: Mapper? = next
        val e: Throwable? = error
        if (resumed) {
            CoroutineUtils.throwOnFailure(obj)
        } else {
            CoroutineUtils.throwOnFailure(obj)
            // only I/O failures are replaced by an empty value, everything else is rethrown
            if (e !is IOException) {
                throw e!!
            }
            val iq = ValueProviders.empty()
            // The fields are cleared and resumed is set before emitting, so a resume after
            // suspension only checks for failure.
            next = null
            error = null
            resumed = true
            if (jc!!.emit(iq, this) === d) {
                return d
            }
        }
        return Unit
    }
}
