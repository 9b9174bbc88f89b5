// The settings import from JSON: the app's section importers (moved here from the merged BroadcastUiHelpers.kt,
// AsyncLauncher.kt and UiHelpers.kt) and the holders that StreamerService calls them under.
package unnamed

import org.json.JSONObject
import kotlin.math.roundToInt
import unnamed.SettingsDataStore as CoroutineScope
import unnamed.SettingsDataStore as SettingsStore
import unnamed.settingsimports.*

/**
 * Problems are collected under key -2 of errors, and a null map drops them. An unknown format or a
 * missing encoder ends the import before anything is stored. Other invalid fields are reported and
 * skipped while valid ones are still stored.
 */
suspend fun importAudioEncoderSettings(json: JSONObject, store: SettingsStore, errors: LinkedHashMap<Int, List<Any>>?) {
    val problems = ArrayList<Any>()
    // An absent format means aac.
    val mime = when (json.optString("format", "aac")) {
        "aac" -> "audio/mp4a-latm"
        "flac" -> "audio/flac"
        "opus" -> "audio/opus"
        else -> null
    }
    if (mime == null) {
        problems.add(UnsupportedValueError("codec"))
        errors?.put(-2, problems)
        return
    }
    val codecInfo = CodecLookup.findEncoder(mime)
    if (codecInfo == null) {
        problems.add(UnsupportedValueError("codec"))
        errors?.put(-2, problems)
        return
    }
    // The codec is stored before the other fields are checked, so it stays even if they are
    // rejected.
    AudioSettings.audioCodec.set(store, mime)
    val audioCapabilities = codecInfo.getCapabilitiesForType(mime).audioCapabilities
    // Without reported capabilities, 44100 and 48000 Hz are accepted, with at most one channel.
    val sampleRates: Set<Int> = audioCapabilities?.supportedSampleRates?.toSet() ?: setOf(44100, 48000)
    val maxChannels = audioCapabilities?.maxInputChannelCount ?: 1

    val bitrateText = json.optString("bitrate")
    if (bitrateText.length > 0) {
        // -1 marks unparsable text, so a literal "-1" is reported as invalid too.
        val bitrate = Numbers.parseIntOrDefault(-1, bitrateText)
        if (bitrate == -1) {
            problems.add(InvalidValueError("bitrate"))
        } else if (AudioSettings.supportedBitrates().contains(bitrate)) {
            // JSON gives kbps and is checked in kbps, but the store keeps bps: "128" is stored as
            // "128000".
            AudioSettings.audioBitrate.set(store, (bitrate * 1000).toString())
        } else {
            problems.add(UnsupportedValueError("bitrate"))
        }
    }

    val channelsText = json.optString("channels")
    if (channelsText.length > 0) {
        val channels = Numbers.parseIntOrDefault(-1, channelsText)
        if (channels == -1) {
            problems.add(InvalidValueError("channels"))
        } else if (1 <= channels && channels <= maxChannels) {
            AudioSettings.audioChannels.set(store, channels.toString())
        } else {
            problems.add(UnsupportedValueError("channels"))
        }
    }

    val samplesText = json.optString("samples")
    if (samplesText.length > 0) {
        var sampleRate = 44100
        val parsed = Numbers.parseIntOrDefault(-1, samplesText)
        // zero keeps the default rate
        if (parsed != 0) {
            sampleRate = parsed
        }
        if (sampleRate == -1) {
            problems.add(InvalidValueError("samples"))
        } else if (sampleRates.contains(sampleRate)) {
            AudioSettings.sampleRate.set(store, sampleRate.toString())
        } else {
            problems.add(UnsupportedValueError("samples"))
        }
    }

    val audioOnlyText = json.optString("audioOnly")
    if (audioOnlyText.length > 0) {
        AudioSettings.audioOnly.set(store, TypedStrategy.parseFlag(audioOnlyText))
    }

    // The problem list is stored only when it is non-empty.
    if (!problems.isEmpty() && errors != null) {
        errors.put(-2, problems)
    }
}

/**
 * Absent or unrecognised values are stored as "-1" for stabilization, noise reduction and both
 * profiles, "0" for white balance and "3" for anti-flicker.
 */
