// MiscHelpersKt.getErrorMessage, the name the Java screens call for a message's text: hands on to messageText.
@file:JvmName("MiscHelpersKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.runtime.Composer

/** The text of a message (a ProfileEntry) as the composition shows it; no message shows no text. */
fun getErrorMessage(message: ProfileEntry?, talkback: Boolean, composer: Composer, changed: Int, defaults: Int): String =
    if (message == null) "" else messageText(message, talkback, composer, changed, defaults) ?: ""
