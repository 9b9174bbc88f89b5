// The animation run of StateHolder2 (Compose's Animatable.runAnimation), run under its lock: hands the plan on to the
// served androidx.compose.animation.core.animate, writing each frame's value and velocity into the holder's state.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animate
import kotlin.coroutines.cancellation.CancellationException

/**
 * [initialValue] is the velocity's value (the holder's current velocity read back), [timestamp] the holder's last
 * frame time (unused: the served clock times the run). Each frame's value is clamped to the holder's bounds; a value
 * that had to be clamped ends the run there. [callback] is called with the holder after every frame.
 */
class FlowRunner(
    private val holder: StateHolder2,
    private val initialValue: Any?,
    private val transition: TransitionPlan,
    private val timestamp: Long,
    private val callback: ValueFunction?,
    completion: Any?,
) : suspend () -> Any? {

    /** Thrown from the frame block to end a run whose value reached a bound. */
    private class BoundReached : CancellationException("bound reached")

    override suspend fun invoke(): Any? {
        val state = holder.flow
        val converter = servedConverter(transition.converter, state.input)
        holder.valueState.value = transition.targetValue
        holder.active.value = true
        try {
            animate(
                converter, transition.initialValue, transition.targetValue,
                transition.converter.backward.invoke(transition.initialVelocity),
                transition.spec as AnimationSpec<Any?>,
            ) { value, velocity ->
                state.input = transition.converter.forward.invoke(velocity) as VectorValue
                val clamped = holder.clamp(value)
                state.valueState.value = clamped
                callback?.invoke(holder)
                if (clamped != value) throw BoundReached()
            }
        } catch (e: BoundReached) {
            // The value stays at the bound it reached.
        } finally {
            state.input.reset()
            state.timestamp = Long.MIN_VALUE
            holder.active.value = false
        }
        return kotlin.Unit
    }

    companion object {
        /** The served converter over the project converter: values go through VectorValue to AnimationVector. */
        fun servedConverter(converter: Converter, sample: VectorValue): TwoWayConverter<Any?, AnimationVector> =
            TwoWayConverter(
                { value -> toServed(converter.forward.invoke(value) as VectorValue) },
                { vector -> converter.backward.invoke(fromServed(vector, sample)) },
            )

        private fun toServed(v: VectorValue): AnimationVector = when (v.componentCount) {
            1 -> AnimationVector1D(v.getComponent(0))
            2 -> AnimationVector2D(v.getComponent(0), v.getComponent(1))
            3 -> AnimationVector3D(v.getComponent(0), v.getComponent(1), v.getComponent(2))
            else -> AnimationVector4D(v.getComponent(0), v.getComponent(1), v.getComponent(2), v.getComponent(3))
        }

        private fun fromServed(vector: AnimationVector, sample: VectorValue): VectorValue {
            val v = sample.createZero()
            val count = minOf(v.componentCount, components(vector).size)
            val values = components(vector)
            for (i in 0 until count) v.setComponent(i, values[i])
            return v
        }

        private fun components(vector: AnimationVector): FloatArray = when (vector) {
            is AnimationVector1D -> floatArrayOf(vector.value)
            is AnimationVector2D -> floatArrayOf(vector.v1, vector.v2)
            is AnimationVector3D -> floatArrayOf(vector.v1, vector.v2, vector.v3)
            is AnimationVector4D -> floatArrayOf(vector.v1, vector.v2, vector.v3, vector.v4)
        }
    }
}
