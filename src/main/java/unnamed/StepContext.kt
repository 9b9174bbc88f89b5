// Base of a step-by-step run over a call's functions (Ktor's PipelineContext): the call it runs for and the steps a run offers.
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class StepContext(val call: Any) {
    // Runs the remaining functions and returns the current value.
    abstract suspend fun resumeStep(): Any

    // Starts the run again from the first function with k as the value.
    abstract suspend fun restart(k: Any): Any

    // Replaces the value with k and runs on.
    abstract suspend fun emit(k: Any): Any

    abstract fun context(): CoroutineContext?

    abstract fun current(): Any
}
