// Served holders under the names UiHelpers.kt calls them: a plain mutable holder and a composable content block.
package unnamed.uihelpers

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Ref

/** The holder's value: a Ref.ObjectRef keeps it in element. */
var <T> Ref.ObjectRef<T>.value: T
    get() = element
    set(value) {
        element = value
    }

/** Composable content, called with the composer and its changed flags. */
typealias ComposableContent = (Composer, Int) -> Unit

/** The pause hint toggle, under the name the settings export writes it with ("pause_notification"). */
internal val unnamed.PreviewOverlayPrefs.pauseNotification: unnamed.BooleanPref get() = showPauseHint
