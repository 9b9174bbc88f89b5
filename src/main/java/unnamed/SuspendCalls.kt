// Calls of the services' suspend members with an explicit continuation, as the decompiled state machines written in Kotlin make them; each hands on to kotlin.coroutines' startCoroutineUninterceptedOrReturn.
package unnamed

import com.dorsara.streamer.StreamerService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs block on completion: its result, or COROUTINE_SUSPENDED when it suspended (completion is resumed later). */
@Suppress("UNCHECKED_CAST")
fun callSuspending(completion: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

/** shutdown() on the caller's continuation. */
fun BaseStreamerService.shutdown(completion: Continuation<*>): Any? =
    callSuspending(completion) { shutdown() }

/** startStreaming(showToast) on the caller's continuation. */
fun StreamerService.startStreaming(showToast: Boolean, completion: Continuation<*>): Any? =
    callSuspending(completion) { startStreaming(showToast) }
