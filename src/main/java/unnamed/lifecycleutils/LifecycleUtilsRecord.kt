// The recorder settings screen (LifecycleUtils.PermissionRequestContent), the settings switch row (ToggleButton) and the
// edit bar (ConfirmDialog): their permission state, names of CodecCapabilityViewModel's state, and their lambdas, each
// calling the served composables through RecordComposables.
package unnamed.lifecycleutils

import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import com.softvelum.larixbroadcaster.web.R
import kotlinx.coroutines.flow.first
import unnamed.Action
import unnamed.CodecCapabilityViewModel
import unnamed.ComposableState
import unnamed.RecorderAction
import unnamed.RecorderState
import unnamed.StreamSettingsContent2
import unnamed.mediautils.MediaComposables
import unnamed.mediautils.MediaDialogContents

/** rememberPermissionState under the name LifecycleUtils calls (ActionBase.C). */
object PermissionStates {
    @JvmStatic
    fun C(permission: String, composer: Composer): PermissionState = RecordComposables.permissionState(permission, composer)
}

/** The activity-result contracts of the screens, by kind: 1 picks a folder (a SAF document tree). */
@Suppress("UNCHECKED_CAST")
fun ResultContract(kind: Byte): ActivityResultContract<Any?, Any?> = when (kind.toInt()) {
    1 -> ActivityResultContracts.OpenDocumentTree() as ActivityResultContract<Any?, Any?>
    else -> throw IllegalArgumentException("ResultContract kind $kind")
}

// ---- CodecCapabilityViewModel's state under the names the screen reads ----

/** The view model's state flow. */
val CodecCapabilityViewModel.uiState: kotlinx.coroutines.flow.StateFlow<RecorderState> by CodecCapabilityViewModel::state

/** The state before the preferences were read (the view model's initial state). */
fun CodecCapabilityViewModel.Companion.defaultUiState(): RecorderState = buildDefaultState()

/** The "SAF permission failed" dialog is shown (the picked folder's grant could not be kept). */
val RecorderState.showRationale: Boolean by RecorderState::showSafPermissionErrorDialog

/** The "No camera found" dialog is shown (no camera sizes could be read). */
val RecorderState.showSettingsHint: Boolean by RecorderState::noCameraFound

// ---- The dialogs' contents ----

/**
 * The recorder screen's dialog contents: the icon and texts of its two alert dialogs (the contents bd0's variants 2, 1
 * and 3 draw).
 */
object uo5 {
    @JvmField
    val g0: ComposableLambda = MediaDialogContents.INFO_ICON

    @JvmField
    val h0: ComposableLambda = MediaDialogContents.stringText(1150727765, R.string.saf_permission_failed)

    @JvmField
    val j0: ComposableLambda = MediaDialogContents.INFO_ICON

    @JvmField
    val k0: ComposableLambda = MediaDialogContents.stringText(707807966, R.string.no_camera_found)
}

/** material3 AlertDialog (the same arguments as MediaComposables.alertDialog). */
object oi5 {
    @JvmStatic
    fun a(
        onDismissRequest: Action, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, shape: androidx.compose.ui.graphics.Shape?, containerColor: Long, iconContentColor: Long,
        titleContentColor: Long, textContentColor: Long, properties: androidx.compose.ui.window.DialogProperties?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = MediaComposables.alertDialog(
        onDismissRequest, confirmButton as Function2<*, *, *>, modifier, dismissButton as Function2<*, *, *>?,
        icon as Function2<*, *, *>?, title as Function2<*, *, *>?, text as Function2<*, *, *>?, shape, containerColor,
        iconContentColor, titleContentColor, textContentColor, properties, composer, changed, changed1, defaults
    )
}

/** Runs a composable body unless the composer may skip it ((changed & 3) == 2 and nothing changed). */
private inline fun content(composer: Any?, changed: Any?, body: (Composer) -> Unit): Any? {
    composer as Composer
    if (((changed as Int) and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        body(composer)
    }
    return Unit
}

// ---- The recorder screen's lambdas ----

/**
 * The storage effect (kind 1): before Android 10 recordings are written to shared storage, so the permission is asked
 * for when the screen opens; when the user refuses it, the screen is left with onBack.
 */
@Suppress("UNCHECKED_CAST")
fun vr(permission: PermissionState, onBack: Action, continuation: Any?, kind: Byte): Function2<Any?, Any?, Any?> {
    if (kind.toInt() != 1) throw IllegalArgumentException("vr kind $kind")
    val block: suspend (kotlinx.coroutines.CoroutineScope) -> Unit = {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !permission.isGranted) {
            permission.launchPermissionRequest()
            snapshotFlow { permission.requested }.first { it }
            if (!permission.isGranted) {
                onBack.invoke()
            }
        }
    }
    return block as Function2<Any?, Any?, Any?>
}

/** Back (kind 3): closes the custom recorder page when it is open, else leaves the screen. */
class zx0(private val onBack: Action, private val page: MutableState<Any?>, private val kind: Byte) : Action {
    override fun invoke(): Any? {
        if (page.value == true) {
            page.value = false
        } else {
            onBack.invoke()
        }
        return Unit
    }
}

/** Dismissing the "SAF permission failed" dialog (kind 1): the view model clears its dialog flags. */
class jm3(private val viewModel: CodecCapabilityViewModel, private val kind: Byte) : Action {
    override fun invoke(): Any? {
        viewModel.post(RecorderAction.DismissDialogs)
        return Unit
    }
}

/** The "SAF permission failed" dialog's OK button (kind 21). */
class b0(private val viewModel: CodecCapabilityViewModel, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = content(composer, changed) {
        RecordComposables.textButton(jm3(viewModel, 1.toByte()), true, R.string.ok_action, it)
    }
}

/**
 * Dismissing the "No camera found" dialog (kind 1): the view model clears its dialog flags and the custom recorder
 * page, which needs a camera's sizes, is closed.
 */
class hm3(private val viewModel: CodecCapabilityViewModel, private val page: MutableState<Any?>, private val kind: Byte) :
    Action {
    override fun invoke(): Any? {
        viewModel.post(RecorderAction.DismissDialogs)
        page.value = false
        return Unit
    }
}

/** The "No camera found" dialog's OK button (kind 13): dismisses it as hm3 does. */
class k23(private val viewModel: CodecCapabilityViewModel, private val page: MutableState<Any?>, private val kind: Byte) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = content(composer, changed) {
        RecordComposables.textButton(hm3(viewModel, page, 1.toByte()), true, R.string.ok_action, it)
    }
}

