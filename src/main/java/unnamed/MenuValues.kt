// Holder of material3's menu dimensions that the Java copies read as plain dp floats, handing on to MenuDefaults.
@file:JvmName("MenuValues")

package unnamed

/** The menu's tonal elevation in dp (material3 MenuDefaults.TonalElevation). */
fun menuTonalElevation(): Float = androidx.compose.material3.MenuDefaults.TonalElevation.value
