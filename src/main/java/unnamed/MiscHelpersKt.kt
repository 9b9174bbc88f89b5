/*
 * Gathers unrelated top-level helpers. removeKey edits a linked map held in ll3.z with a read,
 * rebuild and retry loop. resolveTextStyle fills every unset text style field and resolves text
 * direction against a LayoutDirection. The Composable functions (list item, surfaces, text field
 * and its slot layout, icon button) share one pattern: they fold per-argument comparison results
 * into dirty bit masks, run or skip their body, and register a restart lambda carrying their
 * arguments. The other helpers build text selection anchors, drive scroll animations and clamp
 * their results, wait for pointer events, look up JSON discriminators and serializers, and read
 * big-endian TLS record headers from a suspending byte source.
 */
@file:JvmName("MiscHelpersKt")
@file:JvmMultifileClass

package unnamed

import android.os.Build
import android.util.Log
import com.softvelum.larixbroadcaster.web.R
import java.io.EOFException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.text.DecimalFormat
import java.time.ZoneOffset
import java.util.concurrent.CancellationException
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import unnamed.ClosedFloatRange
import unnamed.mischelpers.m02
import androidx.compose.foundation.lazy.LazyItemScope
import sh.calvin.reorderable.ReorderableLazyListState
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.ProfileEntry
import unnamed.lifecycleutils.Q
import unnamed.lifecycleutils.d
import unnamed.lifecycleutils.f
import unnamed.lifecycleutils.h
import unnamed.lifecycleutils.j
import unnamed.lifecycleutils.q
import unnamed.lifecycleutils.fn2
import unnamed.lifecycleutils.hq4
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.ColorScheme
import unnamed.mischelpers.ra0
import unnamed.mischelpers.cr4
import unnamed.mischelpers.gk2
import unnamed.mischelpers.h0
import unnamed.mischelpers.kb5
import unnamed.mischelpers.p
import unnamed.mischelpers.AmfException as tt
import unnamed.asynclauncher.c0
import unnamed.asynclauncher.k
import unnamed.asynclauncher.l
import unnamed.asynclauncher.l0
import unnamed.mischelpers.a
import unnamed.mischelpers.c
import unnamed.mischelpers.hb1
import unnamed.mischelpers.v53
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.descriptors.SerialDescriptor
import unnamed.InvalidValueError
import unnamed.UnsupportedValueError
import unnamed.mischelpers.JavaStringMessage
import unnamed.mischelpers.EmptyMessage
import unnamed.mischelpers.NoUriMessage
import unnamed.mischelpers.InvalidUriMessage
import unnamed.mischelpers.NoHostMessage
import unnamed.mischelpers.NoSchemeMessage
import unnamed.mischelpers.UnsupportedSchemeMessage
import unnamed.mischelpers.NoAppStreamMessage
import unnamed.mischelpers.NoPortMessage
import unnamed.mischelpers.PortOutOfRangeMessage
import unnamed.mischelpers.PassphraseTooShortMessage
import unnamed.mischelpers.PassphraseTooLongMessage
import unnamed.mischelpers.StreamIdTooLongMessage
import unnamed.mischelpers.NeedAesTypeMessage
import unnamed.mischelpers.NeedEvenPortMessage
import unnamed.mischelpers.UnsupportedAesTypeMessage
import unnamed.mischelpers.NeedLoginPassMessage
import unnamed.mischelpers.UserinfoFoundMessage
import unnamed.mischelpers.NeedSetAuthMessage
import unnamed.mischelpers.SettingsParseFailedMessage
import unnamed.mischelpers.NoCameraFoundMessage
import unnamed.mischelpers.WidgetInvalidUriMessage
import unnamed.mischelpers.OverlayTypeNotSupportedMessage
import unnamed.mischelpers.OverlayTypeMissingMessage
import unnamed.mischelpers.CameraNameMessage
import unnamed.mischelpers.LogicalCameraMessage
import unnamed.mischelpers.PhysicalCameraMessage
import unnamed.mischelpers.CameraFrontMessage
import unnamed.mischelpers.CameraBackMessage
import unnamed.mischelpers.CameraExternalMessage
import unnamed.mischelpers.FpsRangeNoneMessage
import unnamed.mischelpers.FpsRangeFixedMessage
import unnamed.mischelpers.FpsRangeVariableMessage
import unnamed.mischelpers.SupportedFpsRangeTitleMessage
import unnamed.mischelpers.VideoStabilizationTitleMessage
import unnamed.mischelpers.OpticalStabilizationTitleMessage
import unnamed.mischelpers.NoiseReductionTitleMessage
import unnamed.mischelpers.OptionNoneMessage
import unnamed.mischelpers.VideoStabilizationOffMessage
import unnamed.mischelpers.VideoStabilizationOnMessage
import unnamed.mischelpers.NoiseReductionOffMessage
import unnamed.mischelpers.NoiseReductionFastMessage
import unnamed.mischelpers.NoiseReductionHighQualityMessage
import unnamed.mischelpers.NoiseReductionMinimalMessage
import unnamed.mischelpers.SupportedModeTitleMessage
import unnamed.mischelpers.SupportedModeSupportedMessage
import unnamed.mischelpers.SupportedModeNotSupportedMessage
import unnamed.mischelpers.KeyFrameIntervalMessage
import unnamed.mischelpers.VariableBitrateModeMessage
import unnamed.mischelpers.ConstantBitrateModeMessage
import unnamed.mischelpers.AvcBaselineMessage
import unnamed.mischelpers.AvcConstrainedBaselineMessage
import unnamed.mischelpers.AvcConstrainedHighMessage
import unnamed.mischelpers.AvcExtendedMessage
import unnamed.mischelpers.AvcHighMessage
import unnamed.mischelpers.AvcHigh10Message
import unnamed.mischelpers.AvcHigh422Message
import unnamed.mischelpers.AvcHigh444Message
import unnamed.mischelpers.AvcMainMessage
import unnamed.mischelpers.HevcMainMessage
import unnamed.mischelpers.HevcMain10Message
import unnamed.mischelpers.HevcMain10Hdr10Message
import unnamed.mischelpers.HevcMain10Hdr10PlusMessage
import unnamed.mischelpers.MatchStreamMessage
import unnamed.mischelpers.MonoMessage
import unnamed.mischelpers.StereoMessage
import unnamed.mischelpers.AudioBitrateAutoMessage
import unnamed.mischelpers.AudioBitrateKbpsMessage
import unnamed.mischelpers.SampleRateMessage
import unnamed.mischelpers.AudioEffectSummaryMessage
import unnamed.mischelpers.InputGainMessage
import unnamed.mischelpers.LayerInvalidUrlMessage
import unnamed.mischelpers.LayerInvalidHtmlMessage
import unnamed.mischelpers.LayerDownloadFailedMessage
import unnamed.mischelpers.LayerErrorInvalidUrlMessage
import unnamed.mischelpers.LayerMimeTypeMessage
import unnamed.mischelpers.LayerSaveFailedMessage
import unnamed.mischelpers.LayerTooLargeMessage
import unnamed.mischelpers.LayerServerStatusMessage
import unnamed.mischelpers.OpenErrorMessage
import unnamed.mischelpers.LayerTestSuccessMessage
import unnamed.mischelpers.LayerScaleStatusMessage
import unnamed.mischelpers.LayerSizeStatusMessage
import unnamed.mischelpers.DeleteItemConfirmMessage
import unnamed.mischelpers.DeleteOverlaysConfirmMessage
import unnamed.mischelpers.DeleteFiltersConfirmMessage
import unnamed.mischelpers.TunerErrorMessage
import unnamed.mischelpers.TunerNoDataMessage
import unnamed.mischelpers.TunerUnknownErrorMessage
import unnamed.mischelpers.TunerActivateSuccessMessage
import unnamed.mischelpers.TunerBackupSuccessMessage
import unnamed.mischelpers.TunerRestoreSuccessMessage
import unnamed.mischelpers.TunerSyncLicenseSuccessMessage
import unnamed.mischelpers.ImportedConnectionMessage
import unnamed.mischelpers.SupportedConnectionsNotFoundMessage

const val NONE_MODE = 0

const val NONE_FLAGS = 0

const val DISABLED_ALPHA = 0.38f

const val NONE_STATE = 0

/**
 * Removes key from the map held in ll3.z. Each entry maps a key to a qd2 link pair whose a is the
 * previous key and b the next key, with dr1.r standing for no neighbour. The qb3 value keeps the
 * first key in h and the last key in i. A null key is hashed as 0.
 */
