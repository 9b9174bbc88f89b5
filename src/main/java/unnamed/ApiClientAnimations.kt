@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.unit.Density
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

// The roles of ApiClient that are Compose animation parts (ApiClient.kt imports these under the shrunk names it
// calls them by). The served library keeps the pieces below internal, so these are small project versions.

/** A vectorized animation spec: durations, values and velocities of whole vectors (isInfinite is a). */
interface pb1 {
    fun a(): Boolean
    fun c(start: AnimationVector, target: AnimationVector, velocity: AnimationVector): Long
    fun l(playTimeNanos: Long, start: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector
    fun p(playTimeNanos: Long, start: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector
    fun q(start: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector
}

/** A parameters builder that encodes what it is given: names (b) and appendAll (e). */
interface oo {
    fun b(): Set<String>
    fun e(name: String, values: Iterable<String>)
}

/** The approach step of a snapping fling: animates scope towards distance, reporting each step to callback. */
interface fm4 {
    suspend fun d(scope: ScrollScope, distance: Float, velocity: Float, callback: Function1<Any?, Any?>): AnimationStepResult
}

/** One float animation per vector index. */
interface qj {
    fun get(index: Int): FloatAnimationSpec
}

/** A float decay animation: h duration, i the velocity threshold, j target value, n velocity, r value. */
interface dc5 {
    fun h(initialVelocity: Float): Long
    fun i(): Float
    fun j(initialValue: Float, initialVelocity: Float): Float
    fun n(initialVelocity: Float, playTimeNanos: Long): Float
    fun r(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float
}

/** A camera session that crops its picture to a rectangle of the sensor. */
interface ro5 {
    fun f(rect: android.graphics.Rect)
}

/** The number of components of a vector. */
fun AnimationVector.b(): Int = size

/** Component i of a vector. */
fun AnimationVector.a(index: Int): Float = get(index)

/** Density in pixels per dp. */
fun Density.b(): Float = density

/** The velocity tracker of one axis (the served tracker underneath). */
class AxisTracker {
    @JvmField
    val tracker: VelocityTracker1D = VelocityTracker1D(false)

    /** The velocity limited to ±maximum, in units per second. */
    fun c(maximumVelocity: Float): Float = tracker.calculateVelocity(maximumVelocity)
}

/** A vectorized spec that runs one float animation per index and ends when the longest one ends. */
class VectorizedAnimations(private val anims: qj) {
    fun c(start: AnimationVector, target: AnimationVector, velocity: AnimationVector): Long {
        var longest = 0L
        for (i in 0 until start.size) {
            longest = maxOf(longest, anims.get(i).getDurationNanos(start[i], target[i], velocity[i]))
        }
        return longest
    }

    fun l(playTimeNanos: Long, start: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector {
        val out = start.newVector()
        for (i in 0 until out.size) out[i] = anims.get(i).getValueFromNanos(playTimeNanos, start[i], target[i], velocity[i])
        return out
    }

    fun p(playTimeNanos: Long, start: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector {
        val out = velocity.newVector()
        for (i in 0 until out.size) out[i] = anims.get(i).getVelocityFromNanos(playTimeNanos, start[i], target[i], velocity[i])
        return out
    }

    fun q(start: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector {
        val out = velocity.newVector()
        for (i in 0 until out.size) out[i] = anims.get(i).getEndVelocity(start[i], target[i], velocity[i])
        return out
    }
}

/** The spring animations of the default spring (damping 1, stiffness 1500), shared by every index. */
object DefaultSpringAnimations {
    @JvmField
    val h: qj = ApiClient(1.0f, 1500.0f)
}

/** The scroll friction of the platform's view configuration. */
object ScrollFriction {
    @JvmField
    val a: Float = ViewConfiguration.getScrollFriction()
}

/** The deceleration rate of a fling: ln(0.78) / ln(0.9). */
object FlingDeceleration {
    @JvmField
    val a: Double = ln(0.78) / ln(0.9)
}

/** A fling's start velocity (a), distance (b) and duration in milliseconds (c). */
class FlingInfo(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Long)

/**
 * Fling distances and durations for a friction (h) and a physical coefficient (i, the deceleration per unit
 * of friction at the screen's density).
 */
class FlingCalculator {
    @JvmField
    var h: Float = 0f

    @JvmField
    var i: Float = 0f

    /** The log of the velocity over the deceleration, scaled by the spline's inflexion point. */
    fun b(velocity: Float): Double = ln(0.35 * abs(velocity) / (h * i))

    fun a(velocity: Float): FlingInfo {
        val spline = b(velocity)
        val rate = FlingDeceleration.a
        val distance = h * i * exp(rate / (rate - 1.0) * spline)
        val duration = exp(spline / (rate - 1.0)) * 1000.0
        return FlingInfo(velocity, distance.toFloat(), duration.toLong())
    }
}

/** The spline's distance (a) and velocity (b) coefficients at one fraction of a fling. */
class FlingSplineResult(@JvmField val a: Float, @JvmField val b: Float)

/** The fling spline: the share of the distance covered at each fraction of the fling's time. */
object FlingSpline {
    private const val SAMPLES = 100
    private val position = FloatArray(SAMPLES + 1)

    init {
        val startTension = 0.5f
        val p1 = startTension * 0.35f
        val p2 = 1.0f - 1.0f * (1.0f - 0.35f)
        var xMin = 0.0f
        for (i in 0 until SAMPLES) {
            val alpha = i.toFloat() / SAMPLES
            var xMax = 1.0f
            var x: Float
            var coef: Float
            // Bisection for the x whose curve time is alpha; the position there is the sample.
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f
                coef = 3.0f * x * (1.0f - x)
                val tx = coef * ((1.0f - x) * p1 + x * p2) + x * x * x
                if (abs(tx - alpha) < 1e-5f) break
                if (tx > alpha) xMax = x else xMin = x
            }
            position[i] = coef * ((1.0f - x) * startTension + x) + x * x * x
        }
        position[SAMPLES] = 1.0f
    }

    /** The coefficients at time, a fraction from 0 to 1; at or past the end the distance is whole and the speed 0. */
    @JvmStatic
    fun a(time: Float): FlingSplineResult {
        var distance = 1.0f
        var velocity = 0.0f
        val index = (SAMPLES * time).toInt()
        if (index in 0 until SAMPLES) {
            val tInf = index.toFloat() / SAMPLES
            val tSup = (index + 1).toFloat() / SAMPLES
            val dInf = position[index]
            val dSup = position[index + 1]
            velocity = (dSup - dInf) / (tSup - tInf)
            distance = dInf + (time - tInf) * velocity
        }
        return FlingSplineResult(distance, velocity)
    }
}

/** The two axes of a velocity tracker. */
class AxisVelocityTrackers {
    @JvmField
    var b: AxisTracker? = null

    @JvmField
    var c: AxisTracker? = null
}

/** A velocity packed in a Long: x in the high 32 bits, y in the low ones (pixels per second). */
object PackedVelocity {
    @JvmStatic
    fun b(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

    @JvmStatic
    fun g(packed: Long): String = "(" + b(packed) + ", " + c(packed) + ") px/sec"

    @JvmStatic
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

/** Checks that throw on a wrong argument (b) or a wrong state. */
object ArgumentRequirements {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Checks that throw when an object is in the wrong state. */
object StateChecks {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}

/** What an approach animation left: the offset still to go (a) and its state (b). */
class AnimationStepResult(@JvmField val a: Float, @JvmField val b: AnimationState<Float, AnimationVector1D>)

/** AnimationState(value, velocity); the mask leaves the frame times and the running flag at their defaults. */
object AnimationStates {
    @JvmStatic
    fun a(initialValue: Float, initialVelocity: Float, mask: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(initialValue, initialVelocity)
}

object ApproachAnimations {
    /**
     * Animates scope from the state's value to targetOffset with spec, scrolling by each step and handing each
     * consumed step to onStep. A value past cancelOffset is held at it, and the animation stops there or when the
     * scroll can't take a step.
     */
    @JvmStatic
    suspend fun l(
        scope: ScrollScope,
        targetOffset: Float,
        cancelOffset: Float,
        state: AnimationState<Float, AnimationVector1D>,
        spec: AnimationSpec<Float>,
        onStep: Function1<Any?, Any?>,
    ): AnimationStepResult {
        var consumedSoFar = 0f
        val initialVelocity = state.velocity
        state.animateTo(targetOffset, spec, state.velocity != 0f) {
            val held = holdAt(value, cancelOffset)
            val delta = held - consumedSoFar
            val consumed = scope.scrollBy(delta)
            onStep(consumed)
            if (abs(delta - consumed) > 0.5f || held != value) cancelAnimation()
            consumedSoFar += consumed
        }
        // The offset left to go, and the state with its velocity held to the direction it started in.
        return AnimationStepResult(targetOffset - consumedSoFar, state.copy(velocity = holdAt(state.velocity, initialVelocity)))
    }

    private fun holdAt(value: Float, cancelOffset: Float): Float =
        if (cancelOffset == 0f) 0f else if (cancelOffset > 0f) minOf(value, cancelOffset) else maxOf(value, cancelOffset)
}

/** An animation spec of floats. */
typealias FloatSpec = AnimationSpec<Float>
