// Names AudioRouteCoroutine.kt uses, imported by name: the service's audio-route actions under the names it calls them
// by (continuation last where its decompiled state machine passes one), each handing on to the service's own members.
package unnamed.audioroutecoroutine

import android.content.Context
import android.media.AudioManager
import kotlin.coroutines.Continuation
import unnamed.AudioRouteTask
import unnamed.BaseStreamerService
import unnamed.StreamerBase
import unnamed.ToastHelper
import unnamed.callSuspending

/** A continuation of any result, under the decompiled state machine's name. */
typealias Continuation2 = Continuation<*>

/** Reads the audio devices again (resetAudioState), as after a route change. */
fun BaseStreamerService.resetState() = resetAudioState()

/**
 * Follows the communication device the audio was just routed to (kinds 0 and 1, queued once a Bluetooth device was
 * made the communication device): the same action as the service's queued AudioRouteTask of kind 3.
 * Inferred from the callers: the name only says the route handling starts again.
 */
fun BaseStreamerService.restart(completion: Continuation<*>): Any? =
    AudioRouteTask(this, completion, 3).invoke(completion)

/** releaseStreamer(stopService, silent) on the caller's continuation. */
fun BaseStreamerService.release(stopService: Boolean, silent: Boolean, completion: Continuation<*>): Any? =
    callSuspending(completion) { releaseStreamer(stopService, silent) }

/**
 * Kind 3, which selectAudioDevice queues after setCommunicationDevice succeeded: the tree writes that queued action
 * as AudioRouteTask of kind 3 (start following the communication device, or publish the current one).
 */
fun BaseStreamerService.reconnect(completion: Continuation<*>): Any? =
    AudioRouteTask(this, completion, 3).invoke(completion)

/** Publishes the recording's audio info again (refreshNotification); it does not suspend. */
@Suppress("UNUSED_PARAMETER")
fun BaseStreamerService.refreshAudio(completion: Continuation<*>): Any? {
    refreshNotification()
    return Unit
}

/** A short toast of a string resource, under the service's static name. */
fun BaseStreamerService.Companion.showToastRes(service: Context, resId: Int) = ToastHelper.showToastRes(service, resId)

/**
 * Once the SCO link is up and no device is waiting in btDevice: the streamer records from the first Bluetooth input
 * device (none: the default route). Inferred from the caller's comment ("let the service pick one"); it does not
 * suspend.
 */
@Suppress("UNUSED_PARAMETER")
fun BaseStreamerService.selectAudioDevice(streamer: StreamerBase, completion: Continuation<*>): Any? {
    val manager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val device = manager.getDevices(AudioManager.GET_DEVICES_INPUTS)
        .firstOrNull { BaseStreamerService.isBluetoothDevice(it) }
    streamer.setAudioDevice(device)
    return Unit
}