fun removeKey(key: iw0?) {
    var stateFlow: jf4
    var current: qb3
    var updated: qb3
    // The loop ends when nothing changed (the key was absent, so updated is current itself) or
    // when stateFlow.h(current, updated) returns true. When h returns false, getValue is read
    // again and the removal is recomputed from whatever it returns then.
    do {
        stateFlow = ll3.z
        current = stateFlow.getValue() as qb3
        var entries = current.j
        val links = entries.get(key) as qd2?
        if (links == null) {
            // Absent key: updated is the very instance current, which ends the loop without
            // calling h.
            updated = current
        } else {
            // the entries form a linked list: unlink the removed key from its neighbours
            val previous: Any? = links.a
            val next: Any? = links.b
            val root = entries.h
            // root.v is called with the key's hash, 0 and the key. When its result differs from
            // root, entries is rebuilt: fb3.j when the result is null, otherwise fb3 over the new
            // root with entries.i lowered by one.
            val newRoot = root.v(key?.hashCode() ?: 0, 0, key)
            if (root !== newRoot) {
                entries = if (newRoot == null) fb3.j else fb3(newRoot, entries.i - 1)
            }
            val sentinel = dr1.r
            // The previous neighbour keeps its own previous link and now points forward to next,
            // skipping the removed key.
            if (previous !== sentinel) {
                val previousLinks = entries.get(previous) as qd2
                entries = entries.c(previous, qd2(previousLinks.a, next))
            }
            // Likewise the next neighbour keeps its own next link and now points back to previous.
            if (next !== sentinel) {
                val nextLinks = entries.get(next) as qd2
                entries = entries.c(next, qd2(previous, nextLinks.b))
            }
            // First and last move only when the removed key sat at an end. Example: list A, B, C
            // with B removed gives previous A and next C, so first stays current.h (A) and last
            // stays current.i (C). Removing A gives previous dr1.r, so first becomes B. Removing
            // the only key makes both first and last dr1.r.
            val first: Any? = if (previous !== sentinel) current.h else next
            val last: Any? = if (next !== sentinel) current.i else previous
            updated = qb3(first, last, entries)
        }
    } while (current !== updated && !stateFlow.h(current, updated))
}

/**
 * Returns a copy of this style in which every unspecified field has a concrete value; this.c is
 * carried over unchanged. Text direction values 0 and 3 are resolved from direction. For a
 * direction whose ordinal is neither 0 nor 1, the method calls t11.d() and returns null.
 */
fun sy4.resolveTextStyle(direction: LayoutDirection): sy4? {
    val spanStyle = this.a
    val foreground = spanStyle.a
    // Each span field follows one rule: a marker or null value is swapped for a fixed default, and
    // any other value passes through unchanged. A foreground equal to mx4.a becomes pd4.d.
    val resolvedForeground = if (foreground.equals(mx4.a)) pd4.d else foreground
    val fontSize = spanStyle.b
    // A size whose bits 32 to 39 are all zero is treated as unset and replaced by pd4.a. Example:
    // 0x0000000141800000 has 0x01 in those bits and is kept.
    val resolvedFontSize = if ((fontSize and 0xff00000000L) == 0L) pd4.a else fontSize
    val fontWeight = spanStyle.c ?: sf1.j
    // A missing font style falls back to 0 and a missing synthesis to 65535 before being wrapped
    // in qf1 and rf1.
    val fontStyle = qf1(spanStyle.d?.a ?: 0)
    val fontSynthesis = rf1(spanStyle.e?.a ?: 65535)
    val fontFamily = spanStyle.f ?: lr4.a
    val featureSettings = spanStyle.g ?: ""
    val letterSpacing = spanStyle.h
    val resolvedLetterSpacing = if ((letterSpacing and 0xff00000000L) == 0L) pd4.b else letterSpacing
    val shift = spanStyle.i?.a ?: 0.0f
    // A NaN shift, like a missing one, becomes 0.0f, so tu always receives a number.
    val baselineShift = tu(if (!shift.isNaN()) shift else 0.0f)
    val geometricTransform = spanStyle.j ?: ox4.c
    // The locale list is fetched from sc3.a.y() only when the style sets none.
    var localeList = spanStyle.k
    if (localeList == null) {
        localeList = sc3.a.y()
    }
    val background = spanStyle.l
    // A background of 16L, the value this file treats as no color, is swapped for pd4.c.
    val resolvedBackground = if (background == 16L) pd4.c else background
    val decoration = spanStyle.m ?: lv4.b
    val shadow = spanStyle.n ?: z64.d
    val platformSpan = spanStyle.o
    val drawStyle = spanStyle.p ?: da1.a
    val resolvedSpan = od4(
        resolvedForeground,
        resolvedFontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        featureSettings,
        resolvedLetterSpacing,
        baselineShift,
        geometricTransform,
        localeList,
        resolvedBackground,
        decoration,
        shadow,
        platformSpan,
        drawStyle
    )
    val paragraphStyle = this.b
    var textAlign = paragraphStyle.a
    // Alignment 0 is replaced by 5; every other alignment value passes through.
    if (textAlign == 0) {
        textAlign = 5
    }
    // Example: textDirection 3 with a direction of ordinal 1 becomes 5, and with ordinal 0 becomes
    // 4. textDirection 0 maps to 1 or 2 in the same way. Every other textDirection value is kept
    // as given.
    var textDirection = paragraphStyle.b
    if (textDirection == 3) {
        val ordinal = direction.ordinal
        if (ordinal == 0) {
            textDirection = 4
        } else if (ordinal == 1) {
            textDirection = 5
        } else {
            t11.d()
            return null
        }
    } else if (textDirection == 0) {
        val ordinal = direction.ordinal
        if (ordinal == 0) {
            textDirection = 1
        } else if (ordinal == 1) {
            textDirection = 2
        } else {
            t11.d()
            return null
        }
    }
    val lineHeight = paragraphStyle.c
    // Line height uses the same bits 32 to 39 test as font size, falling back to j73.a.
    val resolvedLineHeight = if ((lineHeight and 0xff00000000L) == 0L) j73.a else lineHeight
    val textIndent = paragraphStyle.d ?: px4.c
    val platformParagraph = paragraphStyle.e
    val lineHeightStyle = paragraphStyle.f
    val lineBreak = paragraphStyle.g
    // Line break 0 becomes sc2.b and hyphens 0 becomes 1. lineHeightStyle and the platform
    // paragraph stay as given, even when null.
    val resolvedLineBreak = if (lineBreak == 0) sc2.b else lineBreak
    val hyphens = paragraphStyle.h
    val resolvedHyphens = if (hyphens == 0) 1 else hyphens
    val textMotion = paragraphStyle.i ?: iy4.c
    val resolvedParagraph = i73(
        textAlign,
        textDirection,
        resolvedLineHeight,
        textIndent,
        platformParagraph,
        lineHeightStyle,
        resolvedLineBreak,
        resolvedHyphens,
        textMotion
    )
    return sy4(resolvedSpan, resolvedParagraph, this.c)
}

/**
 * Scans layoutNodeToHolder in iteration order and returns the holder of the first node whose i
 * equals id, or null when none matches. Every key visited must be an e82 for the cast to succeed,
 * and a matching value must be an eh.
 */
fun ih.findHolderById(id: Int): eh? {
    for ((node, holder) in layoutNodeToHolder) {
        if ((node as e82).i == id) {
            return holder as eh
        }
    }
    return null
}

/**
 * Suspends for as long as the call to i on this receiver does, passing o45.b.b and true.
 */
suspend fun mq0.runOnce() {
    i(o45.b.b, true)
}

/**
 * An ArrayList argument is returned as the same instance, so later changes through the result also
 * change the argument. Any other collection is copied into a new ArrayList in its iteration order.
 */
fun <T> toArrayList(collection: Collection<T>): ArrayList<T> {
    if (collection is ArrayList<T>) {
        return collection
    }
    return ArrayList(collection)
}

/**
 * Maps a role number to an Android widget class name. Unmatched numbers, such as 2 or 4, give
 * null. Example: 3 gives android.widget.RadioButton.
 */
fun roleClassName(role: Int): String? {
    if (role == 0) {
        return "android.widget.Button"
    }
    if (role == 1) {
        return "android.widget.CheckBox"
    }
    if (role == 3) {
        return "android.widget.RadioButton"
    }
    if (role == 5) {
        return "android.widget.ImageView"
    }
    if (role == 6) {
        return "android.widget.Spinner"
    }
    if (role == 7) {
        return "android.widget.NumberPicker"
    }
    return null
}