/** The top bar's title (kind 0): the custom recorder page's or the recording settings' title. */
class lm3(private val page: MutableState<Any?>, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = content(composer, changed) {
        MediaDialogContents.text(
            if (page.value == true) R.string.custom_recorder_category_title else R.string.pref_fragment_header_mp4rec, it
        )
    }
}

/** The top bar's back arrow (kind 1): the same as the back button (zx0). */
class by0(private val onBack: Action, private val page: MutableState<Any?>, private val kind: Byte) :
    Function2<Any?, Any?, Any?> {
    @Suppress("DEPRECATION")
    override fun invoke(composer: Any?, changed: Any?): Any? = content(composer, changed) {
        RecordComposables.iconButton(zx0(onBack, page, 3.toByte()), true, Icons.Filled.ArrowBack, it)
    }
}

/**
 * The screen's body: the first commit's recorder page body (StreamSettingsContent2) in the scaffold's padded list: the
 * recording settings, or, while the custom recorder page is open, the custom recorder's settings.
 */
class mm3(
    private val page: MutableState<Any?>,
    private val viewModel: CodecCapabilityViewModel,
    private val context: Context,
    private val state: State<Any?>,
    private val cameraPermission: PermissionState,
    private val launcher: ActivityResultLauncher<Any?>
) : Function3<Any?, Any?, Any?, Any?> {
    // collectAsState's value is the MutableState that produceState keeps, the type the body takes.
    @Suppress("UNCHECKED_CAST")
    private val body = StreamSettingsContent2(page, viewModel, context, state as MutableState<Any?>, cameraPermission, launcher)

    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        RecordComposables.list(padding as PaddingValues, listOf(body), composer as Composer)
        return Unit
    }
}

// ---- The settings switch row ----

/** The switch row's Surface content: the title and summary with a switch in the row's style. */
class m64(
    private val modifier: Modifier,
    private val checked: Boolean,
    private val enabled: Boolean,
    private val onCheckedChange: Function1<Any?, Any?>,
    private val title: Function2<Any?, Any?, Any?>,
    private val summary: Function2<Any?, Any?, Any?>?,
    private val style: ComposableState
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = content(composer, changed) {
        RecordComposables.switchRow(modifier, checked, enabled, onCheckedChange, title, summary, style.colors, it)
    }
}

// ---- The edit bar ----

/** material3 TopAppBar under the name ConfirmDialog calls (CacheSettings.b). */
object TopBars {
    @JvmStatic
    fun b(
        title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
        windowInsets: androidx.compose.foundation.layout.WindowInsets?, colors: Any?, composer: Composer, changed: Int,
        defaults: Int
    ) = RecordComposables.topAppBar(
        title as Function2<*, *, *>, modifier, navigationIcon as Function2<*, *, *>?, actions as Function3<*, *, *, *>?,
        expandedHeight, windowInsets, colors, composer, changed, defaults
    )
}

/** The edit bar's default title: none. */
object sr0 {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val A: Function2<Any?, Any?, Any?> = MediaDialogContents.EMPTY as Function2<Any?, Any?, Any?>
}

/** The edit bar's title slot (kind 6): the given title. */
class re2(private val title: Function2<Any?, Any?, Any?>, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = content(composer, changed) {
        title.invoke(it, 0)
    }
}

/** The edit bar's close button (kind 0). */
class d15(private val onClose: Action, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = content(composer, changed) {
        RecordComposables.iconButton(onClose, true, Icons.Filled.Close, it)
    }
}

/**
 * The edit bar's actions: a delete button when [canDelete] (an item that exists already) and a save button, enabled
 * when [canSave].
 */
class o64(
    private val canDelete: Boolean,
    private val onDelete: Action,
    private val onSave: Action,
    private val canSave: Boolean
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(row: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        if (((changed as Int) and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (canDelete) {
                RecordComposables.iconButton(onDelete, true, Icons.Filled.Delete, composer)
            }
            RecordComposables.textButton(onSave, canSave, R.string.save_action, composer)
        }
        return Unit
    }
}
