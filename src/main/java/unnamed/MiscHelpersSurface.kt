// Part of the MiscHelpersKt holder: ThemedSurface, the button ComposeLambda kind 0 draws, handing on to IconButtons.button.
@file:JvmName("MiscHelpersKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Inferred plainest form (its one caller gives only a modifier and a click action): an icon button with the close
 * icon that runs onClick; a null modifier is the plain Modifier.
 */
fun ThemedSurface(modifier: Modifier?, onClick: CacheSettings, composer: Composer, changed: Int, defaults: Int) {
    IconButtons.button(onClick, modifier, true, null, null, Checks.closeIcon, composer, 0, if (modifier == null) 0x1C or 2 else 0x1C)
}
