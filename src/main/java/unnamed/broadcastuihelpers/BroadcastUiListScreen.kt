// The pieces of BroadcastUiHelpers.kt's selectableListScreen: its selection, permission and dialog steps, the
// scaffold's slots and the restart block. No caller of the screen and no other file shows the slots' bodies: they are
// written in their plainest working form from what each captures (marked "inferred" below).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed.broadcastuihelpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.softvelum.larixbroadcaster.web.R
import unnamed.Action
import unnamed.TriCallback
import unnamed.lifecycleutils.PermissionState
import unnamed.lifecycleutils.RecordComposables
import unnamed.mediautils.MediaComposables
import unnamed.mediautils.MediaDialogContents
import unnamed.GroupContent

private fun text(text: String, composer: Composer) =
    unnamed.TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)

// ---- Selection, permission, back ----

/** The ids of the selected items, kept while the screen is in composition (starting with initial). */
fun ComposeDefaults.rememberSelection(initial: Array<Long>, composer: Composer): SnapshotStateList<Long> {
    var selection = composer.rememberedValue()
    if (selection === Composer.Empty) {
        selection = mutableStateListOf(*initial)
        composer.updateRememberedValue(selection)
    }
    return selection as SnapshotStateList<Long>
}

object Permissions {
    /** rememberPermissionState(permission): the grant of the permission, with its request launcher. */
    @JvmStatic
    fun rememberPermissionState(permission: String, composer: Composer): PermissionState =
        RecordComposables.permissionState(permission, composer)
}

/** activity-compose's BackHandler(enabled, onBack); bit 0 of defaults leaves enabled at its default, true. */
internal fun ComposeSupport.backHandler(enabled: Boolean, onBack: Action, composer: Composer, changed: Int, defaults: Int) =
    MediaComposables.backHandler(enabled, onBack, composer, changed, defaults)

/**
 * The screen's actions over three states. Kind 11, back (selectedIds, onBack, the FAB's select-all flag): a selection
 * is dropped first, otherwise the screen is left. Kind 12, the rationale's OK (the permission, the rationale's and the
 * settings dialog's flags): the rationale closes; a permission already refused is only granted in the system settings,
 * so the settings dialog opens, otherwise the permission is requested. (Inferred from the captures.)
 */