suspend fun importVideoSettings(store: SettingsStore, json: JSONObject) {
    val opticalStabilization: String
    val videoStabilization: String
    // ois and eis are exclusive: at most one of the two flags is "1".
    when (json.optString("android_stabilization")) {
        "ois" -> {
            opticalStabilization = "1"
            videoStabilization = "0"
        }
        "off" -> {
            opticalStabilization = "0"
            videoStabilization = "0"
        }
        "eis" -> {
            opticalStabilization = "0"
            videoStabilization = "1"
        }
        else -> {
            opticalStabilization = "-1"
            videoStabilization = "-1"
        }
    }
    ImageProcessingSettings.videoStabilization.set(store, videoStabilization)
    ImageProcessingSettings.opticalStabilization.set(store, opticalStabilization)

    val noiseReduction = when (json.optString("android_noise_reduction")) {
        "hq" -> "2"
        "off" -> "0"
        "fast" -> "1"
        "minimal" -> "3"
        else -> "-1"
    }
    ImageProcessingSettings.noiseReduction.set(store, noiseReduction)

    val avcProfile = when (json.optString("avcProfile")) {
        "baseline" -> 1
        "high" -> 8
        "main" -> 2
        else -> -1
    }
    EncoderSettings.avcProfile.set(store, avcProfile.toString())

    val hevcText = json.optString("hevcProfile")
    val hevcProfile = if (hevcText == "main") {
        1
    } else if (hevcText == "main10") {
        2
    } else {
        -1
    }
    EncoderSettings.hevcProfile.set(store, hevcProfile.toString())
    // optBoolean without a default reads an absent bFrames as false.
    EncoderSettings.bFrames.set(store, json.optBoolean("bFrames"))

    val zoomText = json.optString("initial_zoom")
    // An initial zoom that does not parse falls back to 1.0.
    CameraSettings.initialZoom.set(store, Numbers.parseFloatOrDefault(zoomText, 1.0F))
    // Only "infinity" stores "1"; every other focus mode stores "0".
    CameraSettings.focusMode.set(store, if (json.optString("android_focus_mode") == "infinity") "1" else "0")

    val whiteBalance = when (json.optString("android_white_balance")) {
        "incandescent" -> "4"
        "shade" -> "6"
        "cloudy_daylight" -> "1"
        "warm_fluorescent" -> "8"
        "twilight" -> "7"
        "fluorescent" -> "3"
        "daylight" -> "2"
        else -> "0"
    }
    CameraSettings.whiteBalance.set(store, whiteBalance)

    val antiFlicker = when (json.optString("android_anti_flicker")) {
        "off" -> "0"
        "50hz" -> "1"
        "60hz" -> "2"
        else -> "3"
    }
    CameraSettings.antiFlicker.set(store, antiFlicker)
}

/**
 * Settings from the general section are written only through the setting objects, so each key
 * either updates one setting or leaves it as stored.
 */
suspend fun parseGeneralSettings(scope: mq0, json: JSONObject) {
    val idleTimeout = AppSettings.idleTimeout
    idleTimeout.F(scope, json.optString("and_idle_timeout", idleTimeout.i as String))

    val debugWebViews = AppSettings.debugWebViews
    val webViews = json.optBoolean("and_debug_web_views", debugWebViews.a)
    debugWebViews.b(scope, webViews)

    val autoStartObj = json.optJSONObject("stream_autostart")
    if (autoStartObj != null) {
        val autostartEnabled = ConnectionSettings.autostartEnabled
        val enabled = autoStartObj.optBoolean("enabled", autostartEnabled.a)
        autostartEnabled.b(scope, enabled)
        val autostartDelay = ConnectionSettings.autostartDelay
        val delay = t83.t(autoStartObj.optInt("delay", autostartDelay.b), q02(1, 60, 1))
        autostartDelay.r(scope, delay)
    }

    // Stored inverted: "0" when enhanced RTMP is on
    val enhancedRtmp = json.optBoolean("enhancedRtmp", true)
    // Unlike the keys above, the fallback here is the constant true, so a JSON without the key
    // always stores "0", which switches enhanced RTMP on.
    ConnectionSettings.enhancedRtmp.F(scope, if (enhancedRtmp) "0" else "1")

    val trustAllCerts = json.optBoolean("and_trust_all_certs", ConnectionSettings.trustAllCerts.a)
    ConnectionSettings.trustAllCerts.b(scope, trustAllCerts)

    val bypassVerify = json.optBoolean("and_bypass_res_verify", VideoEncoderSettings.bypassResolutionVerification.a)
    VideoEncoderSettings.bypassResolutionVerification.b(scope, bypassVerify)
}

