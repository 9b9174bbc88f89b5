// material3's switch colours under the names MiscHelpersKt.default (a copy of SwitchDefaults.colors()) calls them:
// the ColorScheme's cached SwitchColors, the SwitchTokens it reads and the Color steps it takes.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed.mischelpers

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.SwitchTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.materialize
import kotlin.math.roundToInt

typealias cr4 = SwitchColors

private fun color(bits: Long) = Color(bits.toULong())

/** SwitchColors(...) from the sixteen colours as their packed bits, in the constructor's order. */
fun cr4(
    checkedThumb: Long, checkedTrack: Long, checkedBorder: Long, checkedIcon: Long,
    uncheckedThumb: Long, uncheckedTrack: Long, uncheckedBorder: Long, uncheckedIcon: Long,
    disabledCheckedThumb: Long, disabledCheckedTrack: Long, disabledCheckedBorder: Long, disabledCheckedIcon: Long,
    disabledUncheckedThumb: Long, disabledUncheckedTrack: Long, disabledUncheckedBorder: Long, disabledUncheckedIcon: Long
): SwitchColors = SwitchColors(
    color(checkedThumb), color(checkedTrack), color(checkedBorder), color(checkedIcon),
    color(uncheckedThumb), color(uncheckedTrack), color(uncheckedBorder), color(uncheckedIcon),
    color(disabledCheckedThumb), color(disabledCheckedTrack), color(disabledCheckedBorder), color(disabledCheckedIcon),
    color(disabledUncheckedThumb), color(disabledUncheckedTrack), color(disabledUncheckedBorder), color(disabledUncheckedIcon)
)

/** The SwitchColors a ColorScheme keeps once SwitchDefaults.colors() has built them. */
var ColorScheme.h0: SwitchColors?
    get() = defaultSwitchColorsCached
    set(value) {
        defaultSwitchColorsCached = value
    }

/** ColorScheme.surface as its packed bits. */
val ColorScheme.p: Long
    get() = surface.value.toLong()

/** a: LocalColorScheme; d: the scheme's colour for a colour token, as its packed bits. */
object ra0 {
    @JvmField
    val a: CompositionLocal<ColorScheme> = LocalColorScheme

    @JvmStatic
    fun d(scheme: ColorScheme, token: ColorSchemeKeyTokens): Long = scheme.fromToken(token).value.toLong()
}

/** SwitchTokens (the colour tokens and opacities SwitchDefaults.colors reads) and MathKt.roundToInt(Float) (G). */
object gk2 {
    @JvmField val E0: ColorSchemeKeyTokens = SwitchTokens.SelectedHandleColor
    @JvmField val G0: ColorSchemeKeyTokens = SwitchTokens.SelectedIconColor
    @JvmField val H0: ColorSchemeKeyTokens = SwitchTokens.SelectedTrackColor
    @JvmField val N0: ColorSchemeKeyTokens = SwitchTokens.UnselectedFocusTrackOutlineColor
    @JvmField val O0: ColorSchemeKeyTokens = SwitchTokens.UnselectedHandleColor
    @JvmField val Q0: ColorSchemeKeyTokens = SwitchTokens.UnselectedIconColor
    @JvmField val R0: ColorSchemeKeyTokens = SwitchTokens.UnselectedTrackColor
    @JvmField val q0: ColorSchemeKeyTokens = SwitchTokens.DisabledSelectedHandleColor
    @JvmField val r0: Float = SwitchTokens.DisabledSelectedHandleOpacity
    @JvmField val s0: ColorSchemeKeyTokens = SwitchTokens.DisabledSelectedIconColor
    @JvmField val t0: Float = SwitchTokens.DisabledSelectedIconOpacity
    @JvmField val u0: ColorSchemeKeyTokens = SwitchTokens.DisabledSelectedTrackColor
    @JvmField val v0: Float = SwitchTokens.DisabledTrackOpacity
    @JvmField val w0: ColorSchemeKeyTokens = SwitchTokens.DisabledUnselectedHandleColor
    @JvmField val x0: Float = SwitchTokens.DisabledUnselectedHandleOpacity
    @JvmField val y0: ColorSchemeKeyTokens = SwitchTokens.DisabledUnselectedIconColor
    @JvmField val z0: Float = SwitchTokens.DisabledUnselectedIconOpacity
    @JvmField val A0: ColorSchemeKeyTokens = SwitchTokens.DisabledUnselectedTrackColor
    @JvmField val B0: ColorSchemeKeyTokens = SwitchTokens.DisabledUnselectedTrackOutlineColor

    @JvmStatic
    fun G(value: Float): Int = value.roundToInt()
}

/** r: color.compositeOver(background); D: composer.materialize(modifier). Colours as their packed bits. */
object kb5 {
    @JvmStatic
    fun r(color: Long, background: Long): Long = color(color).compositeOver(color(background)).value.toLong()

    @JvmStatic
    fun D(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** AppCompatResources.getDrawable(context, resId): the drawable of a resource id, vector drawables included. */
    @JvmStatic
    fun A(context: android.content.Context, resId: Int): android.graphics.drawable.Drawable? =
        androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId)
}
