// Part of the MiscHelpersKt holder: listPreference, moved here unchanged from MiscHelpersKt.kt, and SelectionRow, the name the Java settings screens call it under; its row, dialog pieces and restart blocks are in unnamed/mischelpers (SelectionNames.kt, SelectionRows.java).
@file:JvmName("MiscHelpersKt")
@file:JvmMultifileClass

package unnamed

import unnamed.mischelpers.fn2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import unnamed.mischelpers.pc3
import unnamed.mischelpers.w63
import unnamed.mischelpers.k2
import unnamed.mischelpers.lm3
import unnamed.mischelpers.rf
import unnamed.mischelpers.k64
import unnamed.mischelpers.l64
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.ClosedFloatRange
import unnamed.lifecycleutils.Q
import unnamed.lifecycleutils.d
import unnamed.lifecycleutils.f
import unnamed.lifecycleutils.h
import unnamed.mischelpers.a
import unnamed.mischelpers.c

fun listPreference(
    modifier: Modifier,
    enabled: Boolean,
    highlighted: Boolean,
    title: oh1,
    summary: oh1?,
    icon: oh1?,
    trailing: ph1?,
    itemHeight: Float,
    items: ClosedFloatRange,
    selectedIndex: Int,
    itemContent: ph1?,
    onSelected: kh1,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var isEnabled = enabled
    var isHighlighted = highlighted
    composer.startRestartGroup(-2146536634)
    val dirtyBase = changed or 0x36
    val highlightedDefault = defaults and 4
    var dirty: Int
    if (highlightedDefault != 0) {
        dirty = changed or 0x1b6
    } else {
        dirty = dirtyBase or (if (composer.changed(isHighlighted)) 256 else 128)
    }
    val summaryDefault = defaults and 0x10
    var resolvedSummary: oh1?
    if (summaryDefault != 0) {
        dirty = dirty or 0x6000
        resolvedSummary = summary
    } else if ((changed and 0x6000) == 0) {
        resolvedSummary = summary
        dirty = dirty or (if (composer.h(summary)) 16384 else 8192)
    } else {
        resolvedSummary = summary
    }
    var dirtyMore = 0x30000 or dirty
    val trailingDefault = defaults and 0x80
    if (trailingDefault != 0) {
        dirtyMore = 0xc30000 or dirty
    } else if ((0xc00000 and changed) == 0) {
        dirtyMore = dirtyMore or (if (composer.h(trailing)) 8388608 else 4194304)
    }
    val dirtyAll = dirtyMore or (if (composer.c(itemHeight)) 67108864 else 33554432) or
            (if (composer.f(items)) 536870912 else 268435456)
    val dirty1 = (if ((changed1 and 6) == 0) changed1 or (if (composer.d(selectedIndex)) 4 else 2) else changed1) or
            (if (!composer.h(onSelected)) 128 else 256)
    val resolvedModifier: Modifier
    val resolvedTrailing: ph1?
    if (composer.Q(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378 || (dirty1 and 0x93) != 146)) {
        if (highlightedDefault != 0) {
            isHighlighted = false
        }
        if (summaryDefault != 0) {
            resolvedSummary = null
        }
        if (trailingDefault != 0) {
            resolvedTrailing = null
        } else {
            resolvedTrailing = trailing
        }
        // The expanded flag is remembered once with no key, so it survives recompositions for the
        // life of this call site.
        var cached = composer.rememberedValue()
        val empty = Composer.Empty
        if (cached === empty) {
            cached = m53.B(false)
            composer.updateRememberedValue(cached)
        }
        val expanded = cached as MutableState<Any?>
        var openBlock = composer.rememberedValue()
        if (openBlock === empty) {
            openBlock = pc3(expanded, 12.toByte())
            composer.updateRememberedValue(openBlock)
        }
        val onOpen = openBlock as zg1
        val emptyModifier = fn2.a
        w63.c(
            emptyModifier,
            true,
            isHighlighted,
            null,
            title,
            icon,
            resolvedTrailing,
            onOpen,
            composer,
            (dirtyAll and 0x380) or 0xc36c36 or ((dirtyAll shr 3) and 0x380000),
            0
        )
        // While collapsed, only the row is emitted. The early return installs its own restart
        // lambda, which omits modifier and enabled.
        if (!(expanded.value as Boolean)) {
            val collapsedScope = composer.endRestartGroup()
            if (collapsedScope != null) {
                collapsedScope.d = k64(
                    isHighlighted, title, resolvedSummary, icon, resolvedTrailing, itemHeight, items,
                    selectedIndex, itemContent, onSelected, changed, changed1, defaults
                )
            }
            return
        }
        // The height is remembered only on the first expansion. Later itemHeight values do not
        // change the stored state.
        var heightState = composer.rememberedValue()
        if (heightState === empty) {
            heightState = mutableFloatStateOf(itemHeight)
            composer.updateRememberedValue(heightState)
        }
        val height = heightState as MutableFloatState
        // The dialog uses the summary as its title when there is one, and falls back to the title.
        val dialogTitle = resolvedSummary ?: title
        var dismissBlock = composer.rememberedValue()
        if (dismissBlock === empty) {
            dismissBlock = pc3(expanded, 13.toByte())
            composer.updateRememberedValue(dismissBlock)
        }
        oi5.a(
            dismissBlock as zg1,
            rh5.a0(1277292942, k2(onSelected, expanded, height, 17.toByte()), composer),
            null,
            rh5.a0(1303438736, lm3(expanded, 5.toByte()), composer),
            null,
            dialogTitle,
            rh5.a0(-804826221, rf(13.toByte(), selectedIndex, items, itemContent, height), composer),
            null,
            0L,
            0L,
            0L,
            0L,
            null,
            composer,
            1575990,
            0,
            16276
        )
        resolvedModifier = emptyModifier
        isEnabled = true
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
        resolvedTrailing = trailing
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = l64(
            resolvedModifier, isEnabled, isHighlighted, title, resolvedSummary, icon, resolvedTrailing,
            itemHeight, items, selectedIndex, itemContent, onSelected, changed, changed1, defaults
        )
    }
}

/**
 * SelectionRow (SettingsRenderer, ComposableFieldLambda, RecorderStorageRows): a slider row, the parameters in the
 * order of SliderRows.sliderItem, which the audio gain row calls (title, icon, value text, trailing, value, range,
 * steps, range text, onChange); its callers pass a value, a ClosedFloatRange and a step count (inferred). The slots
 * are taken as any composable lambdas, since the screens hand in theirs; the range text is the slider value's label,
 * given the value (SettingsComposables.sliderValue).
 */
fun SelectionRow(
    modifier: Modifier?, enabled: Boolean, highlighted: Boolean, title: Function2<*, *, *>, icon: Any?,
    valueText: Function2<*, *, *>?, trailing: Any?, value: Float, range: ClosedFloatRange, steps: Int,
    rangeText: Any?, onChange: Function1<*, *>, composer: Composer, changed: Int, changed1: Int,
    defaults: Int
) = SliderRows.sliderItem(
    modifier, enabled, highlighted, title, icon, valueText, trailing, value, range.start..range.endInclusive, steps,
    (rangeText as? Function3<Any?, Composer, Int, *>)?.let { label -> { c: Composer, ch: Int -> label(value, c, ch) } },
    onChange,
    composer, changed, changed1, defaults
)
