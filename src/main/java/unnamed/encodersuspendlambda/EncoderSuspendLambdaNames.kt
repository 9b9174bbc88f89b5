// Names EncoderSuspendLambda.kt uses, imported by name: the node whose color and size its effects animate (named by
// the members the effects read), the theme's indicator colors, and the composition-local, motion and animation steps,
// handing on to the served Compose (currentValueOf, material3's color tokens, Animatable.animateTo, snap,
// awaitCancellation) and to the motion scheme of BroadcastUiNames.
// Inferred from the bodies: the node is a text field's indicator line (a newer material3's indicator-line node): its
// colors come from the color scheme and the text selection colors, its color from (enabled, isError = false,
// focused), its line width is the focused width while focused and enabled and the unfocused one otherwise.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed.encodersuspendlambda

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.snap
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.FilledTextFieldTokens
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.awaitCancellation
import unnamed.StreamerUtils2
import unnamed.broadcastuihelpers.MotionLocals
import unnamed.broadcastuihelpers.MotionScheme
import unnamed.broadcastuihelpers.MotionToken

/** The indicator-line node whose color and width the effects animate, by the members the effects read. */
interface EncoderOwner : CompositionLocalConsumerModifierNode {
    /** The animated color, or null while the node animates none. */
    val colorState: Animatable<Color, AnimationVector4D>?

    /** Colors the node was given; null means the theme's defaults. */
    val customColors: ColorResolver?

    val enabled: Boolean

    /** Whether the field is focused. */
    val selected: Boolean

    /** The animated line width (Dp). */
    val sizeState: Animatable<Dp, AnimationVector1D>

    /** The line width while focused and enabled, and otherwise (Dp values). */
    val selectedSize: Float
    val defaultSize: Float
}

/** Colors by state: the packed Color for enabled, error (the effects pass false) and focused (the node's selected). */
interface ColorResolver {
    fun resolveColor(enabled: Boolean, isError: Boolean, focused: Boolean): Long
}

/** The theme's text-field colors: the color scheme's indicator colors (the selection colors don't color the line). */
object OperatorChain {
    @JvmStatic
    fun create(scheme: ColorScheme, selectionColors: TextSelectionColors): ColorResolver = object : ColorResolver {
        override fun resolveColor(enabled: Boolean, isError: Boolean, focused: Boolean): Long {
            // material3's indicator color: disabled, then error, then focused, else the unfocused color.
            val color = when {
                !enabled -> scheme.fromToken(FilledTextFieldTokens.DisabledActiveIndicatorColor)
                    .copy(alpha = FilledTextFieldTokens.DisabledActiveIndicatorOpacity)
                isError -> scheme.fromToken(FilledTextFieldTokens.ErrorActiveIndicatorColor)
                focused -> scheme.fromToken(FilledTextFieldTokens.FocusActiveIndicatorColor)
                else -> scheme.fromToken(FilledTextFieldTokens.ActiveIndicatorColor)
            }
            return color.value.toLong()
        }
    }
}

/** The color scheme local (material3's LocalColorScheme). */
object PaletteLocal {
    @JvmField
    val current: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
}

/** The text selection colors local (foundation's LocalTextSelectionColors). */
object ToneLocal {
    @JvmField
    val current: ProvidableCompositionLocal<TextSelectionColors> = LocalTextSelectionColors
}

/** A composition local's value at a node (the served currentValueOf). */
object ClipSizeUtils {
    @JvmStatic
    fun <T> lookup(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}

/** The motion scheme local (BroadcastUiNames' MotionLocals.motionScheme). */
object MotionLocal {
    @JvmField
    val current: ProvidableCompositionLocal<MotionScheme> = MotionLocals.motionScheme
}

/** The scheme's spec for a motion token (BroadcastUiHelpers' specFor, which Kotlin reaches at the top level). */
object BroadcastUiHelpers {
    @JvmStatic
    fun specFor(scheme: MotionScheme, token: MotionToken) = unnamed.specFor(scheme, token)
}

/** The spec that jumps to the target at once (snap()), which a disabled node gets. */
fun StreamerUtils2.Companion.instantSpec(): AnimationSpec<Float> = snap()

/**
 * Animatable.animateTo(target, spec) as the decompiled code calls it with its default mask: bits 4 and 8 of mask
 * leave the initial velocity and the end block at their defaults (the effects pass 12 and a null block).
 */
object StateHolder2 {
    @JvmStatic
    suspend fun startFlow(holder: Animatable<*, *>, target: Any?, spec: AnimationSpec<*>, block: ((Animatable<*, *>) -> Unit)?, mask: Int): AnimationResult<*, *> {
        val animatable = holder as Animatable<Any?, AnimationVector>
        return if (mask and 8 != 0 || block == null) {
            animatable.animateTo(target, spec as AnimationSpec<Any?>)
        } else {
            animatable.animateTo(target, spec as AnimationSpec<Any?>, block = block as (Animatable<Any?, AnimationVector>.() -> Unit))
        }
    }
}

/** A Color from its packed value (the boxed Color the color animation targets). */
fun ColorHolder(packed: Long): Color = Color(packed.toULong())

/** Suspends until the node's coroutine is cancelled (awaitCancellation). */
suspend fun EncoderOwner.suspendIndefinitely(): Nothing = awaitCancellation()