/**
 * Chooses the anchor for the moving handle: the word-based anchor from u14, a character anchor
 * info.a(handleOffset), or the given anchor unchanged. A character anchor replaces word snapping
 * in two cases: the handle moves back towards the other handle on the same line, or the anchor
 * lies strictly inside its word.
 */
fun adjustedSelectionAnchor(layout: mp0, info: cw, anchor: r14): r14 {
    val endOffset = info.c
    val startOffset = info.b
    // layout.i selects which handle moves. True means the start handle at info.b, and false means
    // the end handle at info.c. The other offset is passed to u14 as the fixed side.
    val isStartHandle = layout.i
    val handleOffset: Int
    if (isStartHandle) {
        handleOffset = startOffset
    } else {
        handleOffset = endOffset
    }
    val textLayout = info.e as zx4
    val previousOffset = info.d
    val lineOfHandle = t14(info, handleOffset)
    val mode = LazyThreadSafetyMode.NONE
    // handleLine and wordAnchor are read through .value, and wordAnchor is read only on the paths
    // that return it.
    val handleLine = y71.G(mode, lineOfHandle)
    val otherOffset = if (isStartHandle) endOffset else startOffset
    val wordAnchor = y71.G(mode, u14(info, handleOffset, otherOffset, layout, handleLine))
    // When anchor.c is anything but 1L, word snapping applies without further checks.
    if (1L != anchor.c) {
        return wordAnchor.value as r14
    }
    // A handle that has not moved keeps its anchor exactly as passed.
    if (handleOffset == previousOffset) {
        return anchor
    }
    // Moving to another line always snaps to a word. The handle's line is compared with the line
    // that textLayout.b.d gives for the previous offset.
    val previousLine = textLayout.b.d(previousOffset)
    if ((handleLine.value as Number).toInt() != previousLine) {
        return wordAnchor.value as r14
    }
    val anchorOffset = anchor.b
    // textLayout.j packs the word around anchorOffset into one Long, with the start in the high 32
    // bits and the end in the low 32 bits.
    val wordBoundary = textLayout.j(anchorOffset)
    // A previousOffset of -1 skips the direction test and leaves only the word-boundary test.
    if (previousOffset != -1) {
        if (handleOffset == previousOffset) {
            return info.a(handleOffset)
        }
        val crossed = om0.CROSSED
        // Start before end gives NOT_CROSSED, start after end gives CROSSED, and equal offsets
        // give COLLAPSED. Example: NOT_CROSSED with the end handle moving makes the xor false, so
        // the test is handleOffset <= previousOffset. A move from 20 to 15 then returns a
        // character anchor at 15.
        val status = if (startOffset < endOffset) om0.NOT_CROSSED else if (startOffset > endOffset) crossed else om0.COLLAPSED
        // the handle moved back towards the other one
        if (if ((status == crossed) xor isStartHandle) handleOffset >= previousOffset else handleOffset <= previousOffset) {
            return info.a(handleOffset)
        }
    }
    // Only an anchor exactly on the word's start or end lets the word anchor through; an anchor
    // inside the word keeps character precision. Example: a word spanning 5 to 9 with anchorOffset
    // 7 returns info.a(handleOffset).
    if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (0xffffffffL and wordBoundary).toInt()) {
        return info.a(handleOffset)
    }
    return wordAnchor.value as r14
}

/**
 * Draws one item of a reorderable lazy list. Whether the item is active comes from jo3(key,
 * state), and a mode from no3(state) selects between two offset variants. The active item and the
 * item whose key equals state.s.value each get an offset modifier from vo3 with its own tag; other
 * items use the placement modifier. The chosen modifier is appended to modifier and handed to
 * n53.i together with isActive.
 */
fun animatedListItem(
    scope: LazyItemScope,
    state: ReorderableLazyListState,
    key: String,
    modifier: Modifier,
    enabled: Boolean,
    placementModifier: Modifier,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    var isEnabled = enabled
    composer.startRestartGroup(346306449)
    var dirty: Int
    // Each argument has a 3-bit slot, starting at bit 1 for scope, bit 4 for state and bit 7 for
    // key. When the caller left a slot blank, the argument is checked here: 4 shifted into the
    // slot means different and 2 means same. Example: composer.f(state) returning true sets 32.
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(scope)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(key)) 256 else 128)
    }
    // The modifier and enabled slots (0xc00, 0x6000) get fixed bits instead of being compared. So
    // does the placement slot (0x10000) unless the caller filled it. All three patterns include
    // the bit the skip test below expects, so they never block a skip.
    var dirtyAll = dirty or 0x6c00
    if ((0x30000 and changed) == 0) {
        dirtyAll = 0x16c00 or dirty
    }
    if ((0x180000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composer.h(content)) 1048576 else 524288)
    }
    val resolvedModifier: Modifier
    val resolvedPlacement: Modifier
    // The body is skipped only when every checked slot reports "same" (mask 0x92493 equal to
    // 0x92492) and composer.skipping allows it. The previous arguments are then reused as they are.
    if ((0x92493 and dirtyAll) == 599186 && composer.skipping) {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
        resolvedPlacement = placementModifier
    } else {
        composer.startDefaults()
        val emptyModifier: Modifier = fn2.a
        val dirtyDefaults: Int
        // Bit 0 of changed together with valid defaults keeps the caller's modifier, enabled and
        // placement. Otherwise modifier becomes fn2.a, enabled becomes true and placement becomes
        // a z82 built from three oi5.J specs, all in place of the passed values. Both paths clear
        // the placement slot (0x70000) in dirtyDefaults.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            dirtyDefaults = dirtyAll and 0x70000.inv()
            resolvedModifier = modifier
            resolvedPlacement = placementModifier
        } else {
            val enterSpec = oi5.J(0.0f, 400.0f, null, 5)
            val placementSpec = oi5.J(0.0f, 400.0f, m02(4294967297L), 1)
            val exitSpec = oi5.J(0.0f, 400.0f, null, 5)
            val defaultPlacement = z82(enterSpec, placementSpec, exitSpec)
            dirtyDefaults = dirtyAll and 0x70000.inv()
            resolvedPlacement = defaultPlacement
            resolvedModifier = emptyModifier
            isEnabled = true
        }
        composer.endDefaults()
        composer.startReplaceGroup(-1662944388)
        // Shared remember pattern: the value stored in the slot (composer.rememberedValue()) is rebuilt only
        // when state changed or the slot is still Composer.Empty. It is stored again with composer.i0.
        val stateBits = dirtyDefaults and 0x70
        // Only the state slot decides rebuilding, here and in every vo3 block below. A change in
        // key or mode alone reuses the stored blocks.
        val stateChanged = stateBits == 32
        var cached = composer.rememberedValue()
        val empty = Composer.Empty
        if (stateChanged || cached === empty) {
            cached = no3(state, 4.toByte())
            composer.updateRememberedValue(cached)
        }
        val modeSelector = cached as zg1
        composer.q(false)
        val mode = nc4.b(modeSelector)
        // isActive is built on each run through jo3(key, state, 1) and is not kept in a remembered
        // slot.
        val isActive = nc4.b(jo3(key, state, 1.toByte()))
        val itemModifier: Modifier
        if (isActive.value as Boolean) {
            composer.startReplaceGroup(-11550209)
            val wrapper: Modifier = mo5()
            // mode.value must be a k13 whose ordinal is 0 or 1. Ordinal 0 uses vo3 tag 0 and
            // ordinal 1 uses tag 1. Any other ordinal calls t11.d() and returns from the function
            // at once.
            val ordinal = (mode.value as k13).ordinal
            val offsetModifier: Modifier
            if (ordinal != 0) {
                if (ordinal != 1) {
                    composer.startReplaceGroup(-1663429177)
                    composer.q(false)
                    t11.d()
                    return
                }
                composer.startReplaceGroup(-1662931418)
                composer.startReplaceGroup(-1662930984)
                var offsetBlock = composer.rememberedValue()
                if (stateChanged || offsetBlock === empty) {
                    offsetBlock = vo3(state, 1.toByte())
                    composer.updateRememberedValue(offsetBlock)
                }
                val offsetFunction = offsetBlock as kh1
                composer.q(false)
                offsetModifier = t12.p(emptyModifier, offsetFunction)
                composer.q(false)
            } else {
                composer.startReplaceGroup(-1662936154)
                composer.startReplaceGroup(-1662935720)
                var offsetBlock = composer.rememberedValue()
                if (stateChanged || offsetBlock === empty) {
                    offsetBlock = vo3(state, 0.toByte())
                    composer.updateRememberedValue(offsetBlock)
                }
                val offsetFunction = offsetBlock as kh1
                composer.q(false)
                offsetModifier = t12.p(emptyModifier, offsetFunction)
                composer.q(false)
            }
            itemModifier = wrapper.d(offsetModifier)
            composer.q(false)
        } else if (key.equals(state.s.value)) {
            composer.startReplaceGroup(-11093021)
            val wrapper: Modifier = mo5()
            val ordinal = (mode.value as k13).ordinal
            val offsetModifier: Modifier
            if (ordinal != 0) {
                if (ordinal != 1) {
                    composer.startReplaceGroup(-1663429177)
                    composer.q(false)
                    t11.d()
                    return
                }
                composer.startReplaceGroup(-1662916236)
                composer.startReplaceGroup(-1662915802)
                var offsetBlock = composer.rememberedValue()
                if (stateChanged || offsetBlock === empty) {
                    offsetBlock = vo3(state, 3.toByte())
                    composer.updateRememberedValue(offsetBlock)
                }
                val offsetFunction = offsetBlock as kh1
                composer.q(false)
                offsetModifier = t12.p(emptyModifier, offsetFunction)
                composer.q(false)
            } else {
                composer.startReplaceGroup(-1662921420)
                composer.startReplaceGroup(-1662920986)
                var offsetBlock = composer.rememberedValue()
                if (stateChanged || offsetBlock === empty) {
                    offsetBlock = vo3(state, 2.toByte())
                    composer.updateRememberedValue(offsetBlock)
                }
                val offsetFunction = offsetBlock as kh1
                composer.q(false)
                offsetModifier = t12.p(emptyModifier, offsetFunction)
                composer.q(false)
            }
            itemModifier = wrapper.d(offsetModifier)
            composer.q(false)
        } else {
            composer.startReplaceGroup(-10663144)
            composer.q(false)
            // All other items carry resolvedPlacement, which on the defaults path is the z82 built
            // above.
            itemModifier = resolvedPlacement
        }
        // Shifting right by 3 drops the scope slot, so state lands in n53.i's first slot, key in
        // its second and enabled in its fourth. Mask 0x71c7e keeps state, key, enabled and content
        // and clears the modifier and isActive positions, since n53.i receives a combined
        // modifier. Example: state different (32) arrives as 4.
        n53.i(
            state,
            key,
            resolvedModifier.d(itemModifier),
            isEnabled,
            isActive.value as Boolean,
            content,
            composer,
            (dirtyDefaults shr 3) and 0x71c7e
        )
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart lambda receives the resolved modifier, enabled flag and placement together
        // with the caller's untouched changed bits.
        restartScope.d = uo3(scope, state, key, resolvedModifier, isEnabled, resolvedPlacement, content, changed)
    }
}

