// The producer that the step functions of SuspendStep.kt run on: the state its transforms read and the emit that takes their results.
package unnamed

interface Producer {
    val state: Any?

    suspend fun emit(value: Emission)
}
