// The lambdas of SelectableTextField (AsyncLauncherFields.kt), the layer editor's number field, under the names it
// calls them: ci1 the text callback, tx2 the label, ux2 the restart block.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed.asynclauncher

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import unnamed.SelectableTextField
import unnamed.TextComposable
import unnamed.mischelpers.v53
import unnamed.GroupContent

/**
 * Kind 2: the field's text turned into the number handed to onValueChange. An empty field is 0 (the field shows 0 as
 * empty); text that is not a number is ignored (inferred; the keyboard offers digits only).
 */
class ci1(private val onValueChange: Function1<Any?, Any?>, private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(text: Any?): Any? {
        val value = text as String
        val number = if (value.isEmpty()) 0 else value.toIntOrNull() ?: return Unit
        onValueChange(number)
        return Unit
    }
}

/** Kind 0: the field's label, the text of labelRes. */
class tx2(private val labelRes: Int, private val kind: Byte) : GroupContent() {
    override fun content(c: Composer) {
        TextComposable.text(v53.R(labelRes, c), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)
    }
}

/** Restart block of SelectableTextField: replays it with the arguments it was called with. */
class ux2(
    private val modifier: Modifier, private val labelRes: Int, private val value: Int,
    private val onValueChange: Function1<Any?, Any?>, private val trailingIcon: Function2<Any?, Any?, Any?>?,
    private val imeAction: Int, private val changed: Int, private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = SelectableTextField(
        modifier, labelRes, value, onValueChange, trailingIcon, imeAction, composer, updateChangedFlags(changed or 1),
        defaults
    )
}
