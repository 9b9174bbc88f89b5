package unnamed

import unnamed.connectionflow.ExecutionContext

// Steps through functions sequentially
// Passes the value from function beginning to the end
class ValueSequence(
    call: Any,
    private val items: List<suspend (Any?, Any?) -> Any?>,
    private var value: Any,
    private val transforms: ExecutionContext?,
) : StepContext(call) {

    // the index of the function to run next.
    // if -1, the sequence has finished.
    private var index: Int = 0

    override suspend fun resumeStep(): Any {
        val currentIndex = index
        if (currentIndex < 0) return value      // already finished
        if (currentIndex >= items.size) {       // end is reached
            index = -1
            return value
        }
        return nextStep()
    }

    /**
     * Restarting also rewinds a finished sequence back to the first function.
     */
    override suspend fun restart(k: Any): Any {
        index = 0
        value = k
        return resumeStep()
    }

    override suspend fun emit(k: Any): Any {
        value = k
        return resumeStep()
    }

    override fun context(): ExecutionContext? {
        return transforms
    }

    override fun current(): Any = value

    // Executes next function node
    suspend fun nextStep(): Any {
        while (true) {
            // index of need to be executed function
            val currentIndex = index

            // execution is not ongoing
            if (currentIndex == -1) return value

            // end is reached
            if (currentIndex >= items.size) {
                index = -1

                return value
            }

            // get function by index, increase index by 1
            val function = items[currentIndex]
            // The index is advanced before invoke, so an emit from inside the function continues
            // with the next item instead of rerunning this one.
            index = currentIndex + 1

            // The result of invoke is ignored, and value changes only through emit or restart.
            function.invoke(this, value)
        }
    }
}
