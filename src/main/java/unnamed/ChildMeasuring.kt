package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/** Measuring of a layout's children with constraints that a function gives, handing on to the served Measurable. */
object ChildMeasuring {
    /**
     * Each child measured, in order, with the constraints the function returns (a Constraints, or its packed
     * Long), so the list of Placeables lines up with the children.
     */
    @JvmStatic
    fun measureAll(children: List<*>, constraints: Function0<Any?>): ArrayList<Any?> {
        val result = ArrayList<Any?>(children.size)
        for (child in children) {
            val given = constraints.invoke()
            val value = if (given is Constraints) given else Constraints(given as Long)
            result.add((child as Measurable).measure(value))
        }
        return result
    }
}
