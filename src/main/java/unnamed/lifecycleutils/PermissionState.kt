// A runtime permission's grant as Compose state (what rememberPermissionState gives the screens); RecordComposables
// remembers it and attaches its request launcher.
package unnamed.lifecycleutils

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat

/**
 * A runtime permission's grant, kept in snapshot state so that the screens reading it recompose when it changes.
 * [launcher] is set by RecordComposables.permissionState while composing.
 */
class PermissionState(val permission: String, private val context: Context) : unnamed.Input {
    var isGranted: Boolean by mutableStateOf(check())
        private set

    /** The grant under the name the menu screens read it (accompanist's status; IntParser.toBoolean reads it). */
    val status: Boolean by this::isGranted

    /** The grant under the name the stream settings read it (Input.value(), tested by IntParser.test). */
    override fun value(): Boolean = isGranted

    /** Set once a request was answered (the user may have refused). */
    var requested: Boolean by mutableStateOf(false)
        private set

    @JvmField
    var launcher: ActivityResultLauncher<String>? = null

    private var onGranted: (() -> Unit)? = null

    private fun check(): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Reads the grant again (it may have changed in the system settings). */
    fun refresh() {
        val granted = check()
        if (granted != isGranted) {
            isGranted = granted
        }
    }

    /** Called with the answer of a request: reads the grant again and runs what waited for it. */
    fun onRequestResult() {
        refresh()
        requested = true
        val action = onGranted
        onGranted = null
        if (isGranted && action != null) {
            action()
        }
    }

    /** Asks the user for the permission; [then] runs once it is granted (at once when it already is). */
    fun launchPermissionRequest(then: (() -> Unit)? = null) {
        refresh()
        if (isGranted) {
            then?.invoke()
            return
        }
        onGranted = then
        launcher?.launch(permission)
    }

    /** The grant under the name the recorder settings screen reads it (accompanist's PermissionState.status). */
    fun current(): Boolean = status
}
