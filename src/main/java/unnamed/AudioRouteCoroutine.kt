/*
 * Wraps calls to the service's suspending operations as restartable coroutine blocks. invoke makes
 * a fresh copy bound to the caller's continuation and runs invokeSuspend. On its first pass,
 * invokeSuspend calls the operation selected by state and returns either COROUTINE_SUSPENDED, to
 * be resumed later, or Unit. State 5 also switches the audio manager to communication mode and
 * routes the streamer's audio to the device held in the service's btDevice.
 */
package unnamed

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import com.softvelum.larixbroadcaster.web.R
import unnamed.audioroutecoroutine.Continuation2
import unnamed.audioroutecoroutine.resetState
import unnamed.audioroutecoroutine.restart
import unnamed.audioroutecoroutine.release
import unnamed.audioroutecoroutine.reconnect
import unnamed.audioroutecoroutine.refreshAudio
import unnamed.audioroutecoroutine.showToastRes
import unnamed.audioroutecoroutine.selectAudioDevice

// Runs one of the service's suspend actions, chosen by state
class AudioRouteCoroutine(
    val owner: BaseStreamerService,
    completion: Continuation2?,
    val state: Byte,
) : oq4(1, completion), ValueCallback {

    /**
     * Set on the first pass. Any later call to invokeSuspend is a resumption, which only rethrows
     * a failed result and finishes with Unit.
     */
    var started = false

    /**
     * Copies keep the same owner and state. Any state above 5 maps to 6, which runs shutdown.
     */
    override fun create(completion: Continuation2): Continuation2 = when (state.toInt()) {
        0 -> AudioRouteCoroutine(owner, completion, 0)
        1 -> AudioRouteCoroutine(owner, completion, 1)
        2 -> AudioRouteCoroutine(owner, completion, 2)
        3 -> AudioRouteCoroutine(owner, completion, 3)
        4 -> AudioRouteCoroutine(owner, completion, 4)
        5 -> AudioRouteCoroutine(owner, completion, 5)
        else -> AudioRouteCoroutine(owner, completion, 6)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val outcome = CoroutineSingletons.COROUTINE_SUSPENDED
        val self = owner

        if (started) {
            if (!started) {
                ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineUtils.throwOnFailure(result)
            return Unit
        }

        CoroutineUtils.throwOnFailure(result)
        started = true

        when (state.toInt()) {
            0 -> {
                self.resetState()
                // When restart suspends, COROUTINE_SUSPENDED is passed up so the caller waits. The
                // eventual resume takes the started branch above.
                if (self.restart(this) === outcome) {
                    return outcome
                }
                return Unit
            }
            1 -> {
                self.resetState()
                if (self.restart(this) === outcome) {
                    return outcome
                }
                return Unit
            }
            2 -> {
                if (self.release(true, true, this) === outcome) {
                    return outcome
                }
                return Unit
            }
            3 -> {
                if (self.reconnect(this) === outcome) {
                    return outcome
                }
                return Unit
            }
            4 -> {
                if (self.refreshAudio(this) === outcome) {
                    return outcome
                }
                return Unit
            }
            5 -> {
                BaseStreamerService.showToastRes(self, R.string.bluetooth_connected)
                val streamer = self.streamer ?: return Unit
                val audioMgr = self.getSystemService(Context.AUDIO_SERVICE)
                    as AudioManager
                // The audio manager is put into communication mode before any device is chosen.
                // This happens in both the pending-device and the selectAudioDevice paths.
                audioMgr.mode = AudioManager.MODE_IN_COMMUNICATION
                val device: AudioDeviceInfo? = self.btDevice
                if (device == null) {
                    // No pending device: let the service pick one
                    if (self.selectAudioDevice(streamer, this) === outcome) {
                        return outcome
                    }
                    return Unit
                }
                // A pending device is applied once and then cleared. The next state-5 run
                // therefore falls back to selectAudioDevice unless btDevice is set again.
                streamer.setAudioDevice(device)
                self.btDevice = null
                return Unit
            }
            else -> {
                if (self.shutdown(this) === outcome) {
                    return outcome
                }
                return Unit
            }
        }
    }

    /**
     * Each call runs on a new instance, so started begins false and this instance's flag is not
     * touched.
     */
    override fun invoke(value: Any?): Any? =
        (create(value as Continuation2) as AudioRouteCoroutine).invokeSuspend(Unit)
}
