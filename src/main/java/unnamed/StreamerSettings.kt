// The tuner (licence) manager: registers this device with the licence ("tuner") server through ApiClient, keeps the stored LarixTuner, checks its licence and reports stream sessions; the server host is the serverHost setting (this machine by default, where no licence server answers, so every request is refused).
package unnamed

import com.dorsara.streamer.entity.LarixTuner
import com.dorsara.streamer.entity.TunerEvent
import io.objectbox.Box
import java.time.ZoneId
import java.util.Date
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class StreamerSettings {

    /** The stored tuner of this device; a non-empty box is what ConnectionFeatureGate reads as a licence. */
    val tunerBox: Box<LarixTuner>
        get() = StreamerUtils.boxStore.boxFor(LarixTuner::class.java)

    val tunerEventBox: Box<TunerEvent>
        get() = StreamerUtils.boxStore.boxFor(TunerEvent::class.java)

    /** Licence-server session ids of the open stream sessions, by connection id. */
    private val sessions = LinkedHashMap<Long, String>()

    fun findTuner(): LarixTuner? = tunerBox.all.firstOrNull()

    /**
     * Checks the stored tuner's licence with the server. Without a tuner nothing is asked. Unless forced, a tuner
     * confirmed in the last CHECK_INTERVAL_MS is left as it is. Any answer but an OkResponse keeps the tuner only
     * while its expiry date lies ahead, so an unconfirmed licence never outlives its term. Returns
     * COROUTINE_SUSPENDED while the check waits on the server, else its result.
     */
    fun activate(force: Boolean, completion: Continuation<Any?>): Any? {
        val check: suspend () -> Any? = { checkLicence(force) }
        return check.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun checkLicence(force: Boolean): Any? = withContext(Dispatchers.IO) {
        val tuner = findTuner() ?: return@withContext Unit
        val now = Date()
        val lastCheck = tuner.lastSuccessCheck
        if (!force && lastCheck != null && now.time - lastCheck.time < CHECK_INTERVAL_MS) {
            return@withContext Unit
        }
        val state = ApiClient(CLIENT_KIND).checkLicense(
            tuner.licenseKey ?: "", tuner.deviceId ?: "", serverHost, tuner.hash ?: "", tuner.counter
        )
        tuner.lastCheck = now
        if (state is OkResponse) {
            applyLicence(tuner, state, now)
            tunerBox.put(tuner)
        } else {
            val expire = tuner.expireDate
            if (expire == null || !expire.after(now)) {
                dropTuner(tuner, describe(state))
            } else {
                tunerBox.put(tuner)
            }
        }
        state
    }

    /**
     * Registers this device under licenseKey. Only an OkResponse stores a tuner (and with it the licence); any other
     * answer is returned as it is and nothing is stored.
     */
    suspend fun registerTuner(licenseKey: String, host: String?, description: String, ndi: Boolean): LoadState {
        val deviceId = findTuner()?.deviceId ?: UUID.randomUUID().toString()
        val state = ApiClient(CLIENT_KIND).activate(licenseKey, deviceId, host ?: serverHost, description, ndi)
        if (state is OkResponse) {
            val now = Date()
            val tuner = findTuner() ?: LarixTuner()
            tuner.licenseKey = licenseKey
            tuner.deviceId = deviceId
            tuner.host = state.host
            tuner.deviceComment = description
            tuner.lastCheck = now
            applyLicence(tuner, state, now)
            tunerBox.put(tuner)
            logEvent(licenseKey, EVENT_REGISTERED, description)
        }
        return state
    }

    /**
     * Reports a stream event of a licensed device as a session: a created connection starts one, appended stats
     * update it and releasing the connections stops them all. Without a tuner nothing is sent.
     */
    suspend fun handleEvent(event: UiAndUriUtils): Any? {
        val tuner = findTuner() ?: return Unit
        val licenseKey = tuner.licenseKey ?: ""
        val deviceId = tuner.deviceId ?: ""
        val syncHash = tuner.syncHash ?: ""
        val client = ApiClient(CLIENT_KIND)
        when (event) {
            is OnCreateConnection -> {
                val data = JSONObject()
                data.put("name", event.connection.name)
                data.put("start_time", event.timestamp)
                val state = client.startSessionSafe(licenseKey, deviceId, serverHost, syncHash, data)
                val sessionId = (state as? OkResponse)?.sessionId
                if (sessionId != null) {
                    sessions[event.connection.id] = sessionId
                }
                return state
            }
            is AppendStats -> {
                val sessionId = sessions[event.connection.id] ?: return Unit
                val entry = JSONObject()
                entry.put("session_id", sessionId)
                entry.put("time", event.timestamp)
                return client.updateSessionsSafe(licenseKey, deviceId, serverHost, syncHash, JSONArray().put(entry))
            }
            is ReleaseConnectionsEvent -> {
                val open = ArrayList(sessions.values)
                sessions.clear()
                var state: Any? = Unit
                for (sessionId in open) {
                    state = client.stopSessionSafe(licenseKey, deviceId, serverHost, syncHash, sessionId, event.timestamp)
                }
                return state
            }
            else -> return Unit
        }
    }

    /**
     * Sends this device's capabilities and details to the server and starts (enabled) or stops remote control.
     * Only an OkResponse changes the stored tuner.
     */
    suspend fun sendCapabilities(
        capabilities: List<String>,
        details: Map<String, String>,
        config: JSONObject?,
        enabled: Boolean
    ): LoadState {
        val tuner = findTuner() ?: return BadResponseError("No tuner")
        val licenseKey = tuner.licenseKey ?: ""
        val deviceId = tuner.deviceId ?: ""
        val syncHash = tuner.syncHash ?: ""
        val client = ApiClient(CLIENT_KIND)
        val state = if (enabled) {
            val deviceInfo = JSONObject()
            deviceInfo.put("capabilities", JSONArray(capabilities))
            for ((key, value) in details) {
                deviceInfo.put(key, value)
            }
            client.startRemoteSafe(licenseKey, deviceId, serverHost, syncHash, deviceInfo, config ?: JSONObject())
        } else {
            client.stopRemote(licenseKey, deviceId, serverHost, syncHash)
        }
        if (state is OkResponse) {
            tuner.isRemoteControlled = enabled
            if (!state.syncHash.isNullOrEmpty()) {
                tuner.syncHash = state.syncHash
            }
            tunerBox.put(tuner)
        }
        return state
    }

    /**
     * Reaches the server named by a settings link. With a key the device is registered under it; without one the
     * server is only asked for its content, and a failure to reach it comes back as BadResponseError.
     */
    suspend fun resolve(address: String, key: String, label: String, secure: Boolean): LoadState {
        if (key.isNotEmpty()) {
            return registerTuner(key, address, label, secure)
        }
        val client = ApiClient(CLIENT_KIND)
        return try {
            client.fetchJsonResponse(client.buildAppInfoRequest(address))
        } catch (e: Exception) {
            BadResponseError(e.toString())
        }
    }

    /** Backs up a settings JSON for the stored tuner; without a tuner nothing is sent. */
    suspend fun updateTuner(json: JSONObject): LoadState {
        val tuner = findTuner() ?: return BadResponseError("No tuner")
        val state = ApiClient(CLIENT_KIND).backupSettingsSafe(
            tuner.licenseKey ?: "", tuner.deviceId ?: "", serverHost, tuner.syncHash ?: "", json
        )
        if (state is OkResponse) {
            tuner.lastBackup = Date()
            tunerBox.put(tuner)
        }
        return state
    }

    /** The stored tuner's settings from the server, with an empty JSON for any answer but an OkResponse. */
    suspend fun fetchServerInfo(): Pair<LoadState, JSONObject> {
        val tuner = findTuner() ?: return Pair(BadResponseError("No tuner"), JSONObject())
        val state = ApiClient(CLIENT_KIND).restoreSettings(
            tuner.licenseKey ?: "", tuner.deviceId ?: "", serverHost, tuner.syncHash ?: ""
        )
        val json = (state as? OkResponse)?.settings ?: JSONObject()
        return Pair(state, json)
    }

    private fun applyLicence(tuner: LarixTuner, state: OkResponse, now: Date) {
        tuner.lastSuccessCheck = now
        tuner.expireDate = state.expireDate?.date?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.let { Date.from(it) }
        if (!state.securityHash.isNullOrEmpty()) {
            tuner.hash = state.securityHash
        }
        if (!state.syncHash.isNullOrEmpty()) {
            tuner.syncHash = state.syncHash
        }
        tuner.counter = state.counter
        tuner.isNdi = state.ndi
        // Inferred: as the hashes, kept while an answer names none.
        if (!state.appinfoHost.isNullOrEmpty()) {
            tuner.appinfoHost = state.appinfoHost
        }
    }

    private fun dropTuner(tuner: LarixTuner, reason: String) {
        tunerBox.remove(tuner)
        sessions.clear()
        logEvent(tuner.licenseKey, EVENT_REMOVED, reason)
    }

    private fun logEvent(licenseKey: String?, type: Int, message: String?) {
        tunerEventBox.put(TunerEvent(0L, licenseKey, Date(), type, message))
    }

    private fun describe(state: LoadState): String =
        if (state is BadResponseError) state.reason else state.javaClass.simpleName

    companion object {
        /** ApiClient's kind with a Ktor HTTP client. */
        const val CLIENT_KIND: Byte = 26

        const val CHECK_INTERVAL_MS = 24L * 60 * 60 * 1000

        const val EVENT_REGISTERED = 1
        const val EVENT_REMOVED = 2

        /**
         * Host of the licence server, "host" or "host:port" (HTTPS): the "streamer.tuner.host" system property, else
         * this machine. No licence server runs here, so requests are refused and no licence is granted.
         */
        @JvmStatic
        var serverHost: String = System.getProperty("streamer.tuner.host") ?: "localhost"

        /**
         * Host of the app-info server (the menu's messages, ApiClient.fetchAppInfo) when the tuner names none, "host" or
         * "host:port" (HTTPS): the "streamer.appinfo.host" system property, else this machine.
         */
        @JvmStatic
        var appInfoHost: String = System.getProperty("streamer.appinfo.host") ?: "localhost"
    }
}

/** Whether the tuner's licence includes NDI. */
fun LarixTuner.hasNdi(): Boolean = isNdi
