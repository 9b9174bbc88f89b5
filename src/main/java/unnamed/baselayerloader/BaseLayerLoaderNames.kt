// Names BaseLayerLoader.kt calls, each handing on to StreamerUtils2's settings export; BaseLayerLoader.kt imports each by name.
package unnamed.baselayerloader

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import unnamed.StreamerUtils2

/** Holder of the settings export under the name the layer loader calls it. */
object ClipSizeUtils {
    /** The app's settings as one JSON (encoders, display, connections, layers); [cameras] feed the video section. */
    suspend fun buildConfig(scope: CoroutineScope, cameras: List<*>): JSONObject = StreamerUtils2.buildConfigJson(scope, cameras)
}
