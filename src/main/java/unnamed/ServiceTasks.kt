// The streaming service's queued tasks and timer jobs (BaseStreamerService.enqueue and the jobs it launches): startup, low battery, destroy and task removal, the split-recording timers, the power, idle and storage monitors, and the switch to a communication device.
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.softvelum.larixbroadcaster.web.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import unnamed.basestreamerservice.StatsFormatter
import unnamed.streamerservice.listOnboardingScreens

/** Runs [body] as the suspend function a queued task or a launched block is called as (continuation last). */
@Suppress("UNCHECKED_CAST")
private fun start(completion: Any?, body: suspend () -> Unit): Any? =
    body.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

/** Queued tasks of the service's lifecycle: kind 1 low battery, 2 the service is destroyed, 3 its task was removed. */
class ServiceTask(private val service: BaseStreamerService, completion: Any?, private val kind: Byte) :
    Function1<Any?, Any?> {

    override fun invoke(completion: Any?): Any? = start(completion) {
        when (kind.toInt()) {
            1 -> {
                // Below 7 % charge a running broadcast or recording is stopped before the device powers off.
                if (service.recording || service.connectionMap.isNotEmpty() || service.pendingCount.get() > 0) {
                    service.showMessage(-1, service.getString(R.string.video_power_critical))
                    service.stopBroadcast()
                }
            }

            2 -> service.releaseStreamer(true, true)

            else -> {
                // A service with nothing to keep alive goes away with its task.
                if (!service.shouldStayActive()) {
                    service.shutdown()
                }
            }
        }
    }
}

/** Timer jobs: kind 0 ends one part of a split audio-only recording, kind 1 each part of an audio-video one, kind 2 watches the battery. */
class ServiceTimerJob(private val service: BaseStreamerService, completion: Any?, private val kind: Byte) :
    Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, completion: Any?): Any? = start(completion) {
        when (kind.toInt()) {
            0 -> {
                delay(service.splitDuration)
                // The part ends here; once its file is finished the service starts the next part.
                service.streamer?.stopRecord()
            }

            1 -> {
                // The recorder reports a start only for a recording's first video frame, not when it switches files:
                // the timer switches each part in turn while the recording runs (stopRecording cancels it).
                while (true) {
                    delay(service.splitDuration)
                    service.restartRecording()
                }
            }

            else -> {
                while (true) {
                    service.checkBattery()
                    delay(BATTERY_CHECK_MS)
                }
            }
        }
    }

    companion object {
        private const val BATTERY_CHECK_MS = 30_000L
    }
}

/** Monitor jobs: kind 0 the idle countdown, kind 1 the free space of the recording volume. */
class ServiceWatchJob(private val service: BaseStreamerService, completion: Any?, private val kind: Byte) :
    Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, completion: Any?): Any? = start(completion) {
        if (kind.toInt() == 0) {
            // A timeout of 0 turns the idle timer off.
            if (service.idleTimeoutMs > 0L) {
                service.idleSince = 0L
                while (true) {
                    service.checkIdle()
                    delay(IDLE_TICK_MS)
                }
            }
        } else {
            while (true) {
                delay(STORAGE_CHECK_MS)
                val volume = service.storageVolume
                if (service.minFreeSpace > 0L && volume != null &&
                    CameraHelper.getFreeStorageBytes(service, volume) < service.minFreeSpace) {
                    // The recording stops before the volume runs full.
                    BaseStreamerService.showError(service, R.string.no_space_left)
                    service.stopRecording()
                    service.stopIfIdle()
                    break
                }
            }
        }
    }

    companion object {
        private const val IDLE_TICK_MS = 1000L
        private const val STORAGE_CHECK_MS = 5000L
    }
}

/** The service's startup task: settings store, formatter, foreground notification, power monitors and idle timer. */
class ServiceStartTask(private val service: BaseStreamerService, completion: Any?) : Function1<Any?, Any?> {

    override fun invoke(completion: Any?): Any? = start(completion) {
        service.dataStore = AppDataStore.of(service)
        service.statsFormatter = StatsFormatter(service)
        val manager = NotificationManagerCompat.from(service)
        service.notificationManager = manager
        val title = service.applicationInfo.loadLabel(service.packageManager)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW).setName(title).build()
        )
        // The action starts the broadcast through the service's start command.
        val startIntent = Intent(service, service.serviceClass()).setAction(ACTION_START)
        val pending = PendingIntent.getService(service, 0, startIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val action = NotificationCompat.Action(R.drawable.ic_stat_qwe, service.getString(R.string.action_title_start), pending)
        service.actionNotificationBuilder = action
        val idleText = service.getString(R.string.notification_idle)
        service.notificationHelper = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_qwe)
            .setContentTitle(title)
            .setContentText(idleText)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setShowWhen(true)
            .addAction(action)
        // Posts the foreground notification.
        service.onReleased()
        service.registerPowerMonitors()
        service.startIdleTimer()
        // Inferred: the display aids start as stored (the display page and the quick settings' switches store them;
        // the screen draws them from the UI state). Read last: reading waits for the store.
        val store = service.dataStore
        val grid = DisplaySettings.grid.read(store)
        val margins = DisplaySettings.margin.read(store)
        val ratios = DisplaySettings.marginRatio.read(store)
        val percent = DisplaySettings.marginPercent.read(store)
        val horizon = DisplaySettings.horizon.read(store)
        val meter = DisplaySettings.vuMeter.read(store)
        service.uiStateFlow.update {
            it.copy(showGrid = grid, showSafeMargins = margins, frameRatios = ratios, gridMode = percent,
                showInclinometer = horizon, showAudioLevel = meter)
        }
        // Inferred: the onboarding screens the main screen opens once (StreamerService.listOnboardingScreens).
        (service as? com.dorsara.streamer.StreamerService)?.listOnboardingScreens()
    }

    companion object {
        const val CHANNEL_ID = "streamer"
        const val ACTION_START = "com.dorsara.streamer.action.start"
    }
}

/** Audio routing tasks: kind 3 follows the communication device once audio was switched to a Bluetooth device (API 31+). */
class AudioRouteTask(private val service: BaseStreamerService, completion: Any?, private val kind: Byte) :
    Function1<Any?, Any?> {

    override fun invoke(completion: Any?): Any? = start(completion) {
        if (kind.toInt() == 3 && Build.VERSION.SDK_INT >= 31) {
            val current = service.communicationListener
            if (current == null) {
                val listener = CommunicationDeviceListener(service)
                service.communicationListener = listener
                listener.start()
            } else {
                current.c((service.getSystemService("audio") as AudioManager).communicationDevice)
            }
        }
    }
}
