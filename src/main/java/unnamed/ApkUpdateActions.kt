// The actions that ApkUpdater handles (with ShowResetDialog), and the state it keeps for the update and reset dialogs.
package unnamed

import android.content.Context

/** Turns the automatic update check on or off. */
class EnableAutoUpdateAction(val enabled: Boolean) : UpdateAction()

/** Switches every active connection and layer off (the reset dialog's confirmation). */
data object ClearDataAction : UpdateAction()

/** Asks for the install permission first when it is missing, else checks the update server for the latest version. */
class CheckInstallPermissionAction(val context: Context) : UpdateAction()

/** Shows or hides the install-permission dialog. */
class SetInstallPermissionAction(val visible: Boolean) : UpdateAction()

/** Downloads the latest version's apk and hands it to the installer. */
class StartDownloadAction(val context: Context) : UpdateAction()

/** Checks the update server again after the install-permission settings were opened. */
data object OpenSettingsAction : UpdateAction()

/** The reset dialog's flag under the name ApkUpdater reads. */
val ShowResetDialog.visible: Boolean by ShowResetDialog::show

/**
 * Actions whose short names other screens use for their own classes; ApkUpdater imports them by name
 * (unnamed.ApkUpdateActions.CancelAction), so the package-level names stay free.
 */
object ApkUpdateActions {
    /** Stops a running download. */
    data object CancelAction : UpdateAction()

    /** Closes the status dialog. */
    data object DismissAction : UpdateAction()
}

/**
 * Where the update stands. The update screen picks its dialog by the ordinal (dialogs for 2 to 6, 4 and 6
 * sharing one), so the order is fixed. ApkUpdater sets UNKNOWN (idle), IN_PROGRESS, CHECK_FAILED, DOWNLOADING
 * and DOWNLOAD_FAILED, and after a check UP_TO_DATE (no dialog) or UPDATE_AVAILABLE (the download dialog).
 */
enum class DownloadStatus {
    UNKNOWN,
    UP_TO_DATE,
    IN_PROGRESS,
    UPDATE_AVAILABLE,
    CHECK_FAILED,
    DOWNLOADING,
    DOWNLOAD_FAILED,
}

/**
 * ApkUpdater's state: the settings flags and dialogs, the update status, the latest version the server
 * named, and the download progress (totalBytes is null while the server gave no length).
 */
data class ApkState(
    val autoUpdate: Boolean,
    val resetDialog: Boolean,
    val installPermission: Boolean,
    val status: DownloadStatus,
    val latestVersion: String,
    val downloadedBytes: Long,
    val totalBytes: Long?,
    val message: String,
    val pendingItems: List<Any>,
    val failedItems: List<Any>,
)

/** Where the apk updates are fetched: the "streamer.update.url" system property, else this machine. */
object ApkUpdateSettings {
    @JvmStatic
    var serverUrl: String = System.getProperty("streamer.update.url") ?: "http://localhost"

    /** The support page's auto update flag, as stored. */
    @JvmField
    val autoUpdatePref = BooleanPref("auto_update", false)
}

/** Tells the screens and the service that the stored layers changed, so they read them again. */
fun ApkUpdater.reload() = emitSignal(LayerSignals.layersChanged, true)

/** A byte count for the log, e.g. 1536 gives "1.5 KB". */
fun formatFileSize(bytes: Long): String {
    if (bytes < 1024) return "$bytes B"
    val units = arrayOf("KB", "MB", "GB", "TB")
    var value = bytes / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return String.format(java.util.Locale.US, "%.1f %s", value, units[unit])
}
