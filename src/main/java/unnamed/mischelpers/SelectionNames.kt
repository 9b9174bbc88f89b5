// The steps and lambdas of listPreference (MiscHelpersKt.SelectionRow, in MiscHelpersSelection.kt) under the names it
// calls them, imported there by name: the row (w63.c), the dialog's open/close actions (pc3), its buttons (k2, lm3),
// its slider (rf) and the two restart blocks (k64, l64).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed.mischelpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import unnamed.ClosedFloatRange
import unnamed.listPreference
import unnamed.GroupContent

/** The plain Modifier (Modifier's companion). */
object fn2 {
    @JvmField
    val a: Modifier = Modifier
}

/** The setting's row: SelectionRows.row (the summary is not shown in the row; listPreference passes null). */
object w63 {
    @JvmStatic
    fun c(
        modifier: Modifier, enabled: Boolean, highlighted: Boolean, summary: Function2<Any?, Any?, Any?>?,
        title: Function2<Any?, Any?, Any?>, value: Function2<Any?, Any?, Any?>?, trailing: Function3<Any?, Any?, Any?, Any?>?,
        onClick: Function0<Any?>, composer: Composer, changed: Int, defaults: Int
    ) = SelectionRows.row(modifier, enabled, highlighted, summary, title, value, trailing, onClick, composer)
}

/** Kind 12 opens the dialog (sets expanded), kind 13 closes it. */
class pc3(private val expanded: MutableState<Any?>, private val kind: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        expanded.value = kind.toInt() == 12
        return Unit
    }
}

/** Kind 17: the dialog's OK button, handing the slider's value to onSelected. */
class k2(
    private val onSelected: Function1<Any?, Any?>, private val expanded: MutableState<Any?>,
    private val value: MutableFloatState, private val kind: Byte
) : GroupContent() {
    override fun content(c: Composer) {
        SelectionRows.confirmButton(onSelected, expanded, value, c)
    }
}

/** Kind 5: the dialog's Cancel button. */
class lm3(private val expanded: MutableState<Any?>, private val kind: Byte) : GroupContent() {
    override fun content(c: Composer) {
        SelectionRows.dismissButton(expanded, c)
    }
}

/** Kind 13: the dialog's text, the description above a slider over range in steps. */
class rf(
    private val kind: Byte, private val steps: Int, private val range: ClosedFloatRange,
    private val description: Function3<Any?, Any?, Any?, Any?>?, private val value: MutableFloatState
) : GroupContent() {
    override fun content(c: Composer) {
        SelectionRows.sliderContent(steps, range, description, value, c)
    }
}

/** Restart block of the collapsed row: replays listPreference, whose modifier and enabled always take defaults. */
class k64(
    private val highlighted: Boolean, private val title: Function2<Any?, Any?, Any?>,
    private val summary: Function2<Any?, Any?, Any?>?, private val icon: Function2<Any?, Any?, Any?>?,
    private val trailing: Function3<Any?, Any?, Any?, Any?>?, private val itemHeight: Float,
    private val items: ClosedFloatRange, private val selectedIndex: Int,
    private val itemContent: Function3<Any?, Any?, Any?, Any?>?, private val onSelected: Function1<Any?, Any?>,
    private val changed: Int, private val changed1: Int, private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = listPreference(
        Modifier, true, highlighted, title, summary, icon, trailing, itemHeight, items, selectedIndex, itemContent,
        onSelected, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults
    )
}

/** Restart block of listPreference: replays it with the arguments it was called with. */
class l64(
    private val modifier: Modifier, private val enabled: Boolean, private val highlighted: Boolean,
    private val title: Function2<Any?, Any?, Any?>, private val summary: Function2<Any?, Any?, Any?>?,
    private val icon: Function2<Any?, Any?, Any?>?, private val trailing: Function3<Any?, Any?, Any?, Any?>?,
    private val itemHeight: Float, private val items: ClosedFloatRange, private val selectedIndex: Int,
    private val itemContent: Function3<Any?, Any?, Any?, Any?>?, private val onSelected: Function1<Any?, Any?>,
    private val changed: Int, private val changed1: Int, private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = listPreference(
        modifier, enabled, highlighted, title, summary, icon, trailing, itemHeight, items, selectedIndex, itemContent,
        onSelected, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults
    )
}
