// The names the layer editor's composables in BroadcastUiLayerEditor.kt call (a choice setting, the message dialog and
// its text, the alert dialog and its slots), handing on to the settings rows and the material3 AlertDialog the other screens use. Imported by name,
// so the same short names elsewhere in package unnamed are not affected.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed.broadcastuilayer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import com.softvelum.larixbroadcaster.web.R
import unnamed.Action
import unnamed.AlertDialogRenderer
import unnamed.SettingsListRows
import unnamed.TextComposables
import unnamed.mediautils.MediaDialogContents

object SettingsControls {
    /**
     * A setting of one choice among labels: the title, then one row per label; the row at index selected is the
     * chosen one, and a click hands its index to onSelect.
     */
    @JvmStatic
    fun choiceSetting(title: String, labels: List<String>, selected: Int, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) {
        val titleContent: (Composer, Int) -> Unit = { c, _ ->
            TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)
        }
        val keys = labels.indices.map { it.toString() }
        SettingsListRows.listSetting(null, true, titleContent, selected.toString(), keys, labels, null,
            { key: Any? -> onSelect((key as String).toInt()) }, composer)
    }

    /**
     * The material3 AlertDialog with its parameters in order (onDismissRequest, confirmButton, modifier, dismissButton,
     * icon, title, text, shape, the four colours, properties), handed on as given with the changed and defaults masks.
     */
    @JvmStatic
    fun alertDialog(
        onDismiss: Action, confirmButton: Function2<Composer, Int, Any?>, modifier: androidx.compose.ui.Modifier?,
        dismissButton: Function2<Composer, Int, Any?>?, icon: Function2<Composer, Int, Any?>?,
        title: Function2<Composer, Int, Any?>?, text: Function2<Composer, Int, Any?>?,
        shape: androidx.compose.ui.graphics.Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, properties: androidx.compose.ui.window.DialogProperties?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = AlertDialogRenderer.render(onDismiss, confirmButton, modifier, dismissButton, icon, title, text, shape,
        containerColor, iconContentColor, titleContentColor, textContentColor, properties, composer, changed, changed1,
        defaults)
}

object Numbers {
    /** The text a message dialog shows for message: the message itself (inferred: no formatting step survives). */
    @JvmStatic
    fun formatMessage(message: String): String = message
}

object Dialogs {
    /** AlertDialog's defaults with confirm and text given: modifier, dismiss button, icon, title, shape, colours, properties. */
    private const val MESSAGE_DEFAULTS = 16308 or 8

    /**
     * A material3 AlertDialog of the text with an OK button that runs onConfirm; dismissing it runs onDismiss.
     * (text, modifier, onConfirm, onDismiss, composer, changed, defaults).
     */
    @JvmStatic
    fun messageDialog(text: String, modifier: androidx.compose.ui.Modifier?, onConfirm: Action, onDismiss: Action,
                      composer: Composer, changed: Int, defaults: Int) {
        val confirm = { c: Composer, flags: Int ->
            if (c.shouldExecute((flags and 3) != 2, flags and 1)) {
                MediaDialogContents.textButton(onConfirm, R.string.ok_action, c)
            } else {
                c.skipToGroupEnd()
            }
        }
        val body = { c: Composer, flags: Int ->
            if (c.shouldExecute((flags and 3) != 2, flags and 1)) {
                TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
        }
        AlertDialogRenderer.render(onDismiss, confirm, if ((defaults and 2) != 0) null else modifier, null, null, null,
            body, null, 0L, 0L, 0L, 0L, null, composer, 0, 0, if ((defaults and 2) != 0 || modifier == null) MESSAGE_DEFAULTS else MESSAGE_DEFAULTS and 4.inv())
    }
}

/**
 * The layer editor alert's slots (layerAlertDialog, shown for the state's fileTooLarge): texts of string resources.
 * Inferred: title is the overlay error title (settings_error_overlay) and text the too-large error
 * (layer_error_too_large), the strings that fit an overlay file over the size limit. The call passes title in
 * AlertDialog's icon position (its defaults mask 16300 leaves icon and text given).
 */
object LayerDialogSlots {
    @JvmField
    val title: ComposableLambda = MediaDialogContents.stringText(-1318432841, R.string.settings_error_overlay)

    @JvmField
    val text: ComposableLambda = MediaDialogContents.stringText(-1318432842, R.string.layer_error_too_large)
}