/**
 * Wraps content in hq4.a through rh5.a0 over eg3(title, content). Bit 1 of defaults marks title as
 * defaulted: its slot is fixed at 0x30 without comparison, and the title becomes null when the
 * body runs. The modifier slot is fixed at 6 and modifier is never passed on. The restart lambda
 * gets fn2.a after a run and the caller's modifier after a skip.
 */
fun titledSurface(modifier: Modifier, title: oh1?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(-1222195422)
    var dirty = changed or 6
    val titleDefault = defaults and 2
    var resolvedTitle: oh1?
    if (titleDefault != 0) {
        dirty = changed or 0x36
        resolvedTitle = title
    } else if ((changed and 0x30) == 0) {
        resolvedTitle = title
        dirty = dirty or (if (composer.h(title)) 32 else 16)
    } else {
        resolvedTitle = title
    }
    val resolvedModifier: Modifier
    // composer.Q receives bit 0 and a flag that is false only when slots 0 to 2 all read same
    // (0x93 masked to 146).
    if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
        if (titleDefault != 0) {
            resolvedTitle = null
        }
        hq4.a(
            null,
            null,
            0L,
            0L,
            0.0f,
            rh5.a0(861535869, eg3(resolvedTitle, content, 1.toByte()), composer),
            composer,
            12582912,
            127
        )
        resolvedModifier = fn2.a
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = y54(resolvedModifier, resolvedTitle, content, changed, defaults)
    }
}

/**
 * Shows message inside one layout node whose measure policy is px.c(uw3.l, false). The text is
 * styled from a75.a's h style, colored with ColorScheme field a. Node setup runs in a fixed order:
 * measure policy, composition locals, composite key hash, s25.m, then the materialized modifier.
 */
