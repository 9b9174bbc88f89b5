/*
 * ApiClient keeps one untyped state value, and the constructor that ran fixes its type: an HTTP
 * client, fling or spring animation specs, velocity trackers, a camera session, a View, a video
 * track config, a snapshot observer manager or a launcher activity. Each method casts state to the
 * type it needs, so it only works on an instance built the matching way. The network calls share
 * one path: buildRequest or buildAppInfoRequest makes an HTTPS Url, and postJsonRequest or
 * fetchJsonResponse sends the request. The reply is checked for status and Content-Type, and then
 * its "status" string and JSON object go to a per-endpoint parser. The companion functions turn
 * reply fields into OkResponse, ApiError or UnknownStatus, and many endpoint methods turn any
 * thrown Exception into NoResult.
 */
package unnamed

import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CaptureRequest
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.softvelum.larixbroadcaster.web.R
import com.dorsara.streamer.LauncherActivity
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Arrays
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.AndroidClientEngine
import io.ktor.client.engine.android.AndroidEngineConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType.Application
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.client.utils.EmptyContent
import io.ktor.util.StringValues
import io.ktor.util.StringValuesBuilder
import unnamed.BadResponseError as UnknownStatus
import unnamed.ClientPlugins
import unnamed.LoadState as ApiResult
import unnamed.ResponseBodies
import unnamed.ResultReducer as ResponseParser
import unnamed.UrlSteps
import unnamed.UrlAndVelocitySteps
import unnamed.VideoSettingsContent as LicenseResponseParser
import unnamed.bodyTypeInfo
import androidx.compose.animation.core.AnimationVector as pj
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.foundation.gestures.ScrollScope
import unnamed.AxisTracker
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import unnamed.AnimationStates
import unnamed.AnimationStepResult as fj
import unnamed.ApproachAnimations
import unnamed.ArgumentRequirements
import unnamed.AxisVelocityTrackers as sy
import unnamed.Camera2VideoSource as CameraSession
import unnamed.DefaultSpringAnimations
import unnamed.EncoderState as ErrorCode
import unnamed.FlingCalculator
import unnamed.FlingDeceleration
import unnamed.FlingSpline as wd
import unnamed.FloatSpec as ij
import unnamed.KeyboardControllerApi30
import unnamed.LongArrayList
import unnamed.PackedVelocity
import unnamed.ScrollFriction
import unnamed.StateChecks
import unnamed.ThemeDrawables
import unnamed.VectorizedAnimations
import unnamed.ViewTask
import unnamed.kh1
import unnamed.kh1 as zd1
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.SendChannel

/**
 * Each interface method here assumes the state type set by one constructor; a() and i() return
 * constants and read no state.
 */
open class ApiClient : pb1, oo, fm4, qj, dc5, ro5 {
    /**
     * Records which constructor built the instance. Only get() branches on it. The other methods
     * cast state directly, so calling one on an instance built with another state type fails with
     * ClassCastException.
     */
    @JvmField
    val kind: Byte

    /**
     * Holds the per-kind object the methods work on. runAndWatch may replace it with a promoted
     * manager, and the (kind, flag) constructor leaves it null.
     */
    @JvmField
    var state: Any? = null

    /**
     * Stores any state under any kind with no checks. Instances made this way with a View (kind 5)
     * are what focusView and hideKeyboard expect.
     */
    constructor(state: Any?, kind: Byte) {
        this.kind = kind
        this.state = state
    }

    /**
     * Builds a LongArrayList holding a copy of values, so later changes to the caller's array are not seen.
     * A null array gives an empty LongArrayList.
     */
    constructor(values: LongArray?) {
        // Kind 4. The copy is inserted at the list's current end, so the insert path below is the
        // same one a general addAll-at-index would take.
        this.kind = 4
        var result: LongArrayList
        if (values != null) {
            val copy = Arrays.copyOf(values, values.size)
            val list = LongArrayList(copy.size)

            // For a new list this is its size, normally 0. A negative value is reported through
            // t11.g and then NullPointerException is thrown.
            val index = list.b
            if (index < 0) {
                t11.g("")
                throw NullPointerException()
            }

            // An empty array skips all copying and leaves an empty list.
            if (copy.size != 0) {
                var length = list.a.size
                val minCapacity = copy.size + index
                if (length < minCapacity) {
                    // Capacity grows by half or to exactly what is needed, whichever is larger.
                    // For example, 4 slots and 5 needed gives max(5, 6) = 6.
                    length = maxOf(minCapacity, length * 3 / 2)
                    list.a = Arrays.copyOf(list.a, length)
                }
                val size = list.b
                // Elements from index to size move right by copy.size to open a gap. With index
                // equal to size, as here, nothing moves.
                if (index != size) {
                    list.a.copyInto(list.a, copy.size + index, index, size)
                }
                copy.copyInto(list.a, index, 0, copy.size)
                list.b += copy.size
            }
            result = list
        } else {
            result = LongArrayList()
        }
        this.state = result
    }

    /**
     * Kind 24. The owner is held weakly, so this instance does not keep it alive.
     */
    constructor(target: LifecycleOwner?) {
        this.kind = 24
        this.state = WeakReference(target)
    }

    /**
     * Kind 8, used by h, j, n and r. The friction comes from ScrollFriction.a, and the scale i
     * grows linearly with density.b().
     */
    constructor(density: Density) {
        this.kind = 8
        this.state = FlingCalculator().apply {
            h = ScrollFriction.a
            i = density.b() * 386.0878f * 160.0f * 0.84f
        }
    }

