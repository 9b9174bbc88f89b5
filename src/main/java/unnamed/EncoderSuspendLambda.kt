/*
 * Suspend routines that pass a target colour or size for an EncoderOwner to StateHolder2.startFlow
 * together with a motion spec, plus one routine that suspends indefinitely. An enabled owner gets
 * a spec looked up from the motion scheme in the composition locals. A disabled owner gets
 * StreamerUtils2.instantSpec() instead.
 */
package unnamed

import androidx.compose.foundation.text.selection.TextSelectionColors as ToneSet
import androidx.compose.material3.ColorScheme as Palette
import androidx.compose.ui.unit.Dp as DimensionHolder
import unnamed.broadcastuihelpers.MotionScheme as MotionProfile
import unnamed.broadcastuihelpers.MotionToken as MotionSpeed
import unnamed.encodersuspendlambda.BroadcastUiHelpers
import unnamed.encodersuspendlambda.ClipSizeUtils
import unnamed.encodersuspendlambda.ColorHolder
import unnamed.encodersuspendlambda.EncoderOwner
import unnamed.encodersuspendlambda.MotionLocal
import unnamed.encodersuspendlambda.OperatorChain
import unnamed.encodersuspendlambda.PaletteLocal
import unnamed.encodersuspendlambda.StateHolder2
import unnamed.encodersuspendlambda.ToneLocal
import unnamed.encodersuspendlambda.instantSpec
import unnamed.encodersuspendlambda.suspendIndefinitely

/**
 * Does nothing when the owner has no colorState. The colour comes from the owner's customColors,
 * or from an OperatorChain built from the current palette and text-selection colours. It is
 * resolved with enabled, false and selected.
 */
suspend fun startAudioEffects(owner: EncoderOwner) {
        val colorState = owner.colorState ?: return
        val audioSourceOperator = owner.customColors ?: OperatorChain.create(
            ClipSizeUtils.lookup(owner, PaletteLocal.current) as Palette,
            ClipSizeUtils.lookup(owner, ToneLocal.current) as ToneSet,
        )
        val colorValue = audioSourceOperator.resolveColor(owner.enabled, false, owner.selected)
        val target = ColorHolder(colorValue)
        val motionSpec = if (owner.enabled) BroadcastUiHelpers.specFor(ClipSizeUtils.lookup(owner, MotionLocal.current) as MotionProfile, MotionSpeed.FastEffects) else StreamerUtils2.instantSpec()
        val result = StateHolder2.startFlow(colorState, target, motionSpec, null, 12)
    }

suspend fun startVideoEffects(owner: EncoderOwner) {
        val sizeState = owner.sizeState
        // The selected size is used only when the owner is both selected and enabled; otherwise
        // defaultSize is used.
        val f = if (owner.selected && owner.enabled) owner.selectedSize else owner.defaultSize
        val target = DimensionHolder(f)
        val motionSpec = if (owner.enabled) BroadcastUiHelpers.specFor(ClipSizeUtils.lookup(owner, MotionLocal.current) as MotionProfile, MotionSpeed.FastSpatial) else StreamerUtils2.instantSpec()
        StateHolder2.startFlow(sizeState, target, motionSpec, null, 12)
    }

suspend fun suspendUntilResumed(owner: EncoderOwner) {
        owner.suspendIndefinitely()
    }