fun emptyStateMessage(message: oh1, composer: Composer, changed: Int) {
    composer.startRestartGroup(1001692069)
    val dirty: Int
    // Only message's slot is checked; composer.Q receives bit 0 and whether that slot reads other
    // than same.
    if ((changed and 6) == 0) {
        dirty = (if (composer.h(message)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val boxModifier = h65.y(m94.b(m94.c(fn2.a, 1.0f), 0.0f, 32.0f, 1), 16.0f, 0.0f, 2)
        val measurePolicy = px.c(uw3.l, false)
        val compositeKey = composer.compoundKeyHash.hashCode()
        val locals = composer.l()
        val materialized = kb5.D(composer, boxModifier)
        composer.c0()
        // A new node comes from e82.Z only while the composer is inserting; otherwise
        // composer.l0() runs instead.
        if (composer.inserting) {
            composer.k(e82.Z)
        } else {
            composer.l0()
        }
        s25.p(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
        s25.p(ComposeUiNode.SetResolvedCompositionLocals, composer, locals)
        s25.p(ComposeUiNode.SetCompositeKeyHash, composer, compositeKey)
        s25.m(composer)
        s25.p(ComposeUiNode.SetModifier, composer, materialized)
        val themeColor = (composer.j(ra0.a) as ColorScheme).a
        wx4.a(
            sy4.a((composer.j(a75.a) as y65).h, themeColor, 0L, null, null, 0L, 0L, null, 16777214),
            rh5.a0(-347704420, re2(message, 2.toByte()), composer),
            composer,
            48
        )
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart lambda carries message and the caller's changed bits, not the computed dirty
        // bits.
        restartScope.d = u81(message, changed, 1.toByte())
    }
}

/**
 * Builds a text field in three steps: it resolves defaults, picks the text color, then passes
 * every value as a jw4 content lambda to nh5.J along with ny4.a.a(resolvedColors.k). Bits of
 * defaults mark label (0x40), keyboardOptions (0x8000) and singleLine (0x20000) as defaulted. Most
 * other slots are ORed in as fixed values rather than compared.
 */
fun styledTextField(
    value: String,
    onValueChange: kh1,
    modifier: Modifier,
    enabled: Boolean,
    textStyle: sy4,
    label: oh1?,
    alignment: hi5,
    keyboardOptions: f62,
    keyboardActions: d62,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    shape: d74,
    colors: rv4,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var isEnabled = enabled
    var isSingleLine = singleLine
    var resolvedMaxLines = maxLines
    var resolvedMinLines = minLines
    composer.startRestartGroup(-154966360)
    var dirty = changed or (if (composer.f(value)) 4 else 2)
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onValueChange)) 32 else 16)
    }
    var dirtyMore = 0x16d80 or dirty
    val labelDefault = defaults and 0x40
    var resolvedLabel: oh1?
    if (labelDefault != 0) {
        dirtyMore = 0x196d80 or dirty
        resolvedLabel = label
    } else if ((changed and 0x180000) == 0) {
        resolvedLabel = label
        dirtyMore = dirtyMore or (if (composer.h(label)) 1048576 else 524288)
    } else {
        resolvedLabel = label
    }
    val dirtyAll = dirtyMore or 0x36c00000
    val dirty1Base = changed1 or 0x6db6
    val optionsDefault = defaults and 0x8000
    val dirty1: Int
    var resolvedOptions: f62
    if (optionsDefault != 0) {
        dirty1 = 0x36db6 or changed1
        resolvedOptions = keyboardOptions
    } else {
        resolvedOptions = keyboardOptions
        dirty1 = dirty1Base or (if (composer.f(keyboardOptions)) 131072 else 65536)
    }
    var dirty1More = 0x180000 or dirty1
    val singleLineDefault = defaults and 0x20000
    if (singleLineDefault != 0) {
        dirty1More = 0xd80000 or dirty1
    } else if ((0xc00000 and changed1) == 0) {
        dirty1More = dirty1More or (if (composer.changed(isSingleLine)) 8388608 else 4194304)
    }
    val resolvedModifier: Modifier
    val resolvedActions: d62
    val resolvedAlignment: hi5
    val resolvedShape: d74
    val resolvedColors: rv4
    val resolvedStyle: sy4
    // composer.Q receives bit 0 and whether any slot reads other than same. That covers dirtyAll
    // and dirty1More, whose last slots are fixed by 0x32000000.
    if (composer.Q(
            dirtyAll and 1,
            (dirtyAll and 0x12492493) != 306783378 || ((dirty1More or 0x32000000) and 0x12492493) != 306783378
        )
    ) {
        composer.startDefaults()
        val alignmentValue: hi5
        val modifierValue: Modifier
        // Bit 0 of changed with valid defaults keeps every passed value. Otherwise, textStyle
        // comes from the wx4.a composition local, alignment from uw3.P, shape from v74.b(u12.R),
        // colors from h31.t and actions from d62.a. The modifier becomes fn2.a, minLines 1 and
        // enabled true. Label, options and singleLine are replaced only when their defaults bits
        // are set.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            modifierValue = modifier
            alignmentValue = alignment
            resolvedShape = shape
            resolvedColors = colors
            resolvedStyle = textStyle
            resolvedActions = keyboardActions
        } else {
            resolvedStyle = composer.j(wx4.a) as sy4
            if (labelDefault != 0) {
                resolvedLabel = null
            }
            val defaultAlignment = uw3.P
            resolvedOptions = if (optionsDefault != 0) f62.e else resolvedOptions
            if (singleLineDefault != 0) {
                isSingleLine = false
            }
            // maxLines follows isSingleLine on the defaults path, whatever was passed: true gives
            // 1, false gives Int.MAX_VALUE.
            resolvedMaxLines = if (isSingleLine) 1 else Int.MAX_VALUE
            resolvedShape = v74.b(u12.R, composer)
            resolvedColors = h31.t(composer)
            val emptyModifier = fn2.a
            resolvedActions = d62.a
            alignmentValue = defaultAlignment
            modifierValue = emptyModifier
            resolvedMinLines = 1
            isEnabled = true
        }
        composer.endDefaults()
        composer.startReplaceGroup(488210003)
        // The pp2 interaction source is rebuilt only when the slot is still Composer.Empty, so the
        // same instance serves every later run at this call site.
        var cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            cached = pp2()
            composer.updateRememberedValue(cached)
        }
        val interactionSource = cached as pp2
        composer.q(false)
        composer.startReplaceGroup(1401227490)
        var textColor = resolvedStyle.b()
        // 16 means the style has no color of its own
        if (textColor == 16L) {
            // Focus is read from the interaction source only when the style has no color. A
            // disabled field gets resolvedColors.c even while focused.
            val focused = j71.p(interactionSource, composer, 0).value as Boolean
            if (!isEnabled) {
                textColor = resolvedColors.c
            } else if (focused) {
                textColor = resolvedColors.a
            } else {
                textColor = resolvedColors.b
            }
        }
        composer.q(false)
        // The chosen color is laid over resolvedStyle through d with a style that sets only the
        // color. A style that already had its own color gets that same color back.
        val mergedStyle = resolvedStyle.d(sy4(textColor, 0L, null, 0L, 0, 0L, 16777214))
        resolvedModifier = modifierValue
        resolvedAlignment = alignmentValue
        nh5.J(
            ny4.a.a(resolvedColors.k),
            rh5.a0(
                1459735400,
                jw4(
                    resolvedModifier, resolvedColors, value, onValueChange, isEnabled, mergedStyle, resolvedOptions,
                    resolvedActions, isSingleLine, resolvedMaxLines, resolvedMinLines, resolvedAlignment,
                    interactionSource, resolvedLabel, resolvedShape
                ),
                composer
            ),
            composer,
            56
        )
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
        resolvedStyle = textStyle
        resolvedAlignment = alignment
        resolvedActions = keyboardActions
        resolvedShape = shape
        resolvedColors = colors
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart lambda receives the resolved values, including maxLines and minLines
        // computed above, plus the caller's changed, changed1 and defaults.
        restartScope.d = hw4(
            value, onValueChange, resolvedModifier, isEnabled, resolvedStyle, resolvedLabel, resolvedAlignment,
            resolvedOptions, resolvedActions, isSingleLine, resolvedMaxLines, resolvedMinLines, resolvedShape,
            resolvedColors, changed, changed1, defaults
        )
    }
}

/**
 * Places the parts of a text field as child layout nodes measured together by an mw4 policy. Each
 * optional part sits in its own node tagged by name: Leading, Trailing, Prefix, Suffix, Label,
 * TextField or Supporting. The placeholder is called directly with a Hint-tagged modifier, and
 * container runs first inside the outer node. An absent part still starts a replace group with its
 * own key.
 */