    /**
     * Kind 6. On API 30 and later the state is a KeyboardControllerApi30 bound to the view.
     * Earlier versions wrap the view in a kind-5 ApiClient, whose state is the View itself, as
     * focusView and hideKeyboard need.
     */
    constructor(view: View) {
        this.kind = 6
        if (Build.VERSION.SDK_INT >= 30) {
            this.state = KeyboardControllerApi30(view, 5.toByte()).apply {
                this.j = view
            }
        } else {
            this.state = ApiClient(view, 5.toByte())
        }
    }

    /**
     * Kind 26 builds the HttpClient used by every network method. Any other byte builds a pair of
     * AxisTracker velocity trackers for clampVelocity, and this kind is stored unchanged either
     * way.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            26 -> {
                val config = HttpClientConfig<AndroidEngineConfig>()
                // A plugin is installed with a ClientPluginSetup before the engine is created, so
                // it is part of the config the client receives.
                config.v(ClientPlugins.d, ClientPluginSetup(17.toByte()))
                val engineSetup = config.l as zd1
                val engineConfig = AndroidEngineConfig()
                // The config's engine block is applied to a fresh AndroidEngineConfig, and that
                // same object then builds the AndroidClientEngine.
                engineSetup.v(engineConfig)
                this.state = HttpClient(AndroidClientEngine(engineConfig), config)
            }
            else -> {
                this.state = sy().apply {
                    b = AxisTracker()
                    c = AxisTracker()
                }
            }
        }
    }

    /**
     * Kind 2; state is the side sheet behaviour, and a ViewTask is built with this instance right
     * after.
     */
    constructor(behavior: SideSheetBehavior<*>) {
        this.kind = 2
        this.state = behavior
        ViewTask(this, 17.toByte())
    }

    /**
     * Kind 15. There is one FloatSpringSpec per dimension of the vector, vector.b() in all, and
     * each gets the same first and second values plus vector.a(i) for its own index.
     */
    constructor(vector: pj, first: Float, second: Float) {
        this.kind = 15
        this.state = Array(vector.b()) { i -> FloatSpringSpec(first, second, vector.a(i)) }
    }

    /**
     * Kind 16: a single FloatSpringSpec that get() returns for every index.
     */
    constructor(first: Float, second: Float) {
        this.kind = 16
        this.state = FloatSpringSpec(first, second)
    }

    constructor(first: Float, second: Float, vector: pj?) {
        this.kind = 18
        // The default pair (1.0, 1500.0) with no vector reuses the shared DefaultSpringAnimations.h instead of
        // allocating. A vector gives one FloatSpringSpec per dimension (kind 15); otherwise a single FloatSpringSpec
        // serves every index (kind 16).
        val animations: qj = if (vector == null && first == 1.0f && second == 1500.0f) {
            DefaultSpringAnimations.h
        } else if (vector != null) {
            ApiClient(vector, first, second)
        } else {
            ApiClient(first, second)
        }
        this.state = VectorizedAnimations(animations)
    }

    constructor(kind: Byte, flag: Boolean) {
        this.kind = kind
    }

    override fun a(): Boolean = false

    /**
     * Builds the StringValues from the builder in state and returns the names it holds.
     */
    override fun b(): Set<String> = (UrlAndVelocitySteps.g(this.state as StringValuesBuilder) as StringValues).b()

    override fun c(start: pj, target: pj, velocity: pj): Long = (this.state as VectorizedAnimations).c(start, target, velocity)

    /**
     * Runs an approach animation starting at 0 with the given velocity. The target's sign follows
     * the velocity, not the distance: distance -100 with velocity 50 passes 100 first, and zero
     * velocity passes 0.
     */
    override suspend fun d(scope: ScrollScope, distance: Float, velocity: Float, callback: kh1): fj {
        val animationState = AnimationStates.a(0.0f, velocity, 28)
        val abs = Math.abs(distance)
        return ApproachAnimations.l(scope, Math.signum(velocity) * abs, distance, animationState, this.state as ij, callback) as fj
    }

    /**
     * The name and every value go through UrlSteps.f, with false for the name and true for values,
     * before being stored under the name. append does the same for a single value.
     */
    override fun e(name: String, values: Iterable<String>) {
        val encodedName: String = UrlSteps.f(name, false)
        val encodedValues = values.map { UrlSteps.f(it, true) }
        (this.state as StringValuesBuilder).e(encodedName, encodedValues)
    }

    /**
     * Changes the camera crop region while holding the session lock, so the check and the request
     * update cannot interleave with other locked session changes.
     */
    override fun f(rect: Rect) {
        synchronized((this.state as CameraSession).lock) {
            if (!(this.state as CameraSession).isNotRunning()) {
                val session = this.state as CameraSession
                // Nothing is sent when the session is not running or blackFrameDone is set. With a
                // null request builder the call returns without a change.
                if (!session.blackFrameDone) {
                    try {
                        val builder = session.requestBuilder
                        if (builder != null) {
                            // The crop is written into the shared builder, so later requests built
                            // from it keep this region too.
                            builder.set(CaptureRequest.SCALER_CROP_REGION, rect)
                            val request = builder.build()
                            session.captureSession.setRepeatingRequest(request, session.captureCallback, session.handler)
                        }
                        return
                    } catch (cameraAccessException: CameraAccessException) {
                        // Either failure is logged and moves the session to FAILED; nothing is
                        // rethrown.
                        Log.e("VideoListenerSingle", Log.getStackTraceString(cameraAccessException))
                        session.setState(ErrorCode.FAILED)
                        return
                    } catch (illegalStateException: IllegalStateException) {
                        Log.e("VideoListenerSingle", Log.getStackTraceString(illegalStateException))
                        session.setState(ErrorCode.FAILED)
                        return
                    }
                }
            }
        }
    }

