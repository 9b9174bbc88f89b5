// The audio input gain's conversions: a linear amplitude factor to decibels (the inverse of
// StreamerActivity.onGainChanged, which sends 10^(dB/20)).
package unnamed

import kotlin.math.log10

object GainUtils {
    /** 1.0 gives 0 dB, 2.0 about +6 dB, 0.5 about -6 dB. */
    @JvmStatic
    fun toDecibels(gain: Float): Float = (20.0 * log10(gain.toDouble())).toFloat()
}
