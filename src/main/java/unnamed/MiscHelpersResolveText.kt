// Part of the MiscHelpersKt holder: resolveText, the text of a status or label as the layer preview shows it
// (LayerPreviewLambda), which is the message text getErrorMessage gives.
@file:JvmName("MiscHelpersKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.runtime.Composer

fun resolveText(message: ProfileEntry?, talkback: Boolean, composer: Composer, changed: Int, defaults: Int): String =
    getErrorMessage(message, talkback, composer, changed, defaults)
