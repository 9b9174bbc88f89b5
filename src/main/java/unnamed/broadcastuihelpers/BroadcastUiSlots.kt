// The content lambdas, measure steps and restart blocks of BroadcastUiHelpers.kt's drop-down menu, list item and slot
// layout composables (material3's DropdownMenuContent, DropdownMenuItemContent, ListItem and ListItemLayout), emitted
// with the served Compose runtime and layout pieces.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed.broadcastuihelpers

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.DefaultColumnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.tokens.ListTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.createMeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import unnamed.NodeSetters
import unnamed.NodeUpdater
import unnamed.GroupContent

// ---- Emitting layout nodes (what the inline Layout, Box and Column do) ----

/** Layout(content, modifier, policy): a layout node with the policy, the composition locals and the modifier. */
fun emitLayout(composer: Composer, modifier: Modifier, policy: MeasurePolicy, content: () -> Unit) {
    val compositeKeyHash = composer.compoundKeyHash
    val localMap = composer.currentCompositionLocalMap
    val materialized = composer.materialize(modifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(ComposeUiNode.Constructor)
    } else {
        composer.useNode()
    }
    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy)
    NodeUpdater.set(NodeSetters.setResolvedCompositionLocals, composer, localMap)
    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        Outlined.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, NodeSetters.setCompositeKeyHash)
    }
    NodeUpdater.set(NodeSetters.setModifier, composer, materialized)
    content()
    composer.endNode()
}

/** Box(modifier) { content }: content at the top start. */
internal fun emitBox(composer: Composer, modifier: Modifier, content: () -> Unit) =
    emitLayout(composer, modifier, maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), content)

/** CompositionLocalProvider(LocalContentColor provides color) { content }. */
internal fun withContentColor(composer: Composer, color: Color, content: () -> Unit) {
    composer.startProvider(LocalContentColor provides color)
    content()
    composer.endProvider()
}

private fun slot(content: Any?, composer: Composer) {
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

// ---- Drop-down menu ----

/** The menu surface's content: a column as wide as its widest item, padded 8 dp above and below, scrolled by scrollState. */
class MenuContentLambda(
    @JvmField val modifier: Modifier,
    @JvmField val scrollState: ScrollState,
    @JvmField val content: ComposableLambda,
) : GroupContent() {
    override fun content(c: Composer) {
        val columnModifier = modifier.padding(vertical = 8.dp).width(IntrinsicSize.Max).verticalScroll(scrollState)
        emitLayout(c, columnModifier, DefaultColumnMeasurePolicy) {
            content.invoke(ColumnScopeInstance, c, 0)
        }
    }
}

/**
 * A menu item's row: the leading icon (at least 24 dp wide) in the leading icon colour, then the text filling the rest,
 * 12 dp after the icon, in the text colour; disabled items take the disabled colours.
 */
class MenuItemRowContent(
    @JvmField val leadingIcon: Function2<Any?, Any?, Any?>?,
    @JvmField val colors: MenuItemColors,
    @JvmField val enabled: Boolean,
    @JvmField val text: ComposableLambda,
) : GroupContent() {
    override fun content(c: Composer) {
        val icon = leadingIcon
        c.startReplaceGroup(if (icon != null) 1 else 0)
        if (icon != null) {
            val iconColor = if (enabled) colors.leadingIconColor else colors.disabledLeadingIconColor
            withContentColor(c, iconColor) {
                emitBox(c, Modifier.defaultMinSize(minWidth = 24.dp)) { slot(icon, c) }
            }
        }
        c.endReplaceGroup()
        val textColor = if (enabled) colors.textColor else colors.disabledTextColor
        withContentColor(c, textColor) {
            val textModifier = with(RowScopeInstance) { Modifier.weight(1f, true) }
                .padding(start = if (icon != null) 12.dp else 0.dp)
            emitBox(c, textModifier) { text.invoke(c, 0) }
        }
    }
}

// ---- List item ----

/** The headline (kind 2) in the headline colour and the list's label text style. */
class ColoredContentLambdas(
    @JvmField val colors: ListItemColors?,
    @JvmField val content: ComposableLambda,
    @JvmField val kind: Int,
) : GroupContent() {
    override fun content(c: Composer) {
        unnamed.providedTextStyle(
            colors!!.headlineColor.value.toLong(), ListTokens.ListItemLabelTextFont, content as Function2<Any?, Any?, Any?>, c, 0
        )
    }
}

/**
 * A list item's side slots: kind 0 the leading content (16 dp before the text, in the leading icon colour), kind 1 the
 * supporting text (its colour and text style), kind 2 the trailing content (16 dp after the text, in the trailing icon
 * colour and the trailing supporting text style).
 */
class ListItemSlot(
    @JvmField val colors: ListItemColors?,
    @JvmField val content: Function2<Any?, Any?, Any?>,
    @JvmField val kind: Int,
) : GroupContent() {
    override fun content(c: Composer) {
        val itemColors = colors!!
        when (kind) {
            0 -> emitBox(c, Modifier.padding(end = 16.dp)) {
                withContentColor(c, itemColors.leadingIconColor) { slot(content, c) }
            }
            1 -> unnamed.providedTextStyle(
                itemColors.supportingTextColor.value.toLong(), ListTokens.ListItemSupportingTextFont, content, c, 0
            )
            else -> emitBox(c, Modifier.padding(start = 16.dp)) {
                unnamed.providedTextStyle(
                    itemColors.trailingIconColor.value.toLong(), ListTokens.ListItemTrailingSupportingTextFont, content, c, 0
                )
            }
        }
    }
}

/** The list item's semantics (kind 27): its parts are read together, as one traversal group. */
class SemanticsLambdas(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).isTraversalGroup = true
        return Unit
    }
}

