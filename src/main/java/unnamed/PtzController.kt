// The NTK PTZ control of an NDI connection: the receiver's PTZ XML gives the zoom speed, and while it is nonzero the
// service calls updateVideo every 500 ms to zoom one step in that direction.
package unnamed

import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

class PtzController(private val zoomStep: (Double) -> Unit) {
    /** Parses the PTZ messages; null where the platform gives no parser. Entity expansion is off. */
    val documentBuilder: DocumentBuilder? = try {
        DocumentBuilderFactory.newInstance().apply { isExpandEntityReferences = false }.newDocumentBuilder()
    } catch (e: ParserConfigurationException) {
        null
    }

    /** The last zoom speed received; negative zooms out, 0 stops. */
    var zoomSpeed: Double = 0.0

    fun updateVideo() {
        if (zoomSpeed != 0.0) zoomStep(zoomSpeed)
    }
}
