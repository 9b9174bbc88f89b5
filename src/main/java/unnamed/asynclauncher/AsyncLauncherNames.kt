// The served Composer's inserting under the shrunk name that MiscHelpersKt.kt and MiscHelpersMessageText.kt import.
package unnamed.asynclauncher

import androidx.compose.runtime.Composer

/** inserting: the composer is writing new slots, not updating old ones. */
val Composer.S: Boolean by Composer::inserting
