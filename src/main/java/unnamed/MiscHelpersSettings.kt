// Part of the MiscHelpersKt holder: ContentBox, the titled section the camera settings screen calls, handing on to SettingsListRows.contentBox.
@file:JvmName("MiscHelpersKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A titled section (a null title shows only the content); a null modifier is the plain Modifier. */
fun ContentBox(modifier: Modifier?, title: Function2<*, *, *>?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) {
    SettingsListRows.contentBox(modifier, title, content, composer)
}
