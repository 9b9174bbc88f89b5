package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.util.StringValues
import io.ktor.util.StringValuesBuilder
import org.json.JSONObject

// The roles of ApiClient that are views, keyboard and response parts; ApiClient.kt imports these under the
// shrunk names it calls them by.

/** The soft keyboard controller of API 30 and above; j is the view whose window it works on. */
class KeyboardControllerApi30(@JvmField val target: Any?, @JvmField val kind: Byte) {
    @JvmField
    var j: View? = null
}

/**
 * A task posted to a view. Kind 20 shows the soft keyboard for the view (the target) once its window has focus.
 * Kind 17 is the settling task of a side sheet's tracker (the target); the tracker does not keep it, so it is
 * never posted and has nothing to do.
 */
class ViewTask(@JvmField val target: Any?, @JvmField val kind: Byte) : Runnable {
    override fun run() {
        when (kind.toInt()) {
            20 -> {
                val view = target as View
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
            }
            else -> {}
        }
    }
}

/** The drawables of a theme's attributes. */
object ThemeDrawables {
    @JvmStatic
    fun A(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}

/** The URL steps of UrlSteps that ApiClient calls under a second name, and the packing of a velocity. */
object UrlAndVelocitySteps {
    @JvmStatic
    fun g(encoded: StringValuesBuilder): StringValues = UrlSteps.g(encoded)

    @JvmStatic
    fun n(builder: URLBuilder, url: Url): URLBuilder = UrlSteps.n(builder, url)

    /** A velocity of x and y pixels per second, packed as PackedVelocity reads it. */
    @JvmStatic
    fun c(x: Float, y: Float): Long = PackedVelocity.pack(x, y)
}

/**
 * The parser of the remote-stop (kind 0) and settings-restore (kind 1) answers. "ok" gives the sync fields; a
 * restore's also carry the "settings" object the backup sent. Any other status goes to parseStatusResponse.
 */
class BasicResponseParser(@JvmField val client: ApiClient?, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        val status = first as String
        val response = second as JSONObject
        if (status != "ok") return ApiClient.parseStatusResponse(status, response)
        return when (kind.toInt()) {
            1 -> ApiClient.parseSettings(response, response.optJSONObject("settings"), null, null)
            else -> ApiClient.parseSettings(response, null, null, null)
        }
    }
}

/** A growable list of longs: a holds the items (and spare room), b counts them. */
class LongArrayList @JvmOverloads constructor(capacity: Int = 16) {
    @JvmField
    var a: LongArray = LongArray(capacity)

    @JvmField
    var b: Int = 0
}
