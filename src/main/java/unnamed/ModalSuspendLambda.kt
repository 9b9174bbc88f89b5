/*
 * Two suspend routines for a StreamOwner. One waits for readiness and then forwards session
 * events; the other returns a stored terminal result, or prepares and opens the owner.
 */
package unnamed

import unnamed.modalsuspendlambda.CompletionSignal
import unnamed.modalsuspendlambda.ErrorResult
import unnamed.modalsuspendlambda.OwnerEmitter
import unnamed.modalsuspendlambda.StreamOwner
import unnamed.modalsuspendlambda.TerminalResult
import unnamed.modalsuspendlambda.events
import unnamed.modalsuspendlambda.withBuffer

/**
 * Event collection starts only after the readiness signal completes. Events pass through
 * withBuffer(-1) to an OwnerEmitter tagged 1.
 */
suspend fun runModalZero(owner: StreamOwner) {
        (owner.readiness.signal as CompletionSignal).await()
        owner.session().events.withBuffer(-1).collect(OwnerEmitter(owner, 1))
    }

/**
 * A TerminalResult already in resultState is returned without calling prepare. A prepare failure
 * becomes ErrorResult(error, -1) and open is skipped.
 */
suspend fun runModalOther(owner: StreamOwner): Any? {
            val state = owner.resultState
            if (state.currentValue() is TerminalResult) {
                return state.currentValue()
            }
            try {
                owner.prepare()
            } catch (error: Throwable) {
                return ErrorResult(error, -1)
            }
            return owner.open(false)
        }
