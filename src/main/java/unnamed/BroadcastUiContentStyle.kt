// Part of the BroadcastUiHelpers holder: BackgroundColorBox, the list row slot LayoutContentLambda draws, handing on to
// the served material3 ProvideContentColorTextStyle (providedTextStyle in BroadcastUiHelpers.kt is its merged copy,
// whose restart block lives in a file that can't compile before it).
@file:JvmName("BroadcastUiHelpers")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.material3.tokens.TypographyKeyTokens
import androidx.compose.runtime.Composer
import unnamed.broadcastuihelpers.ContentStyles
import unnamed.broadcastuihelpers.TypographyLocals

/**
 * content with color as its content colour and the theme's text style for token; as in providedTextStyle, only the
 * change bits of color (0xe) and content (0x380) are handed on.
 */
fun BackgroundColorBox(color: Long, token: TypographyKeyTokens, content: Function2<*, *, *>, composer: Composer, changed: Int) =
    ContentStyles.provideContentColorTextStyle(
        color, TypographyLocals.fromToken(token, composer), content, composer, changed and 0x38e
    )
