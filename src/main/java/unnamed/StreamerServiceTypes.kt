// Names that StreamerService imports from package unnamed: project classes it knows under another name, and the
// top-level helpers it calls (each handing on to the holder that has the function).
package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import unnamed.mediautils.LifecycleScopeRef

/** A WebRTC (WHIP) connection of the connection hub: the signaling client with its own worker thread. */
typealias WebRtcConnection = WebRtcSignalingClient

/** The result a connection reports with its state (the connection hub's ConnectResult). */
typealias ConnectionResult = ConnectResult

/** Whether the mode only previews (standby or paused). */
fun isStandbyOrPaused(mode: StreamerMode): Boolean = SettingsUtil.isStandbyOrPaused(mode)

/** Whether the app holds a location permission (fine or coarse). */
fun hasLocationPermission(context: Context): Boolean = LifecycleUtils.hasLocationPermission(context)

/** The lifecycle's shared scope: made once per lifecycle, cancelled when it is destroyed. */
fun getOrCreateSharedScope(owner: LifecycleOwner): LifecycleScopeRef = MediaUtils.getOrCreateSharedScope(owner)

/** Throws IllegalArgumentException (a required argument is missing). */
fun throwIllegalArgument(): Nothing = throw IllegalArgumentException()

/** The base service's idle handling: releases the connections (BaseStreamerService.releaseConnections). */
suspend fun ConnectionManager.showIdleState() = releaseConnectionsBase()

/** The remote preview's settings: its ICE servers are the STUN servers the remote management handed over. */
object PreviewSettings {
    val iceServers: IceServerUploader
        get() = PreferenceKeys.iceServers
}