/** The list item surface's content: the five slots laid out by slotLayout. */
class ListItemLayoutContent(
    @JvmField val leading: Any?,
    @JvmField val trailing: Any?,
    @JvmField val headline: Any?,
    @JvmField val overline: Any?,
    @JvmField val supporting: Any?,
) : GroupContent() {
    override fun content(c: Composer) {
        unnamed.slotLayout(
            leading as Function2<Any?, Any?, Any?>?, trailing as Function2<Any?, Any?, Any?>?, headline as ComposableLambda,
            overline as Function2<Any?, Any?, Any?>?, supporting as Function2<Any?, Any?, Any?>?, c, 0
        )
    }
}

// ---- Slot layout (the list item's five slots: headline, overline, supporting, leading, trailing) ----

/** The slots a caller left out: nothing. */
object DefaultSlots {
    private val empty: Function2<Any?, Any?, Any?> = { _, _ -> Unit }

    @JvmField
    val top: Function2<Any?, Any?, Any?> = empty

    @JvmField
    val bottom: Function2<Any?, Any?, Any?> = empty

    @JvmField
    val start: Function2<Any?, Any?, Any?> = empty

    @JvmField
    val end: Function2<Any?, Any?, Any?> = empty
}

/** Each slot in a virtual node of its own, so that the measure policy gets the slots' children one list each. */
class SlotListContent(@JvmField val slots: List<Function2<Any?, Any?, Any?>>, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        for (content in slots) {
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(ComposeUiNode.VirtualConstructor)
            } else {
                c.useNode()
            }
            content.invoke(c, 0)
            c.endNode()
        }
        return Unit
    }
}

/** The slot layout's policy over the measure helper (Layout(contents, policy)'s MultiContentMeasurePolicy). */
fun SlotMeasurePolicy(helper: MultiContentMeasurePolicy): MeasurePolicy = createMeasurePolicy(helper)

/**
 * Measures a list item's slots: leading and trailing first, within the width less the 16 dp start and end padding; the
 * texts then share what is left, stacked overline, headline, supporting. The row is as wide as the constraints allow
 * and as tall as listItemHeight gives for its line count (three lines with overline and supporting text or a wrapped
 * supporting text), with 8 dp above and below (12 dp for three lines). Leading and trailing are centred vertically and
 * the texts as a block, except in three-line items, where all start at the top padding.
 */
