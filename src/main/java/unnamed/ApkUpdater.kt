/*
 * Runs the app's update screen: it toggles the auto-update setting, turns off every stored
 * connection and layer marked active, asks the server for the newest version number, and downloads
 * the APK into the cache directory before starting the system installer. Every outcome is written
 * into `state` through `update` calls. `fetchRemoteVersion` stores `latestVersion`, and
 * `downloadAndInstall` later builds the file name from it, so a check has to run before a download
 * gives a real name. The `httpClient` field is shared by `downloadAndInstall` and
 * `cancelDownload`, which lets a cancel stop a transfer that is still running.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.dorsara.streamer.entity.Connection
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.IncomingConnection
import com.dorsara.streamer.entity.WebLayerConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.onDownload
import io.ktor.client.plugins.timeout
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.copyTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.io.IOException
import unnamed.ApkUpdateActions.CancelAction
import unnamed.ApkUpdateActions.DismissAction

class ApkUpdater(context: Context) : BaseViewModel<ApkState, UpdateAction>(context) {

    /**
     * Set only by downloadAndInstall and cleared by cancelDownload; fetchRemoteVersion makes its
     * own local client, so cancelling never stops a version check.
     */
    var httpClient: HttpClient? = null

    override fun createInitialState(): ApkState =
        ApkState(false, false, false, DownloadStatus.UNKNOWN, "", 0L, 0L, "", emptyList(), emptyList())

    override suspend fun handleAction(action: UpdateAction) {
        when (action) {
            is EnableAutoUpdateAction -> {
                state.update { it.copy(autoUpdate = action.enabled) }
                // The flag goes into both the screen state and the setting under autoUpdatePref,
                // so later reads of that setting agree with the toggle.
                setBooleanSetting(ApkUpdateSettings.autoUpdatePref, action.enabled)
            }
            is ShowResetDialog -> {
                state.update { it.copy(resetDialog = action.visible) }
            }
            is ClearDataAction -> {
                // Deactivate every active connection and layer
                val connectionBox = Database.boxStore.boxFor(Connection::class.java)
                // Only rows with active set to true are loaded, then switched off and written back
                // in one put; when no rows are active the write is skipped. The same steps repeat
                // for the other three entity types.
                val connections = connectionBox.query(Connection_.active.equal(true)).build().find()
                Logger.d(connections.size.toString())
                if (connections.isNotEmpty()) {
                    for (connection in connections) {
                        connection.setActive(false)
                    }
                    connectionBox.put(connections)
                }
                val incomingBox = Database.boxStore.boxFor(IncomingConnection::class.java)
                val incomingConnections =
                    incomingBox.query(IncomingConnection_.active.equal(true)).build().find()
                Logger.d(incomingConnections.size.toString())
                if (incomingConnections.isNotEmpty()) {
                    for (connection in incomingConnections) {
                        connection.setActive(false)
                    }
                    incomingBox.put(incomingConnections)
                }
                val imageLayerBox = Database.boxStore.boxFor(ImageLayerConfig::class.java)
                val imageLayers = imageLayerBox.query(ImageLayerConfig_.active.equal(true)).build().find()
                Logger.d(imageLayers.size.toString())
                if (imageLayers.isNotEmpty()) {
                    for (config in imageLayers) {
                        config.setActive(false)
                    }
                    imageLayerBox.put(imageLayers)
                }
                val webLayerBox = Database.boxStore.boxFor(WebLayerConfig::class.java)
                val webLayers = webLayerBox.query(WebLayerConfig_.active.equal(true)).build().find()
                Logger.d(webLayers.size.toString())
                if (webLayers.isNotEmpty()) {
                    for (config in webLayers) {
                        config.setActive(false)
                    }
                    webLayerBox.put(webLayers)
                }
                // reload runs only after all four boxes have been written.
                reload()
            }
            is CheckInstallPermissionAction -> {
                val context = action.context
                // Below Android O there is no per-app install permission, so the check always goes
                // ahead; on O and later, a missing permission shows the dialog instead of
                // checking.
                val showDialog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        !context.packageManager.canRequestPackageInstalls()
                if (showDialog) {
                    dispatch(SetInstallPermissionAction(true))
                } else {
                    // launch returns at once, so handleAction does not wait for the network check.
                    viewModelScope.launch(Dispatchers.IO) { fetchRemoteVersion() }
                }
            }
            is SetInstallPermissionAction -> {
                state.update { it.copy(installPermission = action.visible) }
            }
            is StartDownloadAction -> {
                viewModelScope.launch(Dispatchers.IO) { downloadAndInstall(action.context) }
            }
            is CancelAction -> {
                Logger.d(state.value.latestVersion)
                // cancelDownload resets the byte counters but not the status, so the status is set
                // back to UNKNOWN here.
                cancelDownload()
                state.update { it.copy(status = DownloadStatus.UNKNOWN) }
            }
            is DismissAction -> {
                state.update { it.copy(status = DownloadStatus.UNKNOWN) }
            }
            is OpenSettingsAction -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    viewModelScope.launch(Dispatchers.IO) { fetchRemoteVersion() }
                }
            }
        }
    }

    fun cancelDownload() {
        try {
            // Any exception from cancel is dropped; the finally block still clears the field and
            // sets both counters to zero.
            httpClient?.cancel()
        } catch (ignored: Exception) {
        } finally {
            httpClient = null
            state.update { it.copy(downloadedBytes = 0L, totalBytes = 0L) }
        }
    }

    suspend fun downloadAndInstall(context: Context) {
        state.update { it.copy(status = DownloadStatus.DOWNLOADING) }
        // Called after the status change so that any earlier client is cancelled and the progress
        // starts from zero.
        cancelDownload()
        var downloadStatus = DownloadStatus.DOWNLOAD_FAILED
        val cacheDir = context.cacheDir
        // Remove apk files left by earlier downloads
        cacheDir.listFiles()?.forEach {
            // Only plain files directly in the cache directory whose names end in "apk" are
            // removed; subdirectories are left alone.
            if (!it.isDirectory && it.name.endsWith("apk")) {
                it.delete()
            }
        }
        val fileName = "larixbroadcaster-${state.value.latestVersion}-web.apk"
        val url = "${ApkUpdateSettings.serverUrl}/apk_downloads/$fileName"
        val apkFile = File(cacheDir, fileName)
        // If the version text held a path such as "../x", the file would land outside the cache
        // directory; comparing canonical parents turns that case into DOWNLOAD_FAILED before
        // anything is written.
        if (apkFile.canonicalFile.parentFile != cacheDir.canonicalFile) {
            state.update { it.copy(status = DownloadStatus.DOWNLOAD_FAILED) }
            return
        }
        // The file is opened on the IO dispatcher; the finally block below closes it whatever the
        // outcome.
        val output = withContext(Dispatchers.IO) { FileOutputStream(apkFile) }
        httpClient = HttpClient(Android) {
            install(HttpTimeout)
        }
        Logger.d(url)
        // A refused or failed connection leaves downloadStatus at DOWNLOAD_FAILED.
        try {
        httpClient?.use { client ->
            client.prepareGet(url) {
                // One minute gives 60000 ms, used for the request, connect and socket timeouts
                // alike.
                val timeoutMillis = 1.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
                timeout {
                    requestTimeoutMillis = timeoutMillis
                    connectTimeoutMillis = timeoutMillis
                    socketTimeoutMillis = timeoutMillis
                }
                onDownload { bytesSentTotal, contentLength ->
                    state.update { it.copy(downloadedBytes = bytesSentTotal, totalBytes = contentLength) }
                }
            }.execute { response ->
                if (response.status.isSuccess()) {
                    // Only a successful status copies the body; any other status leaves the file
                    // empty and the status at DOWNLOAD_FAILED.
                    response.bodyAsChannel().copyTo(output)
                    downloadStatus = DownloadStatus.UNKNOWN
                }
            }
        }
        } catch (exception: IOException) {
            Logger.d(exception.toString())
        } finally {
            output.close()
        }
        // The final status is published once, after the client and the file are closed.
        state.update { it.copy(status = downloadStatus) }
        val length = apkFile.length()
        Logger.d("apk -> ${formatFileSize(length)}")
        // A successful response with an empty body ends with status UNKNOWN and length 0, so no
        // installer is launched.
        if (downloadStatus != DownloadStatus.DOWNLOAD_FAILED && length > 0L) {
            val install = Intent(Intent.ACTION_VIEW)
            // The authority is the package name plus ".provider". It has to match a FileProvider
            // declared for the app whose paths cover the cache directory, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                apkFile
            )
            install.setDataAndType(uri, "application/vnd.android.package-archive")
            // NEW_TASK is needed because context may not be an Activity; the read grant lets the
            // installer open the content URI.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(install)
        }
    }

    suspend fun fetchRemoteVersion() {
        // IN_PROGRESS stays in place until the single update at the end of the check.
        state.update { it.copy(status = DownloadStatus.IN_PROGRESS) }
        var checkStatus = DownloadStatus.CHECK_FAILED
        var version = ""
        val client = HttpClient(Android) {
            install(HttpTimeout)
        }
        // A refused or failed connection leaves checkStatus at CHECK_FAILED.
        try {
        client.prepareGet("${ApkUpdateSettings.serverUrl}/apk_downloads/larixbroadcaster-version.txt") {
            val timeoutMillis = 1.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
            timeout {
                requestTimeoutMillis = timeoutMillis
                connectTimeoutMillis = timeoutMillis
                socketTimeoutMillis = timeoutMillis
            }
        }.execute { response ->
            if (response.status.isSuccess()) {
                // Trimming stops a trailing newline from becoming part of the version; for example
                // "3.2.1\n" becomes "3.2.1".
                version = response.bodyAsText().trim()
                checkStatus = if (isNewer(version, installedVersion())) DownloadStatus.UPDATE_AVAILABLE
                    else DownloadStatus.UP_TO_DATE
            }
        }
        } catch (exception: IOException) {
            Logger.d(exception.toString())
        } finally {
            client.close()
        }
        Logger.d(checkStatus.toString())
        Logger.d(version)
        // latestVersion is overwritten even when the check fails, and in that case it becomes "".
        state.update { it.copy(status = checkStatus, latestVersion = version) }
    }

    /** The versionName of the installed app. */
    fun installedVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

/**
 * Whether the version the server names is newer than the installed one, comparing their dotted numbers in turn
 * (inferred: "1.10" is newer than "1.9", missing parts count as 0, a part that is no number as 0).
 */
fun isNewer(remote: String, installed: String): Boolean {
    val a = remote.split('.').map { it.trim().toIntOrNull() ?: 0 }
    val b = installed.split('.').map { it.trim().toIntOrNull() ?: 0 }
    // The loop covers the longer list. For example, "2.0" against "2" gives [2,0] and [2]; every
    // position is equal, so the result is false, and equal versions never count as newer.
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrElse(i) { 0 }
        val y = b.getOrElse(i) { 0 }
        // The first position that differs decides; for example, "1.10" against "1.9" compares 1
        // with 1, then 10 with 9, and returns true.
        if (x != y) return x > y
    }
    return false
}
