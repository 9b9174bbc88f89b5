// Whether a camera supports the manual controls, with the capture settings it starts from.
package unnamed

data class CameraSupport(@JvmField val supported: Boolean, @JvmField val settings: ColorCorrectionSettings)
