// How the inclinometer maps the gravity sensor's axes onto the screen: which device axis is the screen's x and
// y (landscape: x from device y; upright: y from device y), which axis is z (dimensions), and each axis' sign.
// StreamerActivity sets it for the screen orientation before it registers the inclinometer.
package unnamed

class SensorConfig private constructor() {
    @JvmField var landscape: Boolean = false
    @JvmField var upright: Boolean = true
    @JvmField var dimensions: Int = 2
    @JvmField var xSign: Int = 1
    @JvmField var ySign: Int = 1
    @JvmField var zSign: Int = -1
    @JvmField var portrait: Boolean = true

    /** The gravity vector [values] in screen axes. */
    fun remap(values: FloatArray): FloatArray = floatArrayOf(
        values[if (landscape) 1 else 0] * xSign,
        values[if (upright) 1 else 0] * ySign,
        values[dimensions] * zSign,
    )

    companion object {
        private var instance: SensorConfig? = null

        /** The shared configuration, made on first use. */
        @JvmStatic
        fun getInstance(): SensorConfig = instance ?: SensorConfig().also { instance = it }
    }
}