class SlotMeasureHelper : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(measurables: List<List<Measurable>>, constraints: Constraints): MeasureResult {
        val startPadding = 16.dp.roundToPx()
        val endPadding = 16.dp.roundToPx()
        val loose = constraints.copy(minWidth = 0, minHeight = 0).offset(horizontal = -(startPadding + endPadding))
        val leading = measurables[3].firstOrNull()?.measure(loose)
        var usedWidth = leading.widthOrZero()
        val trailing = measurables[4].firstOrNull()?.measure(loose.offset(horizontal = -usedWidth))
        usedWidth += trailing.widthOrZero()
        val textConstraints = loose.offset(horizontal = -usedWidth)
        val headline = measurables[0].firstOrNull()?.measure(textConstraints)
        val supporting = measurables[2].firstOrNull()?.measure(textConstraints)
        val overline = measurables[1].firstOrNull()?.measure(textConstraints)
        val supportingWraps = supporting != null &&
            supporting[androidx.compose.ui.layout.FirstBaseline] != supporting[androidx.compose.ui.layout.LastBaseline]
        val lineCount = if ((overline != null && supporting != null) || supportingWraps) 3
            else if (overline != null || supporting != null) 2 else 1
        val topPadding = (if (lineCount == 3) 12.dp else 8.dp).roundToPx()
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth
            else startPadding + endPadding + usedWidth + maxOf(headline.widthOrZero(), overline.widthOrZero(), supporting.widthOrZero())
        val height = unnamed.listItemHeight(
            this, leading.heightOrZero(), trailing.heightOrZero(), overline.heightOrZero(), headline.heightOrZero(),
            supporting.heightOrZero(), lineCount, topPadding * 2, constraints.value
        )
        return layout(width, height) {
            val threeLine = lineCount == 3
            leading?.placeRelative(startPadding, if (threeLine) topPadding else (height - leading.height) / 2)
            var y = if (threeLine) topPadding
                else (height - overline.heightOrZero() - headline.heightOrZero() - supporting.heightOrZero()) / 2
            val x = startPadding + leading.widthOrZero()
            overline?.placeRelative(x, y)
            y += overline.heightOrZero()
            headline?.placeRelative(x, y)
            y += headline.heightOrZero()
            supporting?.placeRelative(x, y)
            trailing?.placeRelative(width - endPadding - trailing.width, if (threeLine) topPadding else (height - trailing.height) / 2)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<List<IntrinsicMeasurable>>, width: Int): Int {
        val texts = measurables[0].sumOf { it.minIntrinsicHeight(width) } + measurables[1].sumOf { it.minIntrinsicHeight(width) } +
            measurables[2].sumOf { it.minIntrinsicHeight(width) }
        val sides = maxOf(measurables[3].sumOf { it.minIntrinsicHeight(width) }, measurables[4].sumOf { it.minIntrinsicHeight(width) })
        return maxOf(texts, sides) + 16.dp.roundToPx()
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<List<IntrinsicMeasurable>>, width: Int): Int =
        minIntrinsicHeight(measurables, width)

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<List<IntrinsicMeasurable>>, height: Int): Int {
        val texts = (0..2).maxOf { i -> measurables[i].sumOf { it.minIntrinsicWidth(height) } }
        return texts + measurables[3].sumOf { it.minIntrinsicWidth(height) } + measurables[4].sumOf { it.minIntrinsicWidth(height) } +
            32.dp.roundToPx()
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<List<IntrinsicMeasurable>>, height: Int): Int {
        val texts = (0..2).maxOf { i -> measurables[i].sumOf { it.maxIntrinsicWidth(height) } }
        return texts + measurables[3].sumOf { it.maxIntrinsicWidth(height) } + measurables[4].sumOf { it.maxIntrinsicWidth(height) } +
            32.dp.roundToPx()
    }
}

private fun Placeable?.widthOrZero(): Int = this?.width ?: 0

private fun Placeable?.heightOrZero(): Int = this?.height ?: 0

// ---- Restart blocks ----

/** Replays orientationSelector (kind 1). */
class IntSettingRestarts(
    @JvmField val value: Int,
    @JvmField val onSelect: (Any?) -> Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        unnamed.orientationSelector(value, onSelect, composer, updateChangedFlags(changed or 1))
}

/** Replays slotLayout. */
class SlotLayoutRestarts(
    @JvmField val startSlot: Function2<Any?, Any?, Any?>?,
    @JvmField val endSlot: Function2<Any?, Any?, Any?>?,
    @JvmField val content: ComposableLambda,
    @JvmField val topSlot: Function2<Any?, Any?, Any?>?,
    @JvmField val bottomSlot: Function2<Any?, Any?, Any?>?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        unnamed.slotLayout(startSlot, endSlot, content, topSlot, bottomSlot, composer, updateChangedFlags(changed or 1))
}

// ---- Settings rows ----

object SettingsControls {
    /** A setting of one choice among labels (the layer editor's choice row). */
    @JvmStatic
    fun choiceSetting(title: String, labels: List<String>, selected: Int, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) =
        unnamed.broadcastuilayer.SettingsControls.choiceSetting(title, labels, selected, onSelect, composer, changed)

    /** currentCompositeKeyHash: the composer's compound key hash. */
    @JvmStatic
    fun currentCompositeKeyHash(composer: Composer): Int = composer.compoundKeyHash
}