class StateLambdas(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : Action {
    override fun invoke(): Any {
        if (kind == 11) {
            val selectedIds = first as SnapshotStateList<Long>
            if (selectedIds.isNotEmpty()) {
                selectedIds.clear()
                (third as MutableState).value = false
            } else {
                (second as Action).invoke()
            }
        } else {
            val permission = first as PermissionState
            (second as MutableState).value = false
            if (permission.requested && !permission.isGranted) {
                (third as MutableState).value = true
            } else {
                permission.launchPermissionRequest(null)
            }
        }
        return Unit
    }
}

/** Deletes every selected item (onDelete with each id), then drops the selection and closes the dialog. */
class DeleteSelectionAction(
    @JvmField val selectedIds: SnapshotStateList<Long>,
    @JvmField val onDelete: (Any?) -> Any?,
    @JvmField val dialogVisible: MutableState,
) : Action {
    override fun invoke(): Any {
        for (id in selectedIds.toList()) {
            onDelete.invoke(id)
        }
        selectedIds.clear()
        dialogVisible.value = false
        return Unit
    }
}

/** Deletes the pending item (kind 0): onDelete with its id, then none is pending (0). */
class DeleteItemLambdas(@JvmField val onDelete: (Any?) -> Any?, @JvmField val pendingId: MutableLongState, @JvmField val kind: Int) : Action {
    override fun invoke(): Any {
        onDelete.invoke(pendingId.longValue)
        pendingId.longValue = 0L
        return Unit
    }
}

// ---- Dialogs ----

/** AlertDialog's defaults mask with confirm, dismiss and text given (as EditorDialogs has it). */
private const val DIALOG_DEFAULTS = 16308

private fun confirmDialog(text: Any, confirmRes: Int, onConfirm: Function0<*>, onDismiss: Action, composer: Composer) {
    val confirm = { c: Composer, flags: Int ->
        if (c.shouldExecute((flags and 3) != 2, flags and 1)) MediaDialogContents.textButton(onConfirm, confirmRes, c) else c.skipToGroupEnd()
    }
    val dismiss = { c: Composer, flags: Int ->
        if (c.shouldExecute((flags and 3) != 2, flags and 1)) MediaDialogContents.textButton(onDismiss, R.string.cancel_action, c) else c.skipToGroupEnd()
    }
    val body = if (text is String) {
        { c: Composer, flags: Int -> if (c.shouldExecute((flags and 3) != 2, flags and 1)) text(text, c) else c.skipToGroupEnd() }
    } else {
        text as Function2<Composer, Int, Unit>
    }
    unnamed.AlertDialogRenderer.render(onDismiss, confirm, null, dismiss, null, null, body, null, 0L, 0L, 0L, 0L, null, composer, 0, 0, DIALOG_DEFAULTS)
}

object Dialogs {
    /**
     * The delete question: question when given (bit 2 of defaults leaves it out), else the question for the one item
     * called message (delete_item_cnf); Delete runs onConfirm, Cancel and dismissing onDismiss.
     */
    @JvmStatic
    fun messageDialog(message: String?, question: String?, onConfirm: Action, onDismiss: Action, composer: Composer, changed: Int, defaults: Int) {
        val shown = if ((defaults and 2) == 0 && question != null) question
            else Resources.formattedStringResource(R.string.delete_item_cnf, arrayOf(message ?: ""), composer)
        confirmDialog(shown, R.string.delete_action, onConfirm, onDismiss, composer)
    }
}

/** The texts of the local network permission's two dialogs (new string resources: no resource of the first commit holds them). */
object PermissionDialogSlots {
    @JvmField
    val rationaleText: ComposableLambda = MediaDialogContents.stringText(-1430871140, R.string.local_network_permission_rationale)

    @JvmField
    val settingsText: ComposableLambda = MediaDialogContents.stringText(-1430871141, R.string.local_network_permission_settings)
}

/** The permission's rationale: OK runs onConfirm (which asks for it), Cancel and dismissing onDismiss. */
fun SettingsControls.permissionRationaleDialog(onConfirm: Action, onDismiss: Action, text: ComposableLambda, composer: Composer, changed: Int) =
    confirmDialog(text, R.string.ok_action, onConfirm, onDismiss, composer)

/**
 * A refused permission: "Open settings" opens the app's page of the system settings and runs onConfirm; Cancel and
 * dismissing run onDismiss.
 */
fun SettingsControls.appSettingsDialog(context: Context, onConfirm: Action, onDismiss: Action, text: ComposableLambda, composer: Composer, changed: Int) {
    val openSettings = {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        onConfirm.invoke()
    }
    confirmDialog(text, R.string.update_open_settings, openSettings, onDismiss, composer)
}

// ---- The scaffold and its slots ----

/** material3 Scaffold with its arguments as given (the flags are the caller's). */
fun Resources.scaffold(
    modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
    containerColor: Long, contentColor: Long, contentWindowInsets: androidx.compose.foundation.layout.WindowInsets?, content: Any,
    composer: Composer, changed: Int, defaults: Int,
) = MediaComposables.scaffold(
    modifier, topBar as Function2<*, *, *>?, bottomBar as Function2<*, *, *>?, snackbarHost as Function2<*, *, *>?,
    floatingActionButton as Function2<*, *, *>?, fabPosition, containerColor, contentColor, contentWindowInsets,
    content as Function3<*, *, *, *>, composer, changed, defaults
)

/**
 * The top bar (inferred): the title, or the number of selected items while there is a selection; the back arrow drops
 * the selection or leaves the screen; the screen's actions, or while there is a selection a delete button that asks
 * for the deletion. (The sections are listed by the body.)
 */
class TopBarSlot(
    @JvmField val title: Function2<Any?, Any?, Any?>,
    @JvmField val selectedIds: SnapshotStateList<Long>,
    @JvmField val onBack: Action,
    @JvmField val actions: TriCallback,
    @JvmField val deleteDialogVisible: MutableState,
    @JvmField val sections: List<Any?>,
    @JvmField val onSectionClick: (Any?) -> Any?,
) : GroupContent() {
    override fun content(c: Composer) {
        val titleContent = { tc: Composer, _: Int ->
            tc.startReplaceGroup(if (selectedIds.isEmpty()) 0 else 1)
            if (selectedIds.isEmpty()) title.invoke(tc, 0) else text(selectedIds.size.toString(), tc)
            tc.endReplaceGroup()
        }
        val navigationIcon = { nc: Composer, _: Int ->
            val back = { if (selectedIds.isNotEmpty()) selectedIds.clear() else onBack.invoke(); Unit }
            RecordComposables.iconButton(back, true, Icons.AutoMirrored.Filled.ArrowBack, nc)
        }
        val actionsContent = { row: Any?, ac: Composer, _: Int ->
            if (selectedIds.isNotEmpty()) {
                ac.startReplaceGroup(1)
                RecordComposables.iconButton({ deleteDialogVisible.value = true }, true, Icons.Filled.Delete, ac)
                ac.endReplaceGroup()
            } else {
                ac.startReplaceGroup(0)
                actions.invoke(row, ac, 0)
                ac.endReplaceGroup()
            }
        }
        RecordComposables.topAppBar(titleContent, null, navigationIcon, actionsContent, 0f, null, null, c, 0, 0x72)
    }
}

/** The snackbar host of hostState (kind 0); none without a state. */
class SnackbarSlot(@JvmField val hostState: SnackbarHostState?, @JvmField val kind: Int) : GroupContent() {
    override fun content(c: Composer) {
        if (hostState != null) {
            BroadcastListComposables.snackbarHost(hostState, c)
        }
    }
}

/**
 * The floating button (inferred): shown while there are items; it selects every item (items are their ids), or drops
 * the selection once all are selected; fabState tells whether it selected all, and its height goes to fabHeight so
 * the list can leave room for it.
 */
class FabSlot(
    @JvmField val selectedIds: SnapshotStateList<Long>,
    @JvmField val items: List<Any?>,
    @JvmField val fabState: MutableState,
    @JvmField val fabHeight: MutableState,
) : GroupContent() {
    override fun content(c: Composer) {
        c.startReplaceGroup(if (items.isEmpty()) 0 else 1)
        if (items.isNotEmpty()) {
            showButton(c)
        }
        c.endReplaceGroup()
    }

    private fun showButton(c: Composer) {
        val density = c.consume(LocalDensity)
        val onClick = {
            if (fabState.value == true && selectedIds.size == items.size) {
                selectedIds.clear()
                fabState.value = false
            } else {
                selectedIds.clear()
                for (item in items) {
                    selectedIds.add((item as Number).toLong())
                }
                fabState.value = true
            }
        }
        val modifier = Modifier.onSizeChanged { size -> fabHeight.value = Dp(size.height / density.density) }
        val icon = { ic: Composer, _: Int -> MediaDialogContents.icon(Icons.Filled.Check, ic) }
        BroadcastListComposables.floatingActionButton(onClick, modifier, icon, c)
    }
}

/**
 * The list (inferred), inside the scaffold's padding: the header; while the local network permission is not granted a
 * row that explains it (its rationale); the sections, each a row that hands its section to onSectionClick, or the
 * empty content when there are none; the footer; then room for the floating button. (selectedIds, pendingDeleteId and
 * onAdd are the screen's state and action that its dialogs and caller use.)
 */
class ListScreenBody(
    @JvmField val selectedIds: SnapshotStateList<Long>,
    @JvmField val permission: PermissionState,
    @JvmField val rationaleVisible: MutableState,
    @JvmField val sections: List<Any?>,
    @JvmField val onSectionClick: (Any?) -> Any?,
    @JvmField val pendingDeleteId: MutableLongState,
    @JvmField val onAdd: (Any?) -> Any?,
    @JvmField val headerContent: ComposableLambda,
    @JvmField val footerContent: ComposableLambda,
    @JvmField val emptyContent: ComposableLambda,
    @JvmField val fabState: MutableState,
    @JvmField val fabHeight: MutableState,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val rows = ArrayList<Function2<*, *, *>>()
        rows.add(headerContent)
        if (!permission.isGranted) {
            val title = { tc: Composer, _: Int -> MediaDialogContents.text(R.string.local_network_permission_rationale, tc) }
            rows.add({ rc: Composer, _: Int -> RecordComposables.clickRow(title, null, true, { rationaleVisible.value = true }, rc) })
        }
        if (sections.isEmpty()) {
            rows.add(emptyContent)
        } else {
            for (section in sections) {
                val title = { tc: Composer, _: Int -> text(section.toString(), tc) }
                rows.add({ rc: Composer, _: Int -> RecordComposables.clickRow(title, null, true, { onSectionClick.invoke(section) }, rc) })
            }
        }
        rows.add(footerContent)
        rows.add({ rc: Composer, _: Int -> emitBox(rc, Modifier.height(fabHeight.value as Dp)) {} })
        RecordComposables.list(padding as PaddingValues, rows as List<Function2<*, *, *>>, c)
        return Unit
    }
}

/** Replays selectableListScreen. */
class ListScreenRestart(
    @JvmField val onBack: Action,
    @JvmField val snackbarHostState: SnackbarHostState?,
    @JvmField val title: Function2<Any?, Any?, Any?>,
    @JvmField val actions: TriCallback,
    @JvmField val itemLabel: (Any?) -> Any?,
    @JvmField val onItemClick: (Any?) -> Any?,
    @JvmField val onDelete: (Any?) -> Any?,
    @JvmField val deleteQuestion: TriCallback,
    @JvmField val items: List<Any?>,
    @JvmField val sections: List<Any?>,
    @JvmField val onSectionClick: (Any?) -> Any?,
    @JvmField val emptyContent: ComposableLambda,
    @JvmField val headerContent: ComposableLambda,
    @JvmField val footerContent: ComposableLambda,
    @JvmField val onAdd: (Any?) -> Any?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = unnamed.selectableListScreen(
        onBack, snackbarHostState, title, actions, itemLabel, onItemClick, onDelete, deleteQuestion, items, sections,
        onSectionClick, emptyContent, headerContent, footerContent, onAdd, composer, updateChangedFlags(changed or 1), defaults
    )
}