    override fun get(index: Int): FloatAnimationSpec {
        return when (this.kind.toInt()) {
            // Kind 15 indexes a per-dimension array, and an index past its size throws. Kind 16
            // returns the same FloatSpringSpec for every index.
            15 -> (this.state as Array<FloatSpringSpec>)[index]
            // Any kind other than 15 or 16 expects state to already be a FloatAnimationSpec.
            16 -> this.state as FloatSpringSpec
            else -> this.state as FloatAnimationSpec
        }
    }

    /**
     * Fling duration in nanoseconds: exp(spline / (rate - 1)) seconds, cut to whole milliseconds
     * before scaling. A spline value of 0 gives exp(0) * 1000 = 1000 ms, which is 1_000_000_000
     * ns.
     */
    override fun h(initialVelocity: Float): Long =
        (Math.exp((this.state as FlingCalculator).b(initialVelocity) / (FlingDeceleration.a - 1.0)) * 1000.0).toLong() * 1000000L

    override fun i(): Float = 0.0f

    /**
     * Final fling position: the spline value is turned into a distance scaled by the friction and
     * density terms, and signed by the velocity.
     */
    override fun j(initialValue: Float, initialVelocity: Float): Float {
        val calculator = this.state as FlingCalculator
        val spline = calculator.b(initialVelocity)
        val rate = FlingDeceleration.a.toDouble()
        val scale = (calculator.h * calculator.i).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * spline) * scale).toFloat()
        // Zero velocity makes signum 0, so the result is just initialValue.
        return Math.signum(initialVelocity) * distance + initialValue
    }

    override fun l(playTimeNanos: Long, start: pj, target: pj, velocity: pj): pj = (this.state as VectorizedAnimations).l(playTimeNanos, start, target, velocity)

    /**
     * Appends one encoded name and value pair to the builder in state, keeping earlier values for
     * that name.
     */
    fun append(name: String, value: String) {
        (this.state as StringValuesBuilder).a(UrlSteps.f(name, false), UrlSteps.f(value, true))
    }

    /**
     * Fling velocity at a play time, in units per second. Nanoseconds are cut to whole
     * milliseconds first.
     */
    override fun n(initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (this.state as FlingCalculator).a(initialVelocity)
        val duration = info.c
        // The fraction is elapsed time over total duration. For a 500 ms fling at 250_000_000 ns
        // it is 250 / 500 = 0.5; a non-positive duration uses 1.0.
        val coefficient = wd.a(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).b
        // The spline's slope times total distance over duration gives units per millisecond, and
        // the factor 1000 turns that into per second.
        return Math.signum(info.a) * coefficient * info.b / duration * 1000.0f
    }

    override fun p(playTimeNanos: Long, start: pj, target: pj, velocity: pj): pj = (this.state as VectorizedAnimations).p(playTimeNanos, start, target, velocity)

    override fun q(start: pj, target: pj, velocity: pj): pj = (this.state as VectorizedAnimations).q(start, target, velocity)

    /**
     * Fling position at a play time: the spline's distance fraction at elapsed / duration, times
     * the total distance, signed by the initial velocity and offset by the start.
     */
    override fun r(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (this.state as FlingCalculator).a(initialVelocity)
        val duration = info.c
        // For example, 120 ms into a 400 ms fling gives 0.3, which the spline maps to the share of
        // the distance covered.
        val fraction = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        val distance = info.b
        return Math.signum(info.a) * distance * wd.a(fraction).a + initialValue
    }

    /**
     * Posts the session start and parses the reply with ResponseParser variant 20. Exceptions
     * propagate; startSessionSafe turns them into NoResult.
     */
    suspend fun startSession(licenseKey: String, deviceId: String, host: String?, syncHash: String, session_data: JSONObject): ApiResult
    {
        val url = buildRequest(host, "/api/v1/session/start")

        val req = JSONObject()
        req.put("license_key", licenseKey)
        req.put("device_id", deviceId)
        req.put("sync_hash", syncHash)
        req.put("session_data", session_data)

        return postJsonRequest(url, req, ResponseParser(this, 20.toByte()))
    }

    fun buildRequest(host: String?, path: String): Url {
        // A null or empty host falls back to the fixed default host.
        val resolvedHost = if (host == null || host.length == 0) "api.remote-config.example" else host
        val protocol = URLProtocol.HTTPS
        val builder = URLBuilder()
        builder.d = protocol
        // The host may carry a port ("host:port", the streamer.tuner.host setting pointing at this machine).
        builder.a = resolvedHost.substringBefore(':')
        // Worked examples: "h:8443" gives host "h" and 8443, and "h" gives 0. For "h:x" or "h:1:2"
        // the text after the first colon is not an integer, so 0 is used.
        builder.e(resolvedHost.substringAfter(':', "0").toIntOrNull() ?: 0)
        UrlSteps.g(builder, path)
        return builder.b()
    }

    // Optional fields are only sent when they hold a value
    suspend fun sendLicenseRequest(
        url: Url,
        licenseKey: String,
        deviceId: String,
        description: String = "",
        securityHash: String = "",
        counter: Long = -1L,
        ndi: Boolean? = null
    ): ApiResult
    {
        // Blank strings, a negative counter and a null ndi count as absent. A counter of 0 is
        // sent, and licenseKey and deviceId always are.
        val req = JSONObject()
        req.put("license_key", licenseKey)
        req.put("device_id", deviceId)
        if (description.length > 0) req.put("device_description", description)
        if (securityHash.length > 0) req.put("security_hash", securityHash)
        if (counter >= 0L) req.put("counter", counter)
        if (ndi != null) req.put("ndi", ndi)
        return postJsonRequest(url, req, LicenseResponseParser(this, licenseKey, deviceId, 24.toByte()))
    }

    /**
     * POSTs body as JSON and hands the parsed reply to parser. Network and client exceptions are
     * not caught here; they reach the caller.
     */
    suspend fun postJsonRequest(url: Url, body: JSONObject, parser: oh1): ApiResult
    {
        // Needs the HttpClient client built by the kind 26 constructor.
        val client = this.state as HttpClient
        val builder = HttpRequestBuilder()
        builder.b = HttpMethod.Post
        UrlAndVelocitySteps.n(builder.a, url)
        val jsonType = Application.a.toString()
        val headers = builder.headers
        // The JSON type is set and then the Content-Type list is cleared and refilled, so the
        // request carries exactly one Content-Type value.
        headers.B(jsonType)
        val contentTypeValues = headers.h("Content-Type")
        contentTypeValues.clear()
        contentTypeValues.add(jsonType)
        // The body is sent as a String together with its type info
        val content: String? = body.toString()
        // Android's JSONObject.toString returns null when serialisation fails, and then an
        // EmptyContent body is sent. Both branches declare String as the body type.
        if (content == null) {
            builder.d = EmptyContent.a
            val bodyClass = String::class
            var bodyType: KType? = null
            // A failure to build the KType is swallowed, and the type info is built with a null
            // type.
            try {
                bodyType = typeOf<String>()
            } catch (e: Throwable) {
            }
            builder.a(bodyTypeInfo(bodyClass, false, bodyType))
        } else {
            builder.d = content
            val bodyClass = String::class
            var bodyType: KType? = null
            try {
                bodyType = typeOf<String>()
            } catch (e: Throwable) {
            }
            builder.a(bodyTypeInfo(bodyClass, false, bodyType))
        }
        builder.b = HttpMethod.Post

        val response = HttpStatement(builder, client).execute() as HttpResponse
        // Any status other than HttpStatusCode.l is reported as UnknownStatus carrying the numeric code. The
        // body is not read.
        if (response.status != HttpStatusCode.l) return UnknownStatus("Http status " + response.status.h)
        // A parameter suffix passes, as in "application/json; charset=utf-8"; "text/json" or a
        // missing header gives UnknownStatus.
        val contentType = response.a().f("Content-Type")
        if (contentType == null || !contentType.startsWith("application/json")) return UnknownStatus("Wrong Content-Type")
        return try {
            // The body is decoded as UTF-8. A missing "status" becomes "" through optString, and
            // both it and the whole object go to the parser.
            val text = ResponseBodies.m(response, Charsets.UTF_8) as String
            val resp = JSONObject(text)
            val status = resp.optString("status")
            parser.i(status, resp) as ApiResult
        } catch (e: JSONException) {
            UnknownStatus()
        }
    }

    /**
     * Restores settings, with the reply read by BasicResponseParser variant 1; any Exception,
     * including a failed URL build, gives NoResult.
     */
    suspend fun restoreSettings(lk: String, device_id: String, host: String?, sync_hash: String): ApiResult {
        return try {
            val url = buildRequest(host, "/api/v1/settings/restore")
            val req = JSONObject()
            req.put("license_key", lk)
            req.put("device_id", device_id)
            req.put("sync_hash", sync_hash)
            postJsonRequest(url, req, BasicResponseParser(this, 1.toByte()))
        } catch (e: Exception) {
            NoResult
        }
    }

    /**
     * Sends the hash and counter only. The description and ndi are left out, and a negative
     * counter or blank hash is omitted too.
     */
    suspend fun checkLicense(lk: String, device_id: String, host: String?, securityHash: String, counter: Long): ApiResult {
        return try {
            val url = buildRequest(host, "/api/v1/check_license")
            sendLicenseRequest(url, lk, device_id, securityHash = securityHash, counter = counter)
        } catch (e: Exception) {
            NoResult
        }
    }

    /**
     * Requests url with the method in HttpMethod.b and no body, applying the same status and
     * Content-Type checks as postJsonRequest.
     */
    suspend fun fetchJsonResponse(url: Url): ApiResult {
        val client = this.state as HttpClient
        val builder = HttpRequestBuilder()
        UrlAndVelocitySteps.n(builder.a, url)
        builder.b = HttpMethod.b

        val response = HttpStatement(builder, client).execute() as HttpResponse
        if (response.status != HttpStatusCode.l) return UnknownStatus("Http status " + response.status.h)
        val contentType = response.a().f("Content-Type")
        if (contentType == null || !contentType.startsWith("application/json")) {
            return UnknownStatus("Wrong Content-Type")
        }
        return try {
            val text = ResponseBodies.m(response, Charsets.UTF_8) as String
            // The body is not parsed: its raw text is stored in OkResponse with every other field
            // empty or zero.
            OkResponse(null, null, null, null, 0L, 0, null, null, null, null, null, null, null, null, null, null, false, null, null, false, null, text, 8388607)
        } catch (e: JSONException) {
            UnknownStatus()
        }
    }

    /**
     * Posts the sessions array under "sessions" and parses the reply with ResponseParser variant
     * 17; exceptions propagate.
     */
    suspend fun updateSessions(lk: String, device_id: String, host: String?, sync_hash: String, sessions: JSONArray): ApiResult {
        val url = buildRequest(host, "/api/v1/session/update")
        val req = JSONObject()
        req.put("license_key", lk)
        req.put("device_id", device_id)
        req.put("sync_hash", sync_hash)
        req.put("sessions", sessions)
        return postJsonRequest(url, req, ResponseParser(this, 17.toByte()))
    }

    /**
     * Same as startSession, but any Exception gives NoResult.
     */
    suspend fun startSessionSafe(lk: String, device_id: String, host: String?, sync_hash: String, session_data: JSONObject): ApiResult {
        return try {
            startSession(lk, device_id, host, sync_hash, session_data)
        } catch (e: Exception) {
            NoResult
        }
    }

    /**
     * Posts the stop with end_time sent as given, and parses the reply with ResponseParser variant
     * 19; exceptions propagate.
     */
    suspend fun stopSession(
        licenseKey: String,
        deviceId: String,
        host: String?,
        syncHash: String,
        session_id: String,
        end_time: Long
    ): ApiResult
    {
        val url = buildRequest(host, "/api/v1/session/stop")
        val req = JSONObject()
        req.put("license_key", licenseKey)
        req.put("device_id", deviceId)
        req.put("sync_hash", syncHash)
        req.put("session_id", session_id)
        req.put("end_time", end_time)
        return postJsonRequest(url, req, ResponseParser(this, 19.toByte()))
    }

    /**
     * Same as updateSessions, but any Exception gives NoResult.
     */
    suspend fun updateSessionsSafe(lk: String, device_id: String, host: String?, sync_hash: String, sessions: JSONArray): ApiResult {
        return try {
            updateSessions(lk, device_id, host, sync_hash, sessions)
        } catch (e: Exception) {
            NoResult
        }
    }

    /**
     * Activation sends the description and ndi flag and no hash or counter. An empty description
     * is left out.
     */
    suspend fun activate(licenseKey: String, deviceId: String, host: String?, description: String, ndi: Boolean): ApiResult {
        return try {
            val url = buildRequest(host, "/api/v1/activate")
            sendLicenseRequest(url, licenseKey, deviceId, description = description, ndi = ndi)
        } catch (e: Exception) {
            NoResult
        }
    }

    /**
     * Deactivation sends the security hash only, and an empty hash is left out.
     */
    suspend fun deactivate(licenseKey: String, deviceId: String, host: String?, securityHash: String): ApiResult {
        return try {
            val url = buildRequest(host, "/api/v1/deactivate")
            sendLicenseRequest(url, licenseKey, deviceId, securityHash = securityHash)
        } catch (e: Exception) {
            NoResult
        }
    }

    /**
     * Needs the kind built by the (kind) constructor with a byte other than 26, whose state holds
     * the two AxisTracker instances.
     */
    fun clampVelocity(maximumVelocity: Long): Long {
        val tracker = this.state as sy
        // Both components of maximumVelocity must be positive. A zero or negative axis is reported
        // through ArgumentRequirements.b before clamping.
        if (!(PackedVelocity.b(maximumVelocity) > 0.0f) || !(PackedVelocity.c(maximumVelocity) > 0.0f)) {
            ArgumentRequirements.b("maximumVelocity should be a positive value. You specified=" + PackedVelocity.g(maximumVelocity))
        }
        // Each axis tracker works on its own component of the maximum, and the two results are
        // packed back into one Long.
        return UrlAndVelocitySteps.c((tracker.b as AxisTracker).c(PackedVelocity.b(maximumVelocity)), (tracker.c as AxisTracker).c(PackedVelocity.c(maximumVelocity)))
    }

    /**
     * Same as stopSession, but any Exception gives NoResult.
     */
    suspend fun stopSessionSafe(lk: String, device_id: String, host: String?, sync_hash: String, session_id: String, end_time: Long): ApiResult {
        return try {
            stopSession(lk, device_id, host, sync_hash, session_id, end_time)
        } catch (e: Exception) {
            NoResult
        }
    }

    /**
     * Only a thrown exception triggers the retry; an UnknownStatus reply from the custom host is
     * returned as is.
     */
    suspend fun fetchAppInfo(host: String?): ApiResult {
        try {
            return fetchJsonResponse(buildAppInfoRequest(host))
        } catch (e: Exception) {
            // A custom host that fails is retried against the default one
            if (host == null || host.length == 0) {
                // With no custom host the default was already tried, so there is no second
                // attempt.
                return NoResult
            }
            return try {
                fetchJsonResponse(buildAppInfoRequest(null))
            } catch (e2: Exception) {
                NoResult
            }
        }
    }

    /**
     * Builds the HTTPS URL of the content JSON, splitting host and port as buildRequest does.
     */
    fun buildAppInfoRequest(host: String?): Url {
        val builder = URLBuilder()
        builder.d = URLProtocol.HTTPS
        // The default host is the app-info host setting; either may carry a port, as buildRequest's host does.
        val resolvedHost = if (host == null || host.length == 0) StreamerSettings.appInfoHost else host
        builder.a = resolvedHost.substringBefore(':')
        builder.e(resolvedHost.substringAfter(':', "0").toIntOrNull() ?: 0)
        UrlSteps.g(builder, "/broadcaster/content.json")
        // The "t" parameter is the current Unix time in seconds, so requests made in different
        // seconds have different URLs.
        val seconds = System.currentTimeMillis() / 1000L
        builder.parameters.append("t", seconds.toString())
        return builder.b()
    }

    /**
     * Needs a View as state, the kind-5 instance made for older API levels, and does nothing when
     * it is null.
     */
    fun focusView() {
        val view = this.state as View?
        if (view != null) {
            var target: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                // A view that is not a text editor and not in edit mode defers to whatever already
                // has focus in its window.
                target = view.rootView.findFocus()
            } else {
                // An editor, or a view in edit mode, takes focus itself and becomes the target.
                view.requestFocus()
                target = view
            }
            // With nothing focused, the window's content view is used.
            if (target == null) {
                target = view.rootView.findViewById<View>(android.R.id.content)
            }
            // The ViewTask is posted only when the target's window has focus, so it runs on the
            // view's message queue later, not now.
            if (target != null && target.hasWindowFocus()) {
                target.post(ViewTask(target, 20.toByte()))
            }
        }
    }

    /**
     * Looks the key up in the map held as state; a missing key calls ed2.r() and then returns
     * false.
     */
    fun getFlag(key: String): Boolean {
        return (this.state as Map<String?, Boolean>)[key] ?: run {
            ed2.r()
            false
        }
    }

    /**
     * Builds an encoder from the VideoTrackInfo in state. It returns null when the config or its
     * size is missing, or when codec creation fails.
     */
    fun createVideoEncoder(): VideoEncoder? {
        val config = this.state as VideoTrackInfo?
        var encoder: VideoEncoder? = null
        if (config == null) {
            Log.e("VideoEncoderBuilder", "Build failed: video config is null")
            return null
        }
        val size = config.videoSize
        if (size == null) {
            Log.e("VideoEncoderBuilder", "Build failed: video size is null")
            return null
        }
        val type = config.mimeType

        var codec: MediaCodec? = null
        try {
            // The format is created with the codec's own size and capabilities for this MIME type,
            // and all three are handed to VideoEncoder together.
            codec = MediaCodec.createEncoderByType(type)
            val capabilitiesForType = codec.codecInfo.getCapabilitiesForType(type)
            val createVideoFormat = MediaFormat.createVideoFormat(type, size.width, size.height)
            encoder = VideoEncoder(codec, createVideoFormat, capabilitiesForType)
        } catch (e: Exception) {
            // Only these three exception types are handled, by releasing any created codec and
            // logging. Any other exception is rethrown.
            if (e !is IllegalArgumentException && e !is IllegalStateException && e !is IOException) {
                throw e
            }
            codec?.release()
            Log.e("VideoEncoder", Log.getStackTraceString(e))
        }

        // The format keys are set after the encoder exists, so they reach the MediaFormat it
        // holds.
        if (encoder != null) {
            val frameRate = (this.state as VideoTrackInfo).frameRate
            encoder.format.setFloat("frame-rate", frameRate)
            encoder.format.setFloat("capture-rate", frameRate)
            encoder.format.setInteger("bitrate", (this.state as VideoTrackInfo).bitrate)
            val bitRateMode = (this.state as VideoTrackInfo).bitrateMode
            // A bitrate mode of -1 leaves the key unset.
            if (bitRateMode != -1) {
                encoder.format.setInteger("bitrate-mode", bitRateMode)
            }
            encoder.format.setInteger("i-frame-interval", (this.state as VideoTrackInfo).keyFrameInterval)
            val maxBFrames = (this.state as VideoTrackInfo).maxBFrames
            // "max-bframes" is only written on API 29 and later.
            if (Build.VERSION.SDK_INT >= 29) {
                encoder.format.setInteger("max-bframes", maxBFrames)
            }
            val profileLevel = (this.state as VideoTrackInfo).profileLevel
            if (profileLevel != null) {
                encoder.format.setInteger("profile", profileLevel.profile)
                encoder.format.setInteger("level", profileLevel.level)
            }
            encoder.options = (this.state as VideoTrackInfo).options
        }
        return encoder
    }

    /**
     * Posts the settings object under "settings" and parses the reply with ResponseParser variant
     * 16; exceptions propagate.
     */
    suspend fun backupSettings(
        lk: String,
        device_id: String,
        host: String?,
        sync_hash: String,
        settings: JSONObject
    ): ApiResult {
        val url = buildRequest(host, "/api/v1/settings/backup")
        val req = JSONObject()
        req.put("license_key", lk)
        req.put("device_id", device_id)
        req.put("sync_hash", sync_hash)
        req.put("settings", settings)
        return postJsonRequest(url, req, ResponseParser(this, 16.toByte()))
    }

    /**
     * Same as backupSettings, but any Exception gives NoResult.
     */
    suspend fun backupSettingsSafe(lk: String, device_id: String, host: String?, sync_hash: String, settings: JSONObject): ApiResult {
        return try {
            backupSettings(lk, device_id, host, sync_hash, settings)
        } catch (e: Exception) {
            NoResult
        }
    }

    /**
     * Runs block in a snapshot whose reads are reported to the manager for channel. When a
     * single-channel manager meets a second channel, it is first promoted to one that tracks both.
     */
    @OptIn(ExperimentalComposeApi::class)
    fun runAndWatch(channel: SendChannel<Set<Any>>, block: zg1): Any? {
        // A null state means the manager was disposed. StateChecks.b reports it before any cast.
        if (this.state == null) {
            StateChecks.b("Called runAndWatch on a manager that has been disposed of")
        }
        // No promotion happens when the manager is not a g94, has no channel yet, or already uses
        // this channel.
        val manager = this.state as cc4?
        if (manager is g94) {
            val current = manager.m
            if (current != null && !current.equals(channel)) {
                // Every subscription the old manager held is re-added to the promoted one, paired
                // with the old channel, before the old one is released.
                val promoted = zo2()
                val previousChannel = manager.m
                if (previousChannel == null) {
                    StateChecks.b("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val others = manager.k
                val subscriptions = promoted.j
                if (others == null) {
                    // A null set means the manager held a single subscription, in i.
                    subscriptions.add(wo2(manager.i!!, previousChannel))
                } else {
                    // Walks the occupied slots of the set's metadata groups
                    val elements = others.b
                    val metadata = others.a
                    // A group whose eight metadata bytes are all free is skipped whole; inside a
                    // group, a byte below 128 marks a filled slot whose element sits at index * 8
                    // + offset.
                    val emptyGroup = -0x7f7f7f7f7f7f7f80L
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            if (((slot.inv() shl 7) and slot and emptyGroup) != emptyGroup) {
                                // Before the last index (index - lastIndex) is negative, so count
                                // is 8. At the last index it is 0, its inverse is -1, -1 ushr 31
                                // gives 1 and count is 7, and the walk then stops.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        subscriptions.add(wo2(elements[(index shl 3) + offset], previousChannel))
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }

                // The promoted manager is set up, the old one is shut down, and only then does
                // state point at the new one.
                promoted.f()
                manager.g()
                this.state = promoted
            }
        }

        val active = this.state as cc4
        // The observer is made before the snapshot, since Snapshot.takeSnapshot takes it as the
        // read observer for everything block reads.
        val observer = active.t(channel)
        val snapshot = Snapshot.takeSnapshot(observer)
        active.d(channel)
        val result: Any?
        try {
            // Leave runs even if block throws, then dispose; the order is required because a
            // snapshot must be left before it is disposed.
            val previous = snapshot.unsafeEnter()
            try {
                result = block()
            } finally {
                snapshot.unsafeLeave(previous)
            }
        } finally {
            snapshot.dispose()
        }
        // Runs only when block returns normally; a thrown exception skips it.
        active.f()
        return result
    }

    /**
     * Posts device info and config and parses the reply with ResponseParser variant 21; exceptions
     * propagate.
     */
    suspend fun startRemote(licenseKey: String, deviceId: String, host: String?, syncHash: String, device_info: JSONObject, config: JSONObject): ApiResult {
        val url = buildRequest(host, "/api/v1/remote/start")
        val req = JSONObject()
        req.put("license_key", licenseKey)
        req.put("device_id", deviceId)
        req.put("sync_hash", syncHash)
        req.put("device_info", device_info)
        req.put("config", config)
        return postJsonRequest(url, req, ResponseParser(this, 21.toByte()))
    }

    /**
     * Needs a View as state; hides the soft keyboard for the view's window with no flags, and a
     * null view does nothing.
     */
    fun hideKeyboard() {
        val view = this.state as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /** Installs the splash screen (kind 7, the state is the activity). */
    open fun install() {
        applySplashTheme()
    }

    /**
     * Needs the LauncherActivity as state and resolves splash attributes from its current theme.
     */
    fun applySplashTheme() {
        // One TypedValue is reused for each lookup, so each resourceId is read right after the
        // resolve that filled it.
        val typedValue = TypedValue()
        val activity = this.state as LauncherActivity
        val theme = activity.theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)
        // The animated icon is handed to ThemeDrawables only when the attribute resolves.
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            ThemeDrawables.A(activity, typedValue.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)
        // The post-splash theme is applied only when the attribute resolves to a non-zero
        // resource.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val resourceId = typedValue.resourceId
            if (resourceId != 0) {
                activity.setTheme(resourceId)
            }
        }
    }

    /**
     * Stops remote mode, with the reply read by BasicResponseParser variant 0; any Exception gives
     * NoResult.
     */
    suspend fun stopRemote(licenseKey: String, deviceId: String, host: String?, syncHash: String): ApiResult {
        return try {
            val url = buildRequest(host, "/api/v1/remote/stop")
            val req = JSONObject()
            req.put("license_key", licenseKey)
            req.put("device_id", deviceId)
            req.put("sync_hash", syncHash)
            postJsonRequest(url, req, BasicResponseParser(this, 0.toByte()))
        } catch (e: Exception) {
            NoResult
        }
    }

    /**
     * Same as startRemote, but any Exception gives NoResult.
     */
    suspend fun startRemoteSafe(licenseKey: String, deviceId: String, host: String?, syncHash: String, device_info: JSONObject, config: JSONObject): ApiResult {
        return try {
            startRemote(licenseKey, deviceId, host, syncHash, device_info, config)
        } catch (e: Exception) {
            NoResult
        }
    }

    /**
     * Sends every hash as given. Inside this method, the state parameter is this String and hides
     * the class property.
     */
    suspend fun syncRemote(
        lk: String, device_id: String, host: String?, sync_hash: String,
        enc_hash: String, display_hash: String, conn_hash: String, tb_hash: String,
        overlay_hash: String, widget_hash: String, actions_hash: String,
        stun_hash: String, status_hash: String, state: String
    ): ApiResult {
        val url = buildRequest(host, "/api/v1/remote/sync")
        val req = JSONObject()
        req.put("license_key", lk)
        req.put("device_id", device_id)
        req.put("sync_hash", sync_hash)
        req.put("enc_hash", enc_hash)
        req.put("display_hash", display_hash)
        req.put("conn_hash", conn_hash)
        req.put("tb_hash", tb_hash)
        req.put("overlay_hash", overlay_hash)
        req.put("widget_hash", widget_hash)
        req.put("actions_hash", actions_hash)
        req.put("stun_hash", stun_hash)
        req.put("status_hash", status_hash)
        // A non-empty state must be valid JSON; otherwise the JSONObject constructor throws before
        // any request is sent.
        if (state.isNotEmpty()) req.put("state", JSONObject(state))
        return postJsonRequest(url, req, ResponseParser(this, 18.toByte()))
    }

    /**
     * Same as syncRemote, so invalid state JSON also ends in NoResult here.
     */
    suspend fun syncRemoteSafe(
        lk: String,
        device_id: String,
        host: String?,
        sync_hash: String,
        enc_hash: String,
        display_hash: String,
        conn_hash: String,
        tb_hash: String,
        overlay_hash: String,
        widget_hash: String,
        actions_hash: String,
        stun_hash: String,
        status_hash: String,
        state: String
    ): ApiResult {
        return try {
            syncRemote(lk, device_id, host, sync_hash, enc_hash, display_hash, conn_hash, tb_hash, overlay_hash, widget_hash, actions_hash, stun_hash, status_hash, state)
        } catch (e: Exception) {
            NoResult
        }
    }

    /**
     * Shared reply helpers with no instance state; the four wrapper functions only forward to the
     * functions below.
     */
    companion object {
        /** parseError under the name the response parsers call it by. */
        @JvmStatic
        fun parseStatusResponse(status: String, json: JSONObject): ApiResult = parseError(status, json)

        /** parseError under the name the licence parser calls it by. */
        @JvmStatic
        fun errorResult(status: String, json: JSONObject): ApiResult = parseError(status, json)

        /** getStringOrNull under the name the licence parser calls it by. */
        @JvmStatic
        fun optStringOrNull(key: String, obj: JSONObject): String? = getStringOrNull(key, obj)

        /** parseSyncResult under the name the response parsers call it by. */
        @JvmStatic
        fun parseSettings(response: JSONObject, data: JSONObject?, extra: JSONObject?, items: JSONArray?): OkResponse =
            parseSyncResult(response, data, extra, items)

        /**
         * Any status other than "error", including "" from a missing field, gives
         * UnknownStatus("Unknown status").
         */
        @JvmStatic
        fun parseError(status: String, json: JSONObject): ApiResult {
            // The message defaults to "" through optString; h21.e() is called only when it is
            // non-empty, and ApiError is returned either way.
            if (status == "error") {
                val message = json.optString("message")
                if (message.length > 0) {
                    h21.e()
                }
                return ApiError(message)
            }
            return UnknownStatus("Unknown status")
        }

        @JvmStatic
        fun getStringOrNull(key: String, obj: JSONObject): String? {
            // isNull is true both for a missing key and for JSON null. Other values go through
            // getString, which turns numbers and booleans into their text.
            return if (obj.isNull(key)) null else obj.getString(key)
        }

        /**
         * Reads the sync fields of a reply into an OkResponse and leaves the remaining fields
         * empty.
         */
        @JvmStatic
        fun parseSyncResult(response: JSONObject, data: JSONObject?, extra: JSONObject?, items: JSONArray?): OkResponse {
            // Missing string fields become "", a missing interval 0 and a missing show-log flag
            // false; only host and appinfo_host can come back null.
            val syncHash = response.optString("sync_hash")
            val interval = response.optInt("interval")
            val host = getStringOrNull("host", response)
            val appInfoHost = getStringOrNull("appinfo_host", response)
            val encHash = response.optString("enc_hash")
            val displayHash = response.optString("display_hash")
            val connHash = response.optString("conn_hash")
            val tbHash = response.optString("tb_hash")
            val overlayHash = response.optString("overlay_hash")
            val widgetHash = response.optString("widget_hash")
            val actionsHash = response.optString("actions_hash")
            val deviceComment = response.optString("device_comment")
            val showLog = response.optBoolean("device_show_log")
            // A null data, extra or items is replaced by an empty JSON value, so OkResponse always
            // receives non-null ones.
            val dataOrEmpty = data ?: JSONObject()
            val extraOrEmpty = extra ?: JSONObject()
            val itemsOrEmpty = items ?: JSONArray()
            return OkResponse(null, null, syncHash, dataOrEmpty, 0L, interval, null, host, encHash, displayHash, connHash, tbHash, overlayHash, widgetHash, actionsHash, deviceComment, showLog, extraOrEmpty, itemsOrEmpty, false, appInfoHost, null, 10584147)
        }
    }
}
