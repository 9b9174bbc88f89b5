// The measure policy of an empty Box (SelectionUtils.SelectionContainer): it takes the smallest size allowed.
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

enum class SelectionKind : ContentPaddingValues {
    DEFAULT;

    override fun measure(scope: MeasureScope, measurables: List<*>, constraints: Long): MeasureResult =
        with(scope) { measure(emptyList<Measurable>(), Constraints(constraints)) }

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(constraints.minWidth, constraints.minHeight) {}
}
