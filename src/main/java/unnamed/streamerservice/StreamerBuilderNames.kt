// Names StreamerService.buildStreamer and routeBluetoothAudio use for functions the project has under another form.
package unnamed.streamerservice

import unnamed.AudioRouteCoroutine
import unnamed.BaseStreamerService
import unnamed.BitrateModeTable
import unnamed.CameraInfo
import unnamed.CameraInfo2
import unnamed.SettingsDataStore

/** The stored frame rate for the camera found by CameraConfig.findCamera (its frame-rate ranges); 30 without one. */
suspend fun BitrateModeTable.resolveFrameRate(scope: SettingsDataStore, camera: CameraInfo?): Int =
    if (camera == null) 30 else resolveFrameRate(scope, CameraInfo2(camera.fpsRanges))

/** Queues one of the service's suspend actions on its event channel. */
fun BaseStreamerService.launch(task: AudioRouteCoroutine) = enqueue(task as Function1<Any?, Any?>)

// The overlay text layers' setters under the short names applyOverlayMode calls.
fun com.dorsara.streamer.entity.ImageLayerConfig.id(value: Int) {
    id = value.toLong()
    type = 1
}

/** A text layer keeps its text (HTML) in url. */
fun com.dorsara.streamer.entity.ImageLayerConfig.text(value: String) {
    url = value
}

/** Horizontal position (0..1) of the layer's centre. */
fun com.dorsara.streamer.entity.ImageLayerConfig.left(value: Float) {
    displayPosX = value
}

/** Vertical position (0..1) of the layer's centre. */
fun com.dorsara.streamer.entity.ImageLayerConfig.height(value: Float) {
    displayPosY = value
}
