/*
 * Polls a remote endpoint in a loop for the service. Each pass builds a DeviceState snapshot from
 * the service's camera, audio, battery, storage, display and location state, sends it only if it
 * differs from lastState, and then acts on the answer. An OK answer sets the poll interval and
 * debug flag from the server, dispatches commands to the service, stores ICE servers and may start
 * a remote preview. Only after that does lastState take the snapshot. A ProbeFailure or ProbeDone
 * answer marks the service disconnected and ends the loop, while any other answer just waits and
 * tries again.
 */
package unnamed

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import com.dorsara.streamer.StreamerService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.time.Duration.Companion.seconds
import unnamed.streamerservice.*

class RemoteSyncTask(
    val service: StreamerService,
    val lastState: ObjectFlag,
    val debugFlag: BooleanFlag,
    val pollInterval: LongFlag
) : Function2<Any?, Any?, Any?> {
    /** The form the service launches: the last argument is the completion of the decompiled lambda, unused. */
    constructor(service: StreamerService, lastState: ObjectFlag, debugFlag: BooleanFlag, pollInterval: LongFlag, completion: Any?) :
        this(service, lastState, debugFlag, pollInterval)

    /** Runs [run] as the body of a coroutine launched on a scope: (scope, continuation). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        // The scope argument is ignored; the lambda only wraps run so that it can be started on
        // the given continuation.
        val body: suspend () -> Unit = { run() }
        // Returns COROUTINE_SUSPENDED while run is suspended, so the launching code continues
        // through the continuation.
        return body.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }

    suspend fun run() {
        // Leaves only by the return on a ProbeFailure or ProbeDone answer; every other pass ends
        // with a delay.
        while (true) {
            // Without a GPS format or a known location, gpsKey stays (0, 0) and gpsJson stays
            // empty, and both still go into the snapshot.
            var gpsKey = FloatPair(0f, 0f)
            var gpsJson = ""
            if (service.gpsFormat.isNotEmpty()) {
                val loc = service.lastLocation
                if (loc != null) {
                    gpsJson = LocationFormatter.format(loc, service.gpsFormat)
                    gpsKey = FloatPair(loc.latitude.toFloat(), loc.longitude.toFloat())
                }
            }

            // Audio devices are only reported when the set of devices changed
            var audioChanges = service.mutableStreamerState.value.audioDevices
            if (audioChanges != null) {
                // The known set is replaced here, before the sync answer arrives, so later passes
                // with the same keys report null.
                if (audioChanges.keys == service.knownAudioDevices) {
                    audioChanges = null
                } else {
                    service.knownAudioDevices.clear()
                    service.knownAudioDevices.addAll(audioChanges.keys)
                }
            }

            val camerasInfo = service.streamerState.value
            val bulkInfo = service.deviceStatus.value
            val userSettings = service.cameraSettings

            // Counts both waiting and in-flight items.
            val pushQueue = service.pendingQueue.size + service.inFlightCount.get()
            val deviceIdVal = service.previewStatus
            val camTicks = service.overlayStates()
            val tempTicks = service.widgetStates()
            val recKey = service.recordKey

            // Battery level is rounded up to a multiple of 5
            var batteryLevel = 100f
            var charging = false
            val batteryIntent = bulkInfo.batteryIntent
            if (batteryIntent != null) {
                val batteryPair = BatteryUtils.parseBatteryIntent(batteryIntent)
                val level = batteryPair.first
                charging = batteryPair.second
                // A level of 42 gives 42 / 5 = 8.4, ceil 9, so 45; 100 stays 100. Without a
                // battery intent the snapshot reports 100 and not charging.
                batteryLevel = 5f * ceil(abs(level / 5f))
            }

            // Free storage in MiB, rounded up to a multiple of 100
            val memoryRound = 100f * ceil(abs(service.freeStorageBytes() / 1048576f / 100f))

            val dm = service.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val displays = dm.getDisplays()
            var screenOn = false
            // screenOn is true as soon as any display is not STATE_OFF; with no displays it stays
            // false.
            for (display in displays) {
                if (display.state != Display.STATE_OFF) {
                    screenOn = true
                    break
                }
            }

            // The same key picks both the camera info here and the level entry below.
            val camName = CameraHelper.cameraKey(camerasInfo.cameraId, camerasInfo.cameraVariant)
            val cams = camerasInfo.cameraInfos
            var autoFocus = false
            var zoom = 0f
            // cams may be null, which is handled like a missing key.
            val cam = cams?.get(camName)
            if (cam != null) {
                autoFocus = cam.hasFlash
                // The compensation index times the camera's step, in EV. Without info for the current camera, zoom
                // (exposure compensation) stays 0 and autoFocus (torch available) stays false.
                zoom = userSettings.exposureCompensation * cam.exposureStep
            }

            var wbMode = "auto"
            // Reverse lookup: the first preset name whose value equals the current white-balance
            // setting; with no match the snapshot says auto.
            for (entry in ColorTempPresets.modes.entries) {
                if (entry.value == userSettings.wbMode) {
                    wbMode = entry.key
                    break
                }
            }

            // 65 is kept when levels has no entry for the current camera key.
            var cameraLevel = 65
            val cmdIso = camerasInfo.levels[camName]
            if (cmdIso != null) {
                cameraLevel = cmdIso.level
            }

            // Each value below goes into the DeviceState slot its position in the call names: muteAud streaming,
            // bgPl recording, pr torch_on, bc zoom, qq muted, focus show_grid, torch show_horizon, exposure show_vu.
            val muteAud = camerasInfo.isStreaming
            val bgPl = service.recording
            val pr = camerasInfo.torchOn
            // A null camera id is reported as "0".
            val cameraId = camerasInfo.cameraId ?: "0"
            val bc = bulkInfo.zoom
            val qq = camerasInfo.muted
            val aFr = camerasInfo.audioGain
            val inp = camerasInfo.audioInput
            // No audio input is reported as an empty id.
            val iid = if (inp != null) inp.id.toString() else ""

            // Stays null when the device set is unchanged; an empty list instead means the set
            // changed but held only excluded devices.
            var inData: ArrayList<AudioInputInfo>? = null
            if (audioChanges != null) {
                inData = ArrayList()
                for (entry in audioChanges.entries) {
                    val device = entry.value
                    // Built-in microphones are not listed
                    if (device.type != 15) {
                        // Map keys are strings here, and toInt throws NumberFormatException for a
                        // non-numeric key.
                        inData.add(
                            AudioInputInfo(
                                entry.key.toInt(),
                                AudioDevices.displayName(device),
                                AudioTypes.typeName(device.type)
                            )
                        )
                    }
                }
            }

            val focus = camerasInfo.showGrid
            val torch = camerasInfo.showHorizon
            val exposure = camerasInfo.showAudioLevel
            // Sorting keeps the order stable, so the same overlays compare equal between passes;
            // with overlays disabled an empty list is sent.
            val binP = if (camerasInfo.overlaysEnabled) camerasInfo.activeOverlays.sorted() else emptyList()
            // The rounded battery level goes in as a whole number, so 45f becomes 45.
            val fpsI = batteryLevel.toInt()
            val thermal = bulkInfo.thermalStatus
            // Thermal status 4, 5 and 6 map to critical, and every other value maps to normal.
            val recMode = if (thermal != 4 && thermal != 5 && thermal != 6) "normal" else "critical"

            val camMode = StreamModeNames.toText(camerasInfo.streamMode)
            // A new map is built each pass, but map equality is by content, so this alone does not
            // make the snapshot differ.
            val texturesPreview = mapOf(
                "on_preview" to camerasInfo.onPreview,
                "on_program" to camerasInfo.onProgram
            )

            // Thirty-one positional arguments; inserting or moving one shifts every later slot.
            val sta = DeviceState(
                muteAud,
                bgPl,
                pushQueue,
                autoFocus,
                pr,
                zoom,
                cameraId,
                bc,
                wbMode,
                cameraLevel,
                qq,
                aFr,
                iid,
                recKey,
                inData,
                screenOn,
                focus,
                torch,
                exposure,
                binP,
                fpsI,
                charging,
                recMode,
                memoryRound,
                camMode,
                camTicks,
                tempTicks,
                deviceIdVal,
                gpsJson,
                gpsKey,
                texturesPreview
            )

            // Relies on DeviceState equality. lastState is updated after each OK answer, so an
            // unchanged snapshot sends an empty payload.
            val hasDiff = lastState.value != sta
            // debugFlag is read here, before the answer, and the answer may change it below.
            if (debugFlag.value) {
                val msg = "syncRemote isUpdated=$hasDiff"
                AppLog.instance.debug(msg)
            }

            val api = service.remoteApi
            // The state is only sent when it changed since the last sync
            var payload = ""
            if (hasDiff) {
                payload = service.json.encodeToString(DeviceState.serializer(), sta)
            }

            // The request is made even with an empty payload, and its answer is the only source of
            // commands, poll interval and debug switch.
            val r = api.sync(payload)
            if (debugFlag.value) {
                when (r) {
                    is OkResponse -> AppLog.instance.debug("OkResponse " + r.data + " " + r.commands)
                    is ProbeDone -> AppLog.instance.debug("Remote control released")
                    is NetworkErrorResponse -> AppLog.instance.debug("NetworkError")
                    else -> AppLog.instance.debug(r.toString())
                }
            }

            if (r is OkResponse) {
                val liv = r.commands
                // The server's interval and debug switch take effect at once: the delay at the end
                // of this pass already uses the new interval.
                pollInterval.value = r.pollIntervalSec.seconds
                debugFlag.value = r.debug
                // settings is read from the answer's data object; every other command comes from
                // its commands object.
                val nestInner = r.data.optJSONObject("settings")
                if (nestInner != null) {
                    service.runCommand(SettingsCommand(service, nestInner, null, 0))
                }
                // optString returns an empty string for a missing key, so a missing or empty value
                // skips the command.
                val devId = liv.optString("broadcast")
                if (devId.isNotEmpty()) {
                    service.runCommand(ApplyStreamCommand(service, devId, null, 5))
                }
                // Each camera field dispatches its own command with the whole camera object, in
                // this order, so one answer can run up to five camera commands.
                val preset = liv.optJSONObject("camera")
                if (preset != null) {
                    val act = preset.optString("id")
                    if (act.isNotEmpty()) {
                        service.runCommand(CameraCommand(service, act, null, 8))
                    }
                    val zoomCfg = preset.optString("zoom")
                    if (zoomCfg.isNotEmpty()) {
                        service.runCommand(ZoomCommand(service, preset, null, 0))
                    }
                    val flashVal = preset.optString("torch_on")
                    if (flashVal.isNotEmpty()) {
                        service.runCommand(ZoomCommand(service, preset, null, 1))
                    }
                    val mirror = preset.optString("exposure_compensation")
                    if (mirror.isNotEmpty()) {
                        service.runCommand(SettingsCommand(service, preset, null, 1))
                    }
                    val codec = preset.optString("wb_mode")
                    if (codec.isNotEmpty()) {
                        service.runCommand(WbModeCommand(service, codec, preset, null, 1))
                    }
                }
                val prots = liv.optJSONObject("audio")
                if (prots != null) {
                    val opts = prots.optString("mute")
                    if (opts.isNotEmpty()) {
                        service.runCommand(SettingsCommand(service, prots, null, 2))
                    }
                    val dbg = prots.optString("gain")
                    if (dbg.isNotEmpty()) {
                        service.runCommand(SettingsCommand(service, prots, null, 3))
                    }
                    // input is checked with has, not optString, so an input key whose value is
                    // empty or null still dispatches.
                    if (prots.has("input")) {
                        service.runCommand(ZoomCommand(service, prots, null, 2))
                    }
                }
                val bp = liv.optJSONObject("overlays")
                if (bp != null) {
                    service.runCommand(ZoomCommand(service, bp, null, 3))
                }
                val bigCfg = liv.optJSONObject("widgets")
                if (bigCfg != null) {
                    service.runCommand(SettingsCommand(service, bigCfg, null, 4))
                }
                // Entries without the stun: prefix get it, and toSet then merges duplicates, so
                // host:3478 and stun:host:3478 become one entry. An empty list leaves the stored
                // servers untouched.
                val ices = r.iceServers.toMutableSet()
                if (ices.isNotEmpty()) {
                    val uploader = PreferenceKeys.iceServers
                    val store = service.preferences()
                    val prefixed = ices.map { url ->
                        if (url.startsWith("stun:")) url else "stun:$url"
                    }
                    uploader.pushIceServers(store, prefixed.toSet())
                }

                val vpj = liv.optJSONObject("video_preview")
                if (vpj != null) {
                    // Logged with an indent of 2 whatever debugFlag says.
                    DebugLog.debug(vpj.toString(2))
                    val encoders = service.streamer
                    // Without a streamer the video_preview command is ignored entirely.
                    if (encoders != null) {
                        // The preview is switched off first, so an inactive command only stops it
                        // and an active one restarts it with the new mode and token.
                        service.setRemotePreviewEnabled(false)
                        val vpMode = vpj.optBoolean("active")
                        if (vpMode) {
                            val predType = vpj.optString("mode")
                            // Mode v is video only and a is audio only; anything else, including a
                            // missing mode, gives both.
                            service.previewMode = when {
                                predType == "v" -> RecordingMode.VIDEO_ONLY
                                predType == "a" -> RecordingMode.AUDIO_ONLY
                                else -> RecordingMode.AUDIO_VIDEO
                            }
                            service.previewToken = vpj.optString("token")
                            // trickleIce defaults to true when the key is absent.
                            service.trickleIce = vpj.optBoolean("trickleIce", true)
                            service.startRemotePreview(encoders)
                        }
                    }
                }
            } else if (r is ProbeFailure || r is ProbeDone) {
                // Ends remote control: the state shows disconnected, the preview stops, the token
                // is cleared, control is released, and run returns without touching lastState.
                service.mutableStreamerState.update { it.copy(isRemoteConnected = false) }
                service.setRemotePreviewEnabled(false)
                service.previewToken = ""
                service.releaseRemoteControl()
                return
            }

            // Only an OK answer counts as sent: otherwise the snapshot and its recordKey go again
            // at the next poll.
            if (r is OkResponse) {
                // lastState feeds the equality check at the top of the next pass.
                lastState.value = sta
                service.recordKey = null
            }

            // Only reached for answers other than ProbeFailure and ProbeDone.
            delay(pollInterval.value)
        }
    }
}
