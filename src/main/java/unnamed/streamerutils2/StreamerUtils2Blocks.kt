@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed.streamerutils2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import unnamed.Action
import unnamed.AmfWriter
import unnamed.Callback
import unnamed.StreamerUtils2

// The lambda classes that StreamerUtils2's dialogs remember and register.

/** The remembered dismiss action of a dialog: runs the caller's action (kind tells the call sites apart). */
class ActionInvoker(@JvmField val action: Action, @JvmField val kind: Byte) : Action {
    override fun invoke(): Any? = action.invoke()
}

/** Recomposes StyledSurface with the same arguments: changed gets its force bit, defaultMask stays. */
class DialogRestart(
    private val onDismissRequest: Action,
    private val confirmButton: ComposableLambda,
    private val modifier: Modifier?,
    private val dismissButton: ComposableLambda?,
    private val icon: ComposableLambda?,
    private val title: ComposableLambda?,
    private val text: ComposableLambda?,
    private val shape: Shape?,
    private val containerColor: Long,
    private val iconContentColor: Long,
    private val titleContentColor: Long,
    private val textContentColor: Long,
    private val properties: DialogProperties?,
    private val changed: Int,
    private val changed1: Int,
    private val defaultMask: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        StreamerUtils2.StyledSurface(
            onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
            iconContentColor, titleContentColor, textContentColor, properties, composer,
            AmfWriter.updateChangedFlags(changed or 1), AmfWriter.updateChangedFlags(changed1), defaultMask
        )
    }
}

/** Recomposes ShowContextOverlay, or (the second constructor) ShowTitledContent, with the same arguments. */
class ContentRestart private constructor(
    private val context: Context?,
    private val first: Action,
    private val second: Any?,
    private val third: ComposableLambda?,
    private val fourth: ComposableLambda,
    private val changed: Int,
    private val titled: Boolean
) : (Composer, Int) -> Unit {
    constructor(context: Context, onConfirm: Action, onDismiss: Action, content: ComposableLambda, changed: Int) :
        this(context, onConfirm, onDismiss, null, content, changed, false)

    constructor(onDismiss: Action, header: ComposableLambda, body: ComposableLambda, buttons: ComposableLambda, changed: Int, kind: Byte) :
        this(null, onDismiss, header, body, buttons, changed, true)

    override fun invoke(composer: Composer, force: Int) {
        val flags = AmfWriter.updateChangedFlags(changed or 1)
        if (titled) {
            StreamerUtils2.ShowTitledContent(first, second as ComposableLambda, third!!, fourth, composer, flags)
        } else {
            StreamerUtils2.ShowContextOverlay(context!!, first, second as Action, fourth, composer, flags)
        }
    }
}

/** Recomposes ShowSection with the same arguments. */
class SectionRestart(
    private val onConfirm: Action,
    private val onDismiss: Action,
    private val content: ComposableLambda,
    private val changed: Int,
    private val kind: Byte
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        StreamerUtils2.ShowSection(onConfirm, onDismiss, content, composer, AmfWriter.updateChangedFlags(changed or 1))
    }
}

/** Recomposes ListSelectorDialog with the same arguments. */
class SelectorRestart(
    private val title: String,
    private val list: List<*>,
    private val selectedIndex: Int,
    private val onSelected: Callback,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        StreamerUtils2.ListSelectorDialog(title, list, selectedIndex, onSelected, composer, AmfWriter.updateChangedFlags(changed or 1))
    }
}

// material3's dialog defaults, under the names StreamerUtils2 reads them by.

/** The dialog theme values StyledSurface takes its defaults from. */
object DialogTokens {
    const val containerColor: Int = 0
    const val iconColor: Int = 1
    const val titleColor: Int = 2
    const val textColor: Int = 3
    const val containerShape: Int = 4
}

/** A dialog color token read from the current theme (AlertDialogDefaults). */
object DialogColors {
    @JvmStatic
    fun fromToken(token: Int, composer: Composer): Long = DialogDefaults.color(token, composer)
}

/** The dialog shape token read from the current theme (AlertDialogDefaults.shape). */
object ShapeValues {
    @JvmStatic
    fun fromToken(token: Int, composer: Composer): Shape = DialogDefaults.shape(composer)
}

object DialogLayouts {
    /**
     * material3 AlertDialog with every argument resolved, at AlertDialogDefaults.TonalElevation: changed carries
     * the flags of the first ten arguments, changed1 those of the last two colors, the elevation and properties.
     */
    @JvmStatic
    fun alertDialog(
        onDismissRequest: Action, confirmButton: ComposableLambda, modifier: Modifier?, dismissButton: ComposableLambda?,
        icon: ComposableLambda?, title: ComposableLambda?, text: ComposableLambda?, shape: Shape?, containerColor: Long,
        iconContentColor: Long, titleContentColor: Long, textContentColor: Long, properties: DialogProperties?,
        composer: Composer, changed: Int, changed1: Int
    ) {
        DialogDefaults.alertDialog(
            onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
            iconContentColor, titleContentColor, textContentColor,
            androidx.compose.material3.AlertDialogDefaults.TonalElevation.value, properties, composer, changed, changed1
        )
    }
}
