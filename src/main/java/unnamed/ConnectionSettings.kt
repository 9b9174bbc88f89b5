/*
 * Declares the stored streaming and connection preferences with their keys and defaults, and
 * derives effective settings from them. Extension functions on StreamerConfig read each preference
 * through value(config) and fold an enable flag into its dependent setting: when the flag is off,
 * the NTP server becomes an empty string and the reconnect and autostart delays become zero.
 * Connection lookups query the box store of Connection entities, filtered on the active flag. In
 * hasInternetAccess, the bypass preference is checked before the platform connectivity service is
 * consulted.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.dorsara.streamer.entity.Connection

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.StringPref as DownloadRequest

object ConnectionSettings {

    /**
     * When true, hasInternetAccess returns true without asking ConnectivityManager.
     */
    val bypassConnectivityManager: BooleanPref = BooleanPref(
        key = "bypass_connectivity_manager",
        defaultValue = false
    )

    /**
     * Used as the query limit in getConnections, so with the default of 2 at most two active
     * connections come back.
     */
    val connMax: IntPref = IntPref(
        key = "conn_max",
        defaultValue = 2
    )

    val reconnectEnabled: BooleanPref = BooleanPref(
        key = "reconnect_enabled",
        defaultValue = true
    )

    val reconnectTimeoutSec: IntPref = IntPref(
        key = "reconnect_timeout_sec",
        defaultValue = 3
    )

    /**
     * Only the exact string "0" counts as off in isEnhancedRtmpOff; any other stored value counts
     * as on.
     */
    val enhancedRtmp: DownloadRequest = DownloadRequest(
        key = "enhanced_rtmp",
        defaultValue = "0"
    )

    val metadataSeiTimecode: BooleanPref = BooleanPref(
        key = "metadata_sei_timecode",
        defaultValue = false
    )

    val metadataNtpServer: DownloadRequest = DownloadRequest(
        key = "metadata_ntp_server",
        defaultValue = "time.google.com"
    )

    val trustAllCerts: BooleanPref = BooleanPref(
        key = "trust_all_certs",
        defaultValue = false
    )

    val fpsRange: ClosedFloatRange = ClosedFloatRange(1f, 60f)

    val streamingAutostart: BooleanPref = BooleanPref(
        key = "streaming_autostart",
        defaultValue = false
    )

    val streamingAutostartDelay: IntPref = IntPref(
        key = "streaming_autostart_delay",
        defaultValue = 5
    )

    @JvmStatic
    fun hasAnyConnection(): Boolean {
        val box = StreamerUtils.boxStore.boxFor(Connection::class.java)

        val query = box.query(
            ConnectionDescriptor.activeField.equal(true)
                .and(
                    ConnectionDescriptor.urlField.startsWith("https://")
                        .or(ConnectionDescriptor.urlField.startsWith("http://"))
                )
        ).build()

        val conn = query.count()

        return conn > 0
    }

    /**
     * Returns up to [connMax] active [Connection],
     * ordered by [ConnectionDescriptor.nameField]
     */
    suspend fun StreamerConfig.getConnections(): List<Connection> {
        val box = StreamerUtils.boxStore.boxFor(Connection::class.java)

        val query = box.query(ConnectionDescriptor.activeField.equal(true))
            .order(ConnectionDescriptor.nameField)
            .build()

        // Offset 0 and limit connMax, applied after ordering by name, so the first connections
        // alphabetically are kept.
        val connections = query.find(0, connMax.value(this@getConnections).toLong())

        return connections
    }

    suspend fun StreamerConfig.isEnhancedRtmpOff(): Boolean {
        val enhancedRtmp = enhancedRtmp.value(this) == "0"
        return enhancedRtmp
    }

    suspend fun hasInternetAccess(context: Context, config: StreamerConfig): Boolean {
        val bypass = bypassConnectivityManager.value(config)
        if (bypass) {
            return true
        }

        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE)

        val manager = connectivity as ConnectivityManager

        // Either a missing active network or missing capabilities yields false.
        val activeNetwork = manager.activeNetwork ?: return false

        val caps = manager.getNetworkCapabilities(activeNetwork) ?: return false

        // This capability says the network is meant to reach the internet, not that reachability
        // has been verified.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    suspend fun StreamerConfig.getNtpServer(): String {
        val seiEnabled = metadataSeiTimecode.value(this)

        if (!seiEnabled) {
            // With SEI timecode off, the stored server is ignored.
            return ""
        }

        return metadataNtpServer.value(this)
    }

    suspend fun StreamerConfig.getReconnectDelay(): Duration {
        val reconnect = reconnectEnabled.value(this)

        // Enabled with the default timeout gives 3 seconds; disabled gives a zero Duration
        // whatever the stored timeout is.
        val timeoutSec = if (reconnect) {
            reconnectTimeoutSec.value(this)
        } else {
            0
        }

        return timeoutSec.toDuration(DurationUnit.SECONDS)
    }

    suspend fun StreamerConfig.getAutostartDelay(): Int {
        val autostart = streamingAutostart.value(this)

        // Despite its name, this holds the effective delay: the stored value (default 5) when
        // autostart is on, else 0.
        val defaultValue = if (autostart) {
            streamingAutostartDelay.value(this)
        } else {
            0
        }

        return defaultValue
    }

}
