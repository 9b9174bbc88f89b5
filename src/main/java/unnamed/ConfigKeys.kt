// The encoder's layer setting in the settings store.
package unnamed

object ConfigKeys {
    /** Encode two layers (a full and a reduced stream) where the encoder options apply. */
    val dualLayer = BooleanPref("dual_layer", false)
}
