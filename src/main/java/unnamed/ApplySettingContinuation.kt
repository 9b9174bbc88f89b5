/*
 * Routes a JSON settings object to a StreamerService according to a numeric type. 0 passes the
 * whole object to applySettings. 1, 2 and 3 read one value each: exposure, mute or gain. Any other
 * value, including negatives, rebuilds the per-mode web layer id lists.
 */
package unnamed

import com.dorsara.streamer.StreamerService
import unnamed.LoggerHolder as Logging
import unnamed.streamerservice.*

import org.json.JSONObject

// type selects which value of params is applied to the service; any type above 3 applies layer visibility.
suspend fun applySetting(
    service: StreamerService,
    params: JSONObject,
    type: Byte,
) {
    when (type.toInt()) {
        2 -> {
            // optBoolean returns false when "mute" is missing, so a payload without the key counts
            // as a request to unmute.
            val mute = params.optBoolean("mute")
            Logging.logger.debug()
            service.streamerState.run {
                // In STANDBY or PAUSED mode the request is ignored and muted keeps its value.
                if (value.mode != StreamerMode.STANDBY && value.mode != StreamerMode.PAUSED) {
                    // Toggle only when the current mute state differs from the requested one.
                    if (mute) {
                        if (!value.muted) {
                            service.toggleMute()
                        }
                    } else if (value.muted) {
                        service.toggleMute()
                    }
                }
            }
        }
        3 -> {
            // optDouble gives NaN when "gain" is missing or not numeric, and that value reaches
            // setGain unchanged.
            val gain = params.optDouble("gain")
            service.setGain(gain)
        }
        1 -> {
            val exposureCompensation =
                params.optDouble("exposure_compensation").toFloat()
            service.setExposureCompensation(exposureCompensation)
        }
        0 -> {
            service.applySettings(params)
        }
        else -> {
            val map = Utils.parseLayerVisibility(params)
            service.streamerState.run {
                map.toString()
                Logging.logger.debug()
                for ((key, value) in map) {
                    // Each mode's stored id list is replaced, not merged, with web layers whose
                    // uuid is among that mode's values.
                    service.layerIdsByMode[key] = mp.t0(
                        service.webLayerBox.query(ArrayCondition(WebLayerColumns.uuid, value.toTypedArray(), 2))
                            .build()
                            .h(5)
                    )
                }
                // Only the current mode is redrawn.
                if (map.containsKey(value.mode)) {
                    service.updateLayers(value.mode)
                }
            }
        }
    }
}