fun textFieldLayout(
    textField: oh1,
    label: oh1?,
    placeholder: ph1?,
    leading: oh1?,
    trailing: oh1?,
    prefix: oh1?,
    suffix: oh1?,
    singleLine: Boolean,
    animationProgress: kw4,
    labelPosition: dw4,
    container: ComposableLambda,
    supporting: oh1?,
    padding: n63,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val topStart = uw3.m
    val centerStart = uw3.i
    composer.startRestartGroup(-1086465551)
    val emptyModifier = fn2.a
    var dirty: Int
    // Slot 0 belongs to emptyModifier, which is not a parameter. The slots then follow parameter
    // order, from textField (bits 4-6) to animationProgress (bits 28-30), and each is compared
    // only when the caller left it blank.
    if ((changed and 6) == 0) {
        dirty = changed or (if (composer.f(emptyModifier)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(textField)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(label)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(placeholder)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(leading)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(trailing)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.h(prefix)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.h(suffix)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(singleLine)) 67108864 else 33554432)
    }
    val dirtyAll = if ((changed and 0x30000000) == 0) {
        dirty or (if (composer.f(animationProgress)) 536870912 else 268435456)
    } else {
        dirty
    }
    var dirty1: Int
    if ((changed1 and 6) == 0) {
        // Bit 3 of changed1 chooses how labelPosition is compared: clear uses composer.f, set uses
        // composer.h.
        dirty1 = changed1 or
                (if (if ((changed1 and 8) == 0) composer.f(labelPosition) else composer.h(labelPosition)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.h(container)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.h(supporting)) 256 else 128)
    }
    val dirty1All = if ((changed1 and 0xc00) == 0) dirty1 or (if (composer.f(padding)) 2048 else 1024) else dirty1
    // composer.Q receives bit 0 and whether any slot in dirtyAll or dirty1All reads other than
    // same.
    if (composer.Q(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirty1All and 0x493) != 1170)) {
        val minPadding = n53.I(composer)
        val labelPositionBits = dirty1All and 0xe
        // The remembered mw4 is rebuilt in three cases. Padding (2048), singleLine (67108864) or
        // animationProgress (536870912) reads different; labelPosition's slot is 4 or is rechecked
        // through composer.f when bit 3 is set; or composer.c(minPadding) is true. Example: only
        // singleLine flipping sets 67108864 and yields a new policy.
        val policyInvalid = ((dirty1All and 0x1c00) == 2048) or
                (((dirtyAll and 0xe000000) == 67108864) or ((dirtyAll and 0x70000000) == 536870912) or
                        (labelPositionBits == 4 || (dirty1All and 8) != 0 && composer.f(labelPosition))) or
                composer.c(minPadding)
        var cached = composer.rememberedValue()
        val empty = Composer.Empty
        if (policyInvalid || cached === empty) {
            val newPolicy = mw4(singleLine, animationProgress, labelPosition, padding, minPadding)
            composer.updateRememberedValue(newPolicy)
            cached = newPolicy
        }
        val layoutPolicy = cached as mw4
        val direction = composer.j(ye0.n) as LayoutDirection
        // Each child node below repeats this setup order: measure policy, composition locals,
        // composite key, then modifier.
        val compositeKey = oi5.u(composer)
        val locals = composer.l()
        val materialized = kb5.D(composer, emptyModifier)
        composer.c0()
        val inserting = composer.inserting
        val nodeFactory = e82.Z
        if (inserting) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        val policySetter = ComposeUiNode.SetMeasurePolicy
        s25.p(policySetter, composer, layoutPolicy)
        val localsSetter = ComposeUiNode.SetResolvedCompositionLocals
        s25.p(localsSetter, composer, locals)
        val keySetter = ComposeUiNode.SetCompositeKeyHash
        // The composite key is written through r61.s only while inserting, or when u12.h finds the
        // remembered value unequal to it.
        if (composer.inserting || !u12.h(composer.rememberedValue(), compositeKey)) {
            r61.s(compositeKey, composer, compositeKey, keySetter)
        }
        val modifierSetter = ComposeUiNode.SetModifier
        s25.p(modifierSetter, composer, materialized)
        // container runs before any other part, inside the outer node but outside any tagged box.
        // Its slot is moved down to bits 1-3 ((dirty1All shr 3) and 0xe).
        container.i(composer, (dirty1All shr 3) and 0xe)
        val layoutIdModifier = wm2.a
        if (leading != null) {
            composer.startReplaceGroup(-1445181094)
            val idModifier = uo5.n(emptyModifier, "Leading")
            val boxModifier = idModifier.d(layoutIdModifier)
            val boxPolicy = px.c(topStart, false)
            val boxKey = oi5.u(composer)
            val boxLocals = composer.l()
            val boxMaterialized = kb5.D(composer, boxModifier)
            composer.c0()
            if (composer.inserting) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            s25.p(policySetter, composer, boxPolicy)
            s25.p(localsSetter, composer, boxLocals)
            if (composer.inserting || !u12.h(composer.rememberedValue(), boxKey)) {
                r61.s(boxKey, composer, boxKey, keySetter)
            }
            s25.p(modifierSetter, composer, boxMaterialized)
            // Each part receives only its own slot: shifting by three times its position, less one
            // bit, puts it at bits 1-3. Example: leading is slot 4 at bits 13-15, so shr 12 and
            // 0xe.
            leading.i(composer, (dirtyAll shr 12) and 0xe)
            composer.q(true)
            composer.q(false)
        } else {
            composer.startReplaceGroup(-1444935078)
            composer.q(false)
        }
        if (trailing != null) {
            composer.startReplaceGroup(-1444892360)
            val idModifier = uo5.n(emptyModifier, "Trailing")
            val boxModifier = idModifier.d(layoutIdModifier)
            val boxPolicy = px.c(topStart, false)
            val boxKey = oi5.u(composer)
            val boxLocals = composer.l()
            val boxMaterialized = kb5.D(composer, boxModifier)
            composer.c0()
            if (composer.inserting) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            s25.p(policySetter, composer, boxPolicy)
            s25.p(localsSetter, composer, boxLocals)
            if (composer.inserting || !u12.h(composer.rememberedValue(), boxKey)) {
                r61.s(boxKey, composer, boxKey, keySetter)
            }
            s25.p(modifierSetter, composer, boxMaterialized)
            trailing.i(composer, (dirtyAll shr 15) and 0xe)
            composer.q(true)
            composer.q(false)
        } else {
            composer.startReplaceGroup(-1444644422)
            composer.q(false)
        }
        // Start and end padding come from padding resolved against the current LayoutDirection. A
        // leading or trailing icon takes n53.Y off its side, never below zero. Example: start 16
        // with icon padding 12 gives 4, and with icon padding 20 gives 0.
        var startPadding = h65.g(padding, direction)
        var endPadding = h65.f(padding, direction)
        val iconPadding = n53.Y(composer)
        if (leading != null) {
            startPadding -= iconPadding
            if (startPadding < 0.0f) {
                startPadding = 0.0f
            }
        }
        if (trailing != null) {
            endPadding -= iconPadding
            if (endPadding < 0.0f) {
                endPadding = 0.0f
            }
        }
        if (prefix != null) {
            composer.startReplaceGroup(-1443868027)
            // The prefix passes startPadding where the suffix passes 2.0f, and the reverse, so
            // each gets the field's outer padding on its outer side only.
            val boxModifier = h65.A(
                m94.n(m94.e(uo5.n(emptyModifier, "Prefix"), 24.0f, Float.NaN)),
                startPadding, 0.0f, 2.0f, 0.0f, 10
            )
            val boxPolicy = px.c(centerStart, false)
            val boxKey = oi5.u(composer)
            val boxLocals = composer.l()
            val boxMaterialized = kb5.D(composer, boxModifier)
            composer.c0()
            if (composer.inserting) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            s25.p(policySetter, composer, boxPolicy)
            s25.p(localsSetter, composer, boxLocals)
            if (composer.inserting || !u12.h(composer.rememberedValue(), boxKey)) {
                r61.s(boxKey, composer, boxKey, keySetter)
            }
            s25.p(modifierSetter, composer, boxMaterialized)
            prefix.i(composer, (dirtyAll shr 18) and 0xe)
            composer.q(true)
            composer.q(false)
        } else {
            composer.startReplaceGroup(-1443540326)
            composer.q(false)
        }
        if (suffix != null) {
            composer.startReplaceGroup(-1443497081)
            val boxModifier = h65.A(
                m94.n(m94.e(uo5.n(emptyModifier, "Suffix"), 24.0f, Float.NaN)),
                2.0f, 0.0f, endPadding, 0.0f, 10
            )
            val boxPolicy = px.c(centerStart, false)
            val boxKey = oi5.u(composer)
            val boxLocals = composer.l()
            val boxMaterialized = kb5.D(composer, boxModifier)
            composer.c0()
            if (composer.inserting) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            s25.p(policySetter, composer, boxPolicy)
            s25.p(localsSetter, composer, boxLocals)
            if (composer.inserting || !u12.h(composer.rememberedValue(), boxKey)) {
                r61.s(boxKey, composer, boxKey, keySetter)
            }
            s25.p(modifierSetter, composer, boxMaterialized)
            suffix.i(composer, (dirtyAll shr 21) and 0xe)
            composer.q(true)
            composer.q(false)
        } else {
            composer.startReplaceGroup(-1443171302)
            composer.q(false)
        }
        // paddedModifier carries both paddings and is used only by the label box.
        val paddedModifier = h65.A(emptyModifier, startPadding, 0.0f, endPadding, 0.0f, 10)
        if (label != null) {
            composer.startReplaceGroup(-1442671489)
            val idModifier = uo5.n(emptyModifier, "Label")
            // This mirrors the labelPosition test for the policy but uses composer.h when bit 3 is
            // set. Its result rebuilds the v13 block that wq4 reads.
            val labelPositionChanged =
                labelPositionBits == 4 || (dirty1All and 8) != 0 && composer.h(labelPosition)
            var progressBlock = composer.rememberedValue()
            if (labelPositionChanged || progressBlock === empty) {
                progressBlock = v13(labelPosition, 1.toByte())
                composer.updateRememberedValue(progressBlock)
            }
            val progress = progressBlock as zg1
            val boxModifier = m94.n(sr0.n(idModifier, wq4(progress, 11.toByte()))).d(paddedModifier)
            val boxPolicy = px.c(centerStart, false)
            val boxKey = oi5.u(composer)
            val boxLocals = composer.l()
            val boxMaterialized = kb5.D(composer, boxModifier)
            composer.c0()
            if (composer.inserting) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            s25.p(policySetter, composer, boxPolicy)
            s25.p(localsSetter, composer, boxLocals)
            if (composer.inserting || !u12.h(composer.rememberedValue(), boxKey)) {
                r61.s(boxKey, composer, boxKey, keySetter)
            }
            s25.p(modifierSetter, composer, boxMaterialized)
            label.i(composer, (dirtyAll shr 6) and 0xe)
            composer.q(true)
            composer.q(false)
        } else {
            composer.startReplaceGroup(-1442276518)
            composer.q(false)
        }
        // Text and hint share fieldModifier. It takes the start padding only when there is no
        // prefix and the end padding only when there is no suffix, because those boxes already
        // carry it. Example: a prefix without a suffix gives start 0.0f and end endPadding.
        val fieldModifier = h65.A(
            m94.n(m94.e(emptyModifier, 24.0f, Float.NaN)),
            if (prefix == null) startPadding else 0.0f,
            0.0f,
            if (suffix == null) endPadding else 0.0f,
            0.0f,
            10
        )
        if (placeholder != null) {
            composer.startReplaceGroup(-1441906533)
            // The placeholder gets no box of its own. Its slot at bits 10-12 is shifted to bits
            // 4-6 ((dirtyAll shr 6) and 0x70), the second slot of its own call.
            placeholder.h(uo5.n(emptyModifier, "Hint").d(fieldModifier), composer, (dirtyAll shr 6) and 0x70)
            composer.q(false)
        } else {
            composer.startReplaceGroup(-1441815238)
            composer.q(false)
        }
        val textFieldModifier = uo5.n(emptyModifier, "TextField").d(fieldModifier)
        // The TextField box is the only child built with true as px.c's second argument.
        val textFieldPolicy = px.c(centerStart, true)
        val textFieldKey = oi5.u(composer)
        val textFieldLocals = composer.l()
        val textFieldMaterialized = kb5.D(composer, textFieldModifier)
        composer.c0()
        if (composer.inserting) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        s25.p(policySetter, composer, textFieldPolicy)
        s25.p(localsSetter, composer, textFieldLocals)
        if (composer.inserting || !u12.h(composer.rememberedValue(), textFieldKey)) {
            r61.s(textFieldKey, composer, textFieldKey, keySetter)
        }
        s25.p(modifierSetter, composer, textFieldMaterialized)
        textField.i(composer, (dirtyAll shr 3) and 0xe)
        composer.q(true)
        if (supporting != null) {
            composer.startReplaceGroup(-1441566587)
            // Supporting text uses 16.0f in m94.e and r63(16, 4, 16, 0) through h65.v, and ignores
            // the computed start and end padding.
            val boxModifier = h65.v(
                m94.n(m94.e(uo5.n(emptyModifier, "Supporting"), 16.0f, Float.NaN)),
                r63(16.0f, 4.0f, 16.0f, 0.0f)
            )
            val boxPolicy = px.c(centerStart, false)
            val boxKey = oi5.u(composer)
            val boxLocals = composer.l()
            val boxMaterialized = kb5.D(composer, boxModifier)
            composer.c0()
            if (composer.inserting) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            s25.p(policySetter, composer, boxPolicy)
            s25.p(localsSetter, composer, boxLocals)
            if (composer.inserting || !u12.h(composer.rememberedValue(), boxKey)) {
                r61.s(boxKey, composer, boxKey, keySetter)
            }
            s25.p(modifierSetter, composer, boxMaterialized)
            supporting.i(composer, (dirty1All shr 6) and 0xe)
            composer.q(true)
            composer.q(false)
        } else {
            composer.startReplaceGroup(-1441177382)
            composer.q(false)
        }
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = gw4(
            textField, label, placeholder, leading, trailing, prefix, suffix, singleLine, animationProgress,
            labelPosition, container, supporting, padding, changed, changed1
        )
    }
}