suspend fun parseNetworkSettings(json: JSONObject, scope: mq0, errors: LinkedHashMap<Int, Any>?) {
    val errorList = ArrayList<Any>()

    // Only keys present with a non-empty string change a setting in this section; absent keys
    // leave the stored value alone.
    val netCheck = json.optString("check_network")
    if (netCheck.length > 0) {
        ConnectionSettings.bypassConnectivityManager.b(scope, !ae5.C(netCheck))
    }

    val maxConn = json.optString("max_conn")
    if (maxConn.length > 0) {
        // -1 is both the fallback handed to g73.M and the value checked next, so a literal "-1" is
        // reported through xs3 like unreadable text, while readable values outside 1..5 go through
        // ws3.
        val idx = g73.M(-1, maxConn)
        if (idx == -1) {
            errorList.add(xs3("max_conn"))
        } else if (1 <= idx && idx < 6) {
            ConnectionSettings.connMax.r(scope, idx)
        } else {
            errorList.add(ws3("max_conn"))
        }
    }

    // metadataSeiTimecode is written on every call: any value other than "timeinfo", including a
    // missing key, turns it off. The NTP server is read only while it is on.
    val timeInfo = json.optString("metadata") == "timeinfo"
    ConnectionSettings.metadataSeiTimecode.b(scope, timeInfo)
    if (timeInfo) {
        val ntp = json.optString("ntp")
        if (ntp.length > 0) {
            ConnectionSettings.metadataNtpServer.F(scope, ntp)
        }
    }

    val timeoutObj = json.optJSONObject("timeout")
    if (timeoutObj != null) {
        val reconnStr = timeoutObj.optString("reconn")
        if (reconnStr.length > 0) {
            val reconnVal = g73.M(-1, reconnStr)
            if (reconnVal == -1) {
                errorList.add(xs3("reconn"))
            } else if (reconnVal == 0) {
                // 0 turns reconnect off and keeps the stored timeout; 1..3600 turns it on and
                // stores the seconds.
                ConnectionSettings.reconnectEnabled.b(scope, false)
            } else if (1 <= reconnVal && reconnVal < 3601) {
                ConnectionSettings.reconnectEnabled.b(scope, true)
                ConnectionSettings.reconnectTimeoutSec.r(scope, t83.t(reconnVal, t83.k0(0, 3600)))
            } else {
                errorList.add(ws3("reconn"))
            }
        }
    }

    // Errors are stored under -4 only when there are any and a map was passed; parseVideoSettings
    // uses -3 for the same purpose.
    if (!errorList.isEmpty() && errors != null) {
        errors[-4] = errorList
    }
}

suspend fun parseEncoderSettings(scope: mq0, json: JSONObject) {
    val prefixPref = RecordPrefs.recordFilePrefixPref
    val prefix = json.optString("prefix", prefixPref.i as String)
    // The prefix is sanitized before it is stored, including when the fallback value is used.
    prefixPref.F(scope, RecordPrefs.sanitizeFileName(prefix))

    val overlaysPref = RecordPrefs.recorderWithOverlaysPref
    overlaysPref.b(scope, json.optBoolean("recordOverlays", overlaysPref.a))

    val reservePref = RecordPrefs.reserveSpacePref
    // The export writes the space in GiB (RecordPrefs.getReserveSpaceBytes: (value + 512) MiB); this is its inverse (inferred).
    reservePref.r(scope, if (json.has("reserveGb")) (json.getDouble("reserveGb") * 1024).roundToInt() - 512 else reservePref.b)

    // This reads the stored flag, so a "custom" value written by parseVideoSettings counts here
    // only if that ran first. Without a custom recorder the codec modes and profiles below keep
    // their stored values.
    val useCustom = RecordPrefs.useCustomRecorderPref.a(scope) as Boolean
    if (!useCustom) {
        return
    }

    val avcModePref = RecordPrefs.videoBitrateModePref
    val avcBitrateMode = json.optString("and_avc_bitrate_mode", avcModePref.i as String)
    avcModePref.F(scope, avcBitrateMode)

    val hevcModePref = RecordPrefs.hevcBitrateModePref
    val hevcBitrateMode = json.optString("and_hevc_bitrate_mode", hevcModePref.i as String)
    hevcModePref.F(scope, hevcBitrateMode)

    val avcProfilePref = RecordPrefs.avcCodecProfilePref
    val avcProfile = json.optString("and_avc_profile", avcProfilePref.i as String)
    avcProfilePref.F(scope, avcProfile)

    val hevcProfilePref = RecordPrefs.hevcCodecProfilePref
    val hevcProfile = json.optString("and_hevc_profile", hevcProfilePref.i as String)
    hevcProfilePref.F(scope, hevcProfile)
}

