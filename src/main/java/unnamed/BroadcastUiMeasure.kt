// Part of the BroadcastUiHelpers holder: motionSpec and listItemHeight, moved here unchanged from BroadcastUiHelpers.kt, with the names the Java callers use (specFor, measureContentWidth) handing on to them.
@file:JvmName("BroadcastUiHelpers")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import unnamed.broadcastuihelpers.and
import unnamed.broadcastuihelpers.roundToPx
import unnamed.broadcastuihelpers.MeasureDensity
import unnamed.broadcastuihelpers.ConstraintsInfo
import unnamed.broadcastuihelpers.MotionToken
import unnamed.broadcastuihelpers.AnimationSpec
import unnamed.broadcastuihelpers.MotionScheme
import unnamed.broadcastuihelpers.Branches
import unnamed.broadcastuihelpers.Tokens

/**
 * Maps by enum ordinal, so the declaration order of MotionToken must match these six cases. An
 * ordinal outside 0..5 goes to noMatch.
 */
fun motionSpec(scheme: MotionScheme, token: MotionToken): AnimationSpec =
    when (token.ordinal) {
        0 -> MotionScheme.defaultSpatialSpec
        1 -> MotionScheme.fastSpatialSpec
        2 -> MotionScheme.slowSpatialSpec
        3 -> MotionScheme.defaultEffectsSpec
        4 -> MotionScheme.fastEffectsSpec
        5 -> MotionScheme.slowEffectsSpec
        else -> Branches.noMatch()
    }

/**
 * The height is the largest of the constraint minimum, the token height for the line count, and
 * the tallest content plus verticalPadding, capped at the constraint maximum. Content is the
 * taller of leading, trailing and the stacked text: leading 40 and text 20 + 24 + 20 with padding
 * 16 need 80 px.
 */
fun listItemHeight(
    density: MeasureDensity,
    leadingHeight: Int,
    trailingHeight: Int,
    overlineHeight: Int,
    headlineHeight: Int,
    supportingHeight: Int,
    lineCount: Int,
    verticalPadding: Int,
    constraints: Long,
): Int {
    // Any line count other than 1 or 2 uses the three-line height.
    val minHeight = if (lineCount == 1) Tokens.oneLineHeight else if (lineCount == 2) Tokens.twoLineHeight else Tokens.threeLineHeight
    val height = Math.max(
        Math.max(ConstraintsInfo.minHeight(constraints), density.roundToPx(minHeight)),
        Math.max(leadingHeight, Math.max(overlineHeight + headlineHeight + supportingHeight, trailingHeight)) + verticalPadding
    )
    val maxHeight = ConstraintsInfo.maxHeight(constraints)
    if (height > maxHeight) {
        return maxHeight
    }
    return height
}
/** specFor, the name EncoderSuspendLambda calls motionSpec under. */
fun specFor(scheme: MotionScheme, token: MotionToken): AnimationSpec = motionSpec(scheme, token)

/** measureContentWidth, the name FlowRowMeasurer calls listItemHeight under (the same merged measure step). */
fun measureContentWidth(
    density: MeasureDensity,
    leadingHeight: Int,
    trailingHeight: Int,
    overlineHeight: Int,
    headlineHeight: Int,
    supportingHeight: Int,
    lineCount: Int,
    verticalPadding: Int,
    constraints: Long,
): Int = listItemHeight(
    density, leadingHeight, trailingHeight, overlineHeight, headlineHeight, supportingHeight, lineCount,
    verticalPadding, constraints
)