/**
 * Shows an icon button: onClick is wrapped in a remembered ki2 lambda and passed to wi5.c, with a
 * content lambda drawing resolvedIcon through ql1. Bit 0 of defaults means no icon was supplied.
 * The icon slot is then not compared, its bits are cleared, and oi5.t() supplies the icon unless
 * the defaults path is skipped.
 */
fun iconButton(icon: ImageVector?, onClick: zg1, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(-853722751)
    var dirty = (if ((defaults and 1) == 0 && composer.f(icon)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 32 else 16)
    }
    val resolvedIcon: ImageVector?
    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 1) != 0) {
                dirty = dirty and 0xe.inv()
            }
            resolvedIcon = icon
        } else if ((defaults and 1) != 0) {
            resolvedIcon = oi5.t()
            dirty = dirty and 0xe.inv()
        } else {
            resolvedIcon = icon
        }
        composer.endDefaults()
        // Only the value 32, different, in onClick's slot replaces the stored ki2. An onClick
        // judged same keeps the earlier wrapper.
        val onClickChanged = (dirty and 0x70) == 32
        var cached = composer.rememberedValue()
        if (onClickChanged || cached === Composer.Empty) {
            cached = ki2(onClick, 9.toByte())
            composer.updateRememberedValue(cached)
        }
        wi5.c(
            cached as zg1,
            null,
            false,
            null,
            null,
            rh5.a0(1410510495, ql1(resolvedIcon, 1.toByte()), composer),
            composer,
            1572864,
            62
        )
    } else {
        composer.skipToGroupEnd()
        resolvedIcon = icon
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart lambda receives resolvedIcon and the caller's original defaults, so a
        // restart resolves the default again.
        restartScope.d = yf(resolvedIcon, onClick, changed, defaults)
    }
}

/**
 * Builds a selection of two anchors from the layout's current info. crossed is true only for
 * status CROSSED; COLLAPSED and NOT_CROSSED both give false.
 */
fun selectionForLayout(layout: mp0, boundary: gx): s14 {
    val status = layout.b()
    val info = layout.k as cw
    val crossed: Boolean
    if (status == om0.CROSSED) {
        crossed = true
    } else {
        crossed = false
    }
    return s14(anchorFor(info, crossed, true, boundary), anchorFor(info, crossed, false, boundary), crossed)
}

/**
 * boundary.k returns a packed range around the handle's offset, with the start in the high 32 bits
 * and the end in the low 32. The start handle takes the range start and the end handle the range
 * end; crossing swaps them. Example: not crossed with isStart true makes the xor true, so offset =
 * range shr 32.
 */
fun anchorFor(info: cw, crossed: Boolean, isStart: Boolean, boundary: gx): r14 {
    val range = boundary.k(info, if (isStart) info.b else info.c)
    val offset: Long
    if (crossed xor isStart) {
        offset = range shr 32
    } else {
        offset = 0xffffffffL and range
    }
    return info.a(offset.toInt())
}

/**
 * Runs t83.j with a vb4 block built on initialVelocity, consumed, scrollScope and onUpdate under
 * tag 0. hasVelocity is true when state.a() is non-zero before the run. The result pairs
 * initialVelocity minus consumed.h, read after the run, with state.
 */
suspend fun animateDecay(scrollScope: ScrollScope, initialVelocity: Float, state: jj, spec: ur0, onUpdate: kh1): fj {
    val consumed = bn3()
    val hasVelocity = (state.a() as Number).toFloat() != 0.0f
    val block = vb4(initialVelocity, consumed, scrollScope, onUpdate, 0.toByte())
    t83.j(state, spec, hasVelocity, block)
    val remaining = initialVelocity - consumed.h
    return fj(remaining, state)
}

fun hj.snapToTarget(
    scrollScope: ScrollScope,
    onUpdate: kh1,
    delta: Float
) {
    // A CancellationException from scrollScope.a is caught and not rethrown: this.a() runs and
    // 0.0f becomes the result, so onUpdate still receives a value.
    val targetVal = try {
        scrollScope.a(delta)
    } catch (e: CancellationException) {
        this.a()
        0.0f
    }
    onUpdate.v(targetVal)
    // A result that misses delta by more than 0.5f calls this.a(). Example: delta 10.0f with
    // result 9.8f does nothing, while result 4.0f calls it. After a cancellation, any delta larger
    // than 0.5f in size calls it a second time.
    if (Math.abs(delta - targetVal) > 0.5f) {
        this.a()
    }
}

suspend fun animateFloatWithBounds(
    scrollScope: ScrollScope,
    initialVelocity: Float,
    target: Float,
    state: jj,
    spec: ij,
    onUpdate: kh1
): fj {
    val consumed = bn3()
    // startVelocity is read before t83.k runs and becomes the bound for the value read afterwards.
    val startVelocity = (state.a() as Number).toFloat()
    val hasVelocity = (state.a() as Number).toFloat() != 0.0f
    val block = vb4(target, consumed, scrollScope, onUpdate, 1.toByte())
    t83.k(state, initialVelocity, spec, hasVelocity, block)
    // clampToLimit caps the post-run state.a() at startVelocity on the same side, and gj5.s builds
    // the returned state from state, 0.0f and the clamped value.
    val clamped = clampToLimit((state.a() as Number).toFloat(), startVelocity)
    val remaining = initialVelocity - consumed.h
    return fj(
        remaining,
        gj5.s(state, 0.0f, clamped, 29)
    )
}

// waits for an event with flag 0x02 or 0x40 whose changes all satisfy the check
suspend fun AwaitPointerEventScope.awaitQualifyingEvent(): Any? {
    // Each pass reads one event at PointerEventPass.Main. The function returns the event's first
    // change, not the event.
    while (true) {
        val event = c(PointerEventPass.Main) as PointerEvent
        val changes = event.a
        // Events without flags 0x42 are skipped and the loop suspends again in c(PointerEventPass.Main). The
        // function returns only on a match.
        if ((event.d and 0x42) != 0) {
            var allMatch = true
            // A single change that fails g73.l rejects the whole event.
            for (index in 0 until changes.size) {
                if (!g73.l(changes.get(index) as PointerInputChange)) {
                    allMatch = false
                    break
                }
            }
            if (allMatch) {
                return changes.get(0)
            }
        }
    }
}

fun anchorAtOffset(anchor: r14, info: cw, offset: Int): r14 {
    // The new anchor keeps anchor.c and takes its first value from zx4.a at offset, so only that
    // value and the offset change.
    val direction = (info.e as zx4).a(offset)
    return r14(direction, offset, anchor.c)
}

