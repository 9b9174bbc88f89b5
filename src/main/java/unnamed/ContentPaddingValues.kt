// The app's measure policies: the served MeasurePolicy, whose measure is also reachable under a plain JVM name
// (measure(scope, measurables, constraints)) so that the Java policies can implement it.
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import java.lang.invoke.MethodHandle

interface ContentPaddingValues : MeasurePolicy {
    /** Measures the children under the constraints (Constraints' packed value). */
    fun measure(scope: MeasureScope, measurables: List<*>, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure(this, measurables, packedConstraints(constraints))

    companion object {
        /** Constraints' packed value (its JVM representation). */
        private val UNBOX: MethodHandle = ServedHandles.virtual(Constraints::class.java, "unbox-impl", java.lang.Long.TYPE)

        @JvmStatic
        fun packedConstraints(constraints: Constraints): Long = UNBOX.invoke(constraints as Any) as Long
    }
}