suspend fun writeLayoutOptions(store: CoroutineScope, config: JSONObject) {
  val vuMeter = config.optBoolean("vuMeter", SettingsKeys.vuMeter.defaultValue)
  SettingsKeys.vuMeter.set(store, vuMeter)

  val grid = config.optBoolean("grid", SettingsKeys.grid.defaultValue)
  SettingsKeys.grid.set(store, grid)

  val margin = config.optBoolean("margin", SettingsKeys.margin.defaultValue)
  SettingsKeys.margin.set(store, margin)

  // When the key is absent, the default set's first element is used.
  val marginRatio = config.optString(
    "marginRatio",
    (SettingsKeys.marginRatio.defaultValue as Iterable<*>).first() as String
  )
  val ratios = ArrayList<String>()
  // Only exact matches from the allowed list are kept, so "1.50" or " 1.5" is dropped.
  // Duplicates collapse in the set, and an empty string stores an empty set.
  for (ratio in marginRatio.split(",")) {
    if (setOf("1.0", "1.25", "1.33", "1.5", "1.56", "1.78", "2.0", "2.17", "2.33").contains(ratio)) {
      ratios.add(ratio)
    }
  }
  SettingsKeys.marginRatio.set(store, ratios.toSet())

  val marginPercent = config.optDouble("marginPercent", SettingsKeys.marginPercent.defaultValue.toDouble())
  // Rounded, then clamped to 0..20. For example, 7.5 gives 8 and 35 gives 20.
  SettingsKeys.marginPercent.set(store, marginPercent.roundToInt().coerceIn(IntRange(0, 20)))

  val horizon = config.optBoolean("horizon", SettingsKeys.horizon.defaultValue)
  SettingsKeys.horizon.set(store, horizon)

  val hideNavBar = config.optBoolean("hideNavBar", SettingsKeys.hideNavBar.defaultValue)
  SettingsKeys.hideNavBar.set(store, hideNavBar)
}
/** The "enc" section's encoder importers: "aud" and the options of "vid". */
object EncoderImport {
    suspend fun importAudio(json: JSONObject, store: SettingsStore, errors: LinkedHashMap<Int, List<Any>>?) =
        importAudioEncoderSettings(json, store, errors)

    suspend fun importVideoOptions(store: SettingsStore, json: JSONObject) = importVideoSettings(store, json)
}

/** The "adv" section: the network settings (problems under -4) and the general ones. */
object SettingsImport {
    suspend fun importAdvanced(json: JSONObject, store: SettingsStore, errors: LinkedHashMap<Int, Any>?) =
        parseNetworkSettings(json, store, errors)

    suspend fun importAdvancedOptions(store: SettingsStore, json: JSONObject) = parseGeneralSettings(store, json)

    /** The "record" section's recorder settings (problems under -3). */
    suspend fun importRecord(json: JSONObject, store: SettingsStore, errors: LinkedHashMap<Int, Any>?) =
        parseVideoSettings(json, store, errors)
}

/** The "record" section's file and codec options. */
object OptionsImport {
    suspend fun importRecordOptions(store: SettingsStore, json: JSONObject) = parseEncoderSettings(store, json)

    /** Whether any of the stored image layers with the given ids shows GPS values, so location updates are needed. */
    @Suppress("UNCHECKED_CAST")
    fun needsLocation(overlayBox: io.objectbox.Box<*>, ids: Set<*>): Boolean {
        val layerIds = ids.filterIsInstance<Long>()
        return (overlayBox as io.objectbox.Box<com.dorsara.streamer.entity.ImageLayerConfig>).get(layerIds)
            .any { isGpsLayer(it) }
    }

    /** A text layer (type 1) whose template uses a gps_ function, as QuickSettingsPanel.isGpsOverlay tells it. */
    fun isGpsLayer(config: com.dorsara.streamer.entity.ImageLayerConfig): Boolean {
        val text = config.url
        return config.type == 1 && text != null && text.contains("<%") && text.contains("gps_")
    }
}

/** The "display" section. */
object DisplayImport {
    suspend fun importDisplay(store: SettingsStore, json: JSONObject) = writeLayoutOptions(store, json)
}