/**
 * Only the descriptor's own annotations are searched; annotations on its elements are not
 * consulted.
 */
fun classDiscriminator(format: Json, descriptor: SerialDescriptor): String {
    for (annotation in descriptor.annotations as List<Annotation>) {
        // The first JsonClassDiscriminator annotation wins. Without one, the discriminator is "type".
        if (annotation is JsonClassDiscriminator) {
            return annotation.discriminator
        }
    }
    return "type"
}

/**
 * Bounds value by limit on the side of limit's sign, and limit 0.0f always gives 0.0f. Examples:
 * with limit 5, value 8 gives 5 while 3 and -2 stay as they are. With limit -5, value -8 gives -5.
 */
fun clampToLimit(value: Float, limit: Float): Float {
    if (limit == 0.0f) {
        return 0.0f
    }
    if (if (limit > 0.0f) value > limit else value < limit) {
        return limit
    }
    return value
}

/**
 * Builds the color set from the current ColorScheme once and stores it in palette.h0. Later calls
 * with the same scheme object return that stored cr4, while a different scheme object builds its
 * own. Of the sixteen entries, two are ka0.i and seven are ra0.d token colors used alone. The
 * other seven apply ka0.b with an alpha token and then kb5.r against palette.p; three of these use
 * gk2.v0.
 */
fun default(composer: Composer): cr4 {
    val palette = composer.j(ra0.a) as ColorScheme
    val cached = palette.h0
    val background = palette.p
    if (cached == null) {
        val transparent = ka0.i
        val disabledAlpha = gk2.v0
        val created = cr4(
            ra0.d(palette, gk2.E0),
            ra0.d(palette, gk2.H0),
            transparent,
            ra0.d(palette, gk2.G0),
            ra0.d(palette, gk2.O0),
            ra0.d(palette, gk2.R0),
            ra0.d(palette, gk2.N0),
            ra0.d(palette, gk2.Q0),
            kb5.r(ka0.b(ra0.d(palette, gk2.q0), gk2.r0, 14), background),
            kb5.r(ka0.b(ra0.d(palette, gk2.u0), disabledAlpha, 14), background),
            transparent,
            kb5.r(ka0.b(ra0.d(palette, gk2.s0), gk2.t0, 14), background),
            kb5.r(ka0.b(ra0.d(palette, gk2.w0), gk2.x0, 14), background),
            kb5.r(ka0.b(ra0.d(palette, gk2.A0), disabledAlpha, 14), background),
            kb5.r(ka0.b(ra0.d(palette, gk2.B0), disabledAlpha, 14), background),
            kb5.r(ka0.b(ra0.d(palette, gk2.y0), gk2.z0, 14), background)
        )
        palette.h0 = created
        return created
    }
    return cached
}

/**
 * Returns at once for an empty list. For a list with at least one element, it takes the first
 * element and calls ng5.c(); no other element is read.
 */
fun requireEmpty(list: List<*>) {
    val iterator = list.iterator()
    if (!iterator.hasNext()) {
        return
    }
    iterator.next()
    ng5.c()
}

/**
 * Looks up j24.a through h.g. When the found r1's b is a kh1 that returns true after being handed
 * the empty list, the list's first element is returned as zx4. A missing entry, a null getter or a
 * false result gives null.
 */
fun k24.findFirstTextLayout(): zx4? {
    val layouts = ArrayList<Any?>()
    val action = h.g(j24.a) as r1?
    if (action != null) {
        val getter = action.b as kh1?
        if (getter != null && getter.v(layouts) as Boolean) {
            return layouts.get(0) as zx4
        }
    }
    return null
}

/**
 * Returns true when any annotation's item is an id2 whose range b to c passes wj.b against the
 * whole text, 0 to its length. A null annotation list gives false. Example: text of length 10 with
 * an id2 range 3 to 5 is tested as wj.b(0, 10, 3, 5).
 */
fun hasIntersectingAnnotation(text: vj): Boolean {
    val length = text.i.length
    val annotations = text.h
    if (annotations != null) {
        val size = annotations.size
        for (index in 0 until size) {
            val range = annotations.get(index) as uj
            if (range.a is id2 && wj.b(0, length, range.b, range.c)) {
                return true
            }
        }
    }
    return false
}

/**
 * Calls this object's serializer method that takes exactly args.size KSerializer parameters.
 * getDeclaredMethod sees only methods declared on the runtime class itself, so an inherited
 * serializer leads to null. Exceptions other than the two caught, such as IllegalAccessException,
 * propagate.
 */
fun Any.findSerializer(vararg args: KSerializer): KSerializer? {
    return try {
        // one serializer parameter type per argument
        val paramTypes = Array(args.size) { KSerializer::class.java }
        // serializer() is looked up on this object's own class and invoked on it
        val method = javaClass.getDeclaredMethod("serializer", *paramTypes)
        val serializer = method.invoke(this, *args)
        // A result that is not a KSerializer also yields null.
        serializer as? KSerializer
    } catch (e: NoSuchMethodException) {
        // No such method: return null
        null
    } catch (e: InvocationTargetException) {
        // rethrow with the cause's message
        val cause = e.cause
        // The new exception wraps the cause and takes its message, falling back to the outer
        // message when the cause has none. Without a cause, the caught exception is rethrown as
        // is.
        if (cause != null) {
            throw InvocationTargetException(cause, cause.message ?: e.message)
        }
        throw e
    }
}

/**
 * zone.a's rules are asked for the offset in force at r71.D(instant), so one zone can yield
 * different offsets at different instants.
 */
fun offsetAt(instant: b02, zone: wz4): t95 {
    val offset: ZoneOffset = zone.a.rules.getOffset(r71.D(instant))
    return t95(offset)
}

// big-endian unsigned 16-bit value
@Throws(EOFException::class)
suspend fun o00.readUShort(): Int {
    // Example: bytes 0x01 then 0x02 give (1 shl 8) + 2 = 258. Masking with 0xff keeps bytes above
    // 0x7f positive, so 0xff 0xff gives 65535.
    val high = (nh5.x0(this) as Number).toByte().toInt() and 0xff
    val low = (nh5.x0(this) as Number).toByte().toInt() and 0xff
    return (high shl 8) + low
}

/**
 * Reads one record in TLS header order: a type byte, a 16-bit version, a 16-bit length, then
 * length bytes of body through nh5.z0. An unknown type code passes a message to gb.k and returns
 * null right after the first byte, leaving the rest of the record unread.
 */
@Throws(EOFException::class, hs4::class)
suspend fun o00.readTlsRecord(): ms4? {
    val typeCode = (nh5.x0(this) as Number).toByte().toInt() and 0xff
    // typeCode is always 0 to 255 after masking, so os4.j needs an entry, possibly null, for every
    // such index.
    val recordType = if (typeCode >= 0 && typeCode < 256) os4.j[typeCode] else null
    if (recordType == null) {
        gb.k(hb1.g(typeCode, "Invalid TLS record type code: "))
        return null
    }
    val version = readTlsContentType() as ws4
    val length = readUShort() and 0xffff
    // 18432 is 16384 + 2048. A length of exactly 18432 is accepted, while 18433 throws hs4 with
    // the length in its message.
    if (length > 18432) {
        throw hs4(hb1.g(length, "Illegal TLS frame size: "), null)
    }
    val packet = nh5.z0(this, length) as kd4
    return ms4(recordType, version, packet)
}

@Throws(EOFException::class)
suspend fun o00.readTlsContentType(): Enum<*> {
    // Example: bytes 0x03 0x01 give code 769, which h21.b turns into the returned enum value.
    val code = readUShort() and 0xffff
    return h21.b(code)
}

// ---- The names the Java screens call these composables under (MiscHelpersKt.X), handing on to them. A null
// modifier is the plain Modifier. (ShowAnimatedPanel is in MiscHelpersReorder.kt,
// SelectionRow in MiscHelpersSelection.kt.) ----

/** OutlinedTextFieldLayout (DelegatingInvoker): textFieldLayout. */
fun OutlinedTextFieldLayout(
    textField: oh1, label: oh1?, placeholder: ph1?, leading: oh1?, trailing: oh1?, prefix: oh1?, suffix: oh1?,
    singleLine: Boolean, animationProgress: kw4, labelPosition: dw4, container: ComposableLambda, supporting: oh1?, padding: n63,
    composer: Composer, changed: Int, changed1: Int
) = textFieldLayout(
    textField, label, placeholder, leading, trailing, prefix, suffix, singleLine, animationProgress, labelPosition,
    container, supporting, padding, composer, changed, changed1
)
