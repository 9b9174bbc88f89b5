/*
 * Gathers top-level helpers for JSON serialization error text, Compose UI pieces, lifecycle-aware
 * flow collection, connection-setting export, resource fallbacks, text layout lookup and
 * parent-activity resolution. The composables follow the restart-group protocol: each opens a
 * group, reads and writes remembered slots in a fixed order, and on exit registers a lambda with
 * the same arguments so the runtime can rerun it. DropdownSelector, rememberStateOf,
 * rememberFromHolder and rememberStateImpl form one chain that turns a flow into a MutableState
 * collected while the lifecycle allows. appendConnectionParams drives appendParam to write one
 * connection either into a Uri.Builder, a JSONObject or both. The parent-activity functions all
 * rely on getParentActivityName to read the manifest.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.hardware.GeomagneticField
import android.net.Uri
import android.os.Build
import android.text.Annotation
import android.text.Layout
import android.text.SpannableString
import android.util.Log
import android.view.View

import com.softvelum.larixbroadcaster.web.R
import com.dorsara.streamer.entity.Connection
import com.dorsara.streamer.entity.IncomingConnection

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern

import kotlin.coroutines.coroutineContext

import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.serialization.descriptors.SerialDescriptor
import unnamed.mischelpers.ra0
import unnamed.mischelpers.kb5
import android.app.Activity as tk
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import unnamed.asynclauncher.ic1
import unnamed.asynclauncher.hf4
import unnamed.asynclauncher.sf2
import unnamed.asynclauncher.v
import unnamed.asynclauncher.v41
import unnamed.asynclauncher.ae5
import androidx.compose.runtime.MutableState
import unnamed.lifecycleutils.Q
import unnamed.lifecycleutils.d
import unnamed.lifecycleutils.f
import unnamed.lifecycleutils.h
import unnamed.lifecycleutils.j
import androidx.compose.runtime.internal.ComposableLambda
import unnamed.lifecycleutils.q
import unnamed.asynclauncher.c0
import unnamed.asynclauncher.k
import unnamed.asynclauncher.l
import unnamed.asynclauncher.l0

var settingsStore: BitmapHolder? = null

var networkDefaults: ib? = null
var encoderDefaults: DrawPath? = null
var formatDefaults: TextStyleCacheKey? = null
const val DEFAULT_FLAGS = 0

/**
 * The error position is reported as lexer.b - 1, one before the lexer's current index. Because
 * this function returns Nothing and has no other exit, lexer.l must itself be declared to return
 * Nothing, so the call always throws.
 */
fun failTrailingComma(lexer: vk, entity: String): Nothing {
    lexer.l(
        lexer.b - 1,
        "Trailing comma before the end of JSON $entity",
        "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them."
    )
}

fun isFlagSet(node: sg2): Boolean {
    return node.u()
}

/**
 * Mode 0 wraps only the consumer, while modes 1 and 2 also receive h31.M as a second field.
 */
fun createSerializer(mode: LazyThreadSafetyMode, consumer: zg1): Lazy<Any?>? {
    val factory = h31.M
    // Dispatches on the enum ordinal, so reordering the constants of LazyThreadSafetyMode changes which serializer
    // each mode gets. Ordinals past 2 call t11.d() and yield null.
    return when (mode.ordinal) {
        0 -> jr4(consumer)
        1 -> tw3().apply {
            h = consumer
            i = factory
        }
        2 -> a83(1.toByte()).apply {
            i = consumer
            j = factory
        }
        else -> {
            t11.d()
            null
        }
    }
}

/**
 * The insets' d() and c() values are passed as the third and fifth arguments of h65.A, and the
 * padding is 10 on each axis when elevated and 0 otherwise.
 */
fun createPaddedModifier(insets: n63, elevated: Boolean): Modifier {
    val base = h65.A(ul5.G(fn2.a, insets), 0f, insets.d(), 0f, insets.c(), 5)
    val padding = if (elevated) 10f else 0f
    if (hz0.a(padding, 0.0f) > 0) {
        hz0.a(padding, 0.0f)
    }
    return t12.p(base, ow(padding, padding, 0, true))
}

/**
 * Inputs shorter than 200 chars come back unchanged. With a position, a window of 30 chars on each
 * side is kept, and "....." marks each side that was cut. Example: length 500, position 100 gives
 * start 70 and end 130, so "....." + chars 70..129 + ".....". Position 10 gives start -20, so
 * there is no prefix and the cut starts at index 0. Without a position (-1), only the last 60
 * chars are kept, behind a "....." prefix.
 */
fun abbreviateAround(sequence: CharSequence, position: Int): CharSequence {
    if (sequence.length >= 200) {
        if (position != -1) {
            val start = position - 30
            val end = position + 30
            // The test is start <= 0, so a window starting exactly at index 0 gets no prefix.
            val prefix = if (start <= 0) "" else "....."
            val suffix = if (end >= sequence.length) "" else "....."

            val startIndex = if (start < 0) 0 else start
            val endIndex = if (end > sequence.length) sequence.length else end
            val substring = sequence.subSequence(startIndex, endIndex).toString()
            return "$prefix$substring$suffix"
        }
        val tailStart = sequence.length - 60
        if (tailStart > 0) {
            return "....." + sequence.subSequence(tailStart, sequence.length).toString()
        }
    }
    return sequence
}

fun unexpectedSpecialFloat(number: Number, key: String?): String {
    // With a key, the key is passed to r61.m between the " with key " and ". " fragments. Without
    // one, ". " follows the number directly.
    val keyInfo = if (key != null) r61.m(" with key ", key, ". ") else ". "
    return "Unexpected special floating-point value ${number}${keyInfo}" +
            "By default, non-finite floating point values are prohibited because they do not conform JSON specification."
}

/**
 * Loops until offset lies strictly between reader.v and reader.u, or until both reader.v and
 * offset are 0. Each round calls N, then calls writer.s if x accepts the current v, then calls i.
 * There is no other exit, so this relies on those calls moving v and u toward the offset.
 */
fun skipToOffset(reader: ra4, writer: no, offset: Int) {
    while (true) {
        val current = reader.v
        if (offset > current && offset < reader.u || current == 0 && offset == 0) {
            return
        }
        reader.N()
        if (reader.x(reader.v)) {
            writer.s()
        }
        reader.i()
    }
}

/**
 * Uses three remembered slots in a fixed order. The first two objects are created only once. The
 * third is rebuilt whenever composer.h reports that the inputs array changed. Inserting or
 * reordering rememberedValue calls here would shift every later slot.
 */
fun rememberArrayState(inputs: Array<Any?>, composer: Composer): qc4 {
    val noKeys = arrayOfNulls<Any>(0)
    var contextState = composer.rememberedValue()
    if (contextState === Composer.Empty) {
        contextState = ld0(26.toByte())
        composer.updateRememberedValue(contextState)
    }
    val saveFn = contextState as oh1
    var bufferState = composer.rememberedValue()
    if (bufferState === Composer.Empty) {
        bufferState = pf2(10.toByte())
        composer.updateRememberedValue(bufferState)
    }
    val saver = j71.S(saveFn, bufferState as kh1)
    val arrayChanged = composer.h(inputs)
    var remembered = composer.rememberedValue()
    if (arrayChanged || remembered === Composer.Empty) {
        remembered = np(inputs, 1.toByte())
        composer.updateRememberedValue(remembered)
    }
    return t83.T(noKeys, saver, remembered as zg1, composer, 0) as qc4
}

fun createDeferredAsync(
    upstream: ic1,
    scope: CoroutineScope,
    started: ef4,
    initial: Any?
): zk3 {
    val wg: wg1
    // A y50 upstream that yields a non-null e() is replaced by that value, paired with the y50's
    // own h. Any other upstream is paired with v41.h.
    val fused = upstream as? y50
    val fusedUpstream = fused?.e()
    if (fused != null && fusedUpstream != null) {
        wg = wg1(fusedUpstream, fused.h, 19.toByte())
    } else {
        wg = wg1(upstream, v41.h, 19.toByte())
    }

    val ce = qc.d(initial)
    val context = wg.j as tl0
    val source = wg.i as ic1
    // Only the l84.a strategy starts with CoroutineStart.DEFAULT. Every other strategy starts
    // UNDISPATCHED, so the n01 block begins running in the caller's thread before tl5.A returns.
    val ze = tl5.A(scope, context,
        if (started == l84.a) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED,
        n01(started, source, ce, initial, null)
    )
    return zk3(ce, ze)
}

/**
 * Each 32-bit half is read as a signed Int, converted to a Float, and its raw bits are stored back
 * in the same half, so the halves keep their positions. Example: hi 3 and lo 5 become 0x40400000
 * and 0x40A00000, giving 0x4040000040A00000. A lo half of 0xFFFFFFFF reads as -1 and becomes
 * -1.0f.
 */
fun swapFloatHalves(value: Long): Long {
    val hi = (value shr 32).toInt().toFloat().toRawBits().toLong()
    val lo = (value and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong()
    // The mask on lo is needed because toLong sign-extends a negative float's bits into the high
    // half. The shl on hi discards any sign-extended bits by itself.
    return (lo and 0xFFFFFFFFL) or (hi shl 32)
}

fun createContextualModule(extras: mm0, kh: kh1): kp2 {
    val kp = kp2(extras)
    // The vh wrapper around kh is stored in kp's map under the key vn1.d, replacing any value
    // already there.
    val value = vh(kh, 4.toByte())
    kp.a[vn1.d] = value
    return kp
}

fun DropdownMenuContent(
    expanded: Boolean,
    externalClick: kh1,
    modifier: Modifier,
    overlay: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    // The group key must match the one used when this function last ran at this position. The body
    // from here to endRestartGroup can be skipped as a whole when the arguments are unchanged.
    composer.startRestartGroup(1597265892)
    // ORs 4 into the flags when expanded differs from the last composition and 2 when it is the
    // same. 0x180 is set whatever modifier was passed.
    val dirty = changed or (if (composer.changed(expanded)) 4 else 2) or 0x180
    val usedModifier: Modifier
    // When composer.Q returns false, nothing below runs. The else branch then skips to the group
    // end and keeps the caller's modifier.
    if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
        val configuration = composer.j(rc.a) as Configuration
        val localView = composer.j(rc.f) as View
        val viewChanged = composer.f(configuration) or composer.f(localView)
        var internalClick = composer.rememberedValue()
        // The click helper is rebuilt when the Configuration or the local View changes, so it
        // always wraps the current View.
        if (viewChanged || internalClick === Composer.Empty) {
            internalClick = dk5(localView)
            composer.updateRememberedValue(internalClick)
        }
        val internalClickFn = internalClick as dk5
        val density = composer.j(ye0.h) as wv0
        val minHeight = density.W(48f)
        var isExpanded = composer.rememberedValue()
        if (isExpanded === Composer.Empty) {
            isExpanded = m53.B(null)
            composer.updateRememberedValue(isExpanded)
        }
        val expandedState = isExpanded as MutableState<Any?>
        var lastTouchX = composer.rememberedValue()
        if (lastTouchX === Composer.Empty) {
            lastTouchX = q73(0)
            composer.updateRememberedValue(lastTouchX)
        }
        val lastTouchXState = lastTouchX as q73
        var lastTouchY = composer.rememberedValue()
        if (lastTouchY === Composer.Empty) {
            lastTouchY = q73(0)
            composer.updateRememberedValue(lastTouchY)
        }
        val lastTouchYState = lastTouchY as q73
        var onDismissRequest = composer.rememberedValue()
        if (onDismissRequest === Composer.Empty) {
            onDismissRequest = ce1()
            composer.updateRememberedValue(onDismissRequest)
        }
        val onDismissRequestValue = onDismissRequest as ce1
        val composedPositionProvider = composer.j(ye0.q) as dd4
        val strExpanded = m53.x(R.string.m3c_dropdown_menu_expanded, composer)
        val strCollapsed = m53.x(R.string.m3c_dropdown_menu_collapsed, composer)
        val strToggle = m53.x(R.string.m3c_dropdown_menu_toggle, composer)
        var onTouchEvent = composer.rememberedValue()
        if (onTouchEvent === Composer.Empty) {
            onTouchEvent = m53.B(l81())
            composer.updateRememberedValue(onTouchEvent)
        }
        val onTouchEventVal = onTouchEvent as MutableState<Any?>
        var hasFocus = composer.rememberedValue()
        if (hasFocus === Composer.Empty) {
            hasFocus = m53.B(false)
            composer.updateRememberedValue(hasFocus)
        }
        val hasFocusState = hasFocus as MutableState<Any?>

        // Below, expandedBits == 4 is taken to mean that expanded changed since the last
        // composition.
        val expandedBits = dirty and 0xe
        // The dropdown state captures the remembered MutableState and q73 holders, which keep
        // their identity across compositions. Only a change in expanded, the click helper or the
        // density forces a new s81.
        val dropdownChanged = (expandedBits == 4) or composer.f(internalClickFn) or composer.f(density)
        var dropdownStateValue = composer.rememberedValue()
        if (dropdownChanged || dropdownStateValue === Composer.Empty) {
            dropdownStateValue = s81(
                onDismissRequestValue,
                expanded,
                hasFocusState,
                strExpanded,
                strCollapsed,
                strToggle,
                composedPositionProvider,
                onTouchEventVal,
                externalClick,
                lastTouchXState,
                lastTouchYState
            )
            composer.updateRememberedValue(dropdownStateValue)
        }
        val dropdownVal = dropdownStateValue as s81

        // The pointer modifier is keyed on the click helper and minHeight. It shares expandedState
        // and both touch-coordinate holders with p81 below, so both see the same touch position.
        val boundsChanged = composer.h(internalClickFn) or composer.d(minHeight)
        var clickableModifier = composer.rememberedValue()
        if (boundsChanged || clickableModifier === Composer.Empty) {
            clickableModifier = ab0(internalClickFn, minHeight, expandedState, lastTouchXState, lastTouchYState)
            composer.updateRememberedValue(clickableModifier)
        }
        val clickableModifierFn = clickableModifier as kh1
        val outerBox = fn2.a
        val withClick = wi5.w(outerBox, clickableModifierFn)

        val alignment = px.c(Alignment.TopStart, false)
        val compositeKey = oi5.u(composer)
        val localMap = composer.l()
        val materialized = kb5.D(composer, withClick)

        // Emits the layout node for the box: ComposeUiNode setters apply the alignment policy, the
        // composition locals and the materialized modifier. The composite key hash is written only
        // when inserting or when the stored value differs.
        composer.c0()
        if (composer.inserting) composer.k(e82.Z) else composer.l0()
        s25.p(ComposeUiNode.SetMeasurePolicy, composer, alignment)
        s25.p(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)

        val setKey = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKey) {
            r61.s(compositeKey, composer, compositeKey, setKey)
        }

        s25.p(ComposeUiNode.SetModifier, composer, materialized)

        // The overlay content receives the s81 state and is emitted inside the box node, before
        // the node is closed.
        overlay.h(dropdownVal, composer, 48)
        composer.q(true)

        // Each branch opens a replace group with its own key, so the runtime can tell which branch
        // ran. The collapsed branch still opens and closes an empty group to keep the slot layout
        // stable.
        if (expanded) {
            composer.startReplaceGroup(209894723)
            val sendFocusChg = composer.h(internalClickFn) or composer.d(minHeight)
            var onBoxBounds = composer.rememberedValue()
            if (sendFocusChg || onBoxBounds === Composer.Empty) {
                onBoxBounds = p81(internalClickFn, minHeight, expandedState, lastTouchYState)
                composer.updateRememberedValue(onBoxBounds)
            }
            a81.l(onBoxBounds as zg1, composer, 0)
            composer.q(false)
        } else {
            composer.startReplaceGroup(210228190)
            composer.q(false)
        }

        var dismissEffect = composer.rememberedValue()
        // The mk0 effect is rebuilt only when expanded changed, and then captures the new expanded
        // value together with the shared dismiss callback.
        if (expandedBits == 4 || dismissEffect === Composer.Empty) {
            dismissEffect = mk0(expanded, onDismissRequestValue, 2.toByte())
            composer.updateRememberedValue(dismissEffect)
        }
        t12.h(dismissEffect as zg1, composer)

        var externalClickWrapper = composer.rememberedValue()
        if (externalClickWrapper === Composer.Empty) {
            externalClickWrapper = q81(externalClick, 0.toByte())
            composer.updateRememberedValue(externalClickWrapper)
        }
        ul5.a(expanded, externalClickWrapper as zg1, composer, expandedBits)
        // When the body ran, the scope lambda below is built with fn2.a rather than the caller's
        // modifier.
        usedModifier = outerBox
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }

    // endRestartGroup returns null when nothing can trigger a recomposition. Otherwise h71, built
    // from the current arguments and the original changed flags, is stored in ol.d.
    val ol = composer.endRestartGroup()
    if (ol != null) {
        ol.d = h71(expanded, externalClick, usedModifier, overlay, changed)
    }
}

fun LinkifiedText(
    modifier: Modifier,
    textRes: Int,
    linkList: List<*>,
    hrefList: List<*>,
    style: TextStyle,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(464433685)
    // Bit 1 of defaults means the modifier was omitted, and bit 0x10 means the style was omitted.
    // An omitted argument gets fixed flags instead of a comparison.
    val modifierDefault = defaults and 1
    var usedModifier = modifier
    val base: Int
    if (modifierDefault != 0) {
        base = changed or 6
    } else if ((changed and 6) == 0) {
        base = changed or (if (composer.f(modifier)) 4 else 2)
    } else {
        base = changed
    }
    // The resource id is compared as an Int: 32 means it changed and 16 means it is the same.
    val withRes = base or (if (composer.d(textRes)) 32 else 16)
    val styleDefault = defaults and 0x10
    val dirty = if (styleDefault != 0) {
        withRes or 0x6180
    } else {
        withRes or 0x180 or (if (composer.f(style)) 16384 else 8192)
    }

    val usedLinks: List<*>
    val usedStyle: TextStyle
    if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (modifierDefault != 0) {
            usedModifier = fn2.a
        }
        // In this branch the tags come from ul5.Z("LINK"), not from linkList. linkList is only
        // carried through when the body is skipped.
        usedLinks = ul5.Z("LINK")
        usedStyle = if (styleDefault != 0) TextStyle.d else style

        // Resources.getText keeps the string's markup spans, so the Annotation spans found below
        // come from the string resource itself.
        val text = (composer.j(rc.c) as Resources).getText(textRes)
        val spanned = SpannableString.valueOf(text)
        val spans = spanned.getSpans(0, spanned.length, Annotation::class.java)
        composer.startReplaceGroup(-355813695)
        val builder = tj()
        builder.h.append(spanned)
        composer.startReplaceGroup(-355811965)
        var index = 0
        // Tags and hrefList are matched by position. index advances even when a tag has no span,
        // so hrefList needs at least as many entries as there are tags. Example: one tag "LINK"
        // always uses hrefList[0].
        for (item in usedLinks) {
            val tag = item as String
            var found: Annotation? = null
            if (spans != null) {
                // Takes the first Annotation whose value equals the tag. Any later annotation with
                // the same value is ignored.
                for (span in spans) {
                    if (span.value == tag) {
                        found = span
                        break
                    }
                }
            }
            if (found == null) {
                composer.startReplaceGroup(-1155159511)
                composer.q(false)
            } else {
                composer.startReplaceGroup(-2115473192)
                // The colour from the scheme's a and the lv4.c setting are applied over exactly
                // the span's range. The link annotation added next covers that same range.
                builder.a(
                    od4((composer.j(ra0.a) as ColorScheme).a, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                        lv4.c, null, 61438),
                    spanned.getSpanStart(found),
                    spanned.getSpanEnd(found)
                )
                val link = hd2(hrefList[index] as String, null, 6)
                val annotation = sj(link, spanned.getSpanStart(found), spanned.getSpanEnd(found))
                builder.i.add(annotation)
                composer.q(false)
            }
            index++
        }
        composer.q(false)
        val combined = builder.c()
        composer.q(false)
        // The dirty bits are shifted into the positions wx4.c expects for its modifier and style
        // parameters.
        wx4.c(combined, usedModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, usedStyle, composer,
            (dirty shl 3) and 0x70, (dirty shl 12) and 0xe000000, 262140)
    } else {
        composer.skipToGroupEnd()
        usedStyle = style
        usedLinks = linkList
    }

    val pos = composer.endRestartGroup()
    if (pos != null) {
        pos.d = es1(usedModifier, textRes, usedLinks, hrefList, usedStyle, changed, defaults)
    }
}

fun createNamedDescriptor(kind: q52, name: String): ry1 {
    return ry1(name, sy1(kind))
}

fun invalidKeyKindException(descriptor: SerialDescriptor): v32 {
    val message = "Value of type '" + descriptor.b() +
            "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
            descriptor.c() + "'"
    descriptor.b()
    return v32(message,
        "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")
}

/**
 * Sign-extends before shifting: 3 becomes 0x0000000300000000 and -1 becomes 0xFFFFFFFF00000000.
 * The low 32 bits are always zero.
 */
fun shiftToHighBits(value: Int): Long {
    return value.toLong() shl 32
}

fun ProviderContent(
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-709502251)
    if (composer.Q(changed and 1, (changed and 3) != 2)) {
        val registryLocal = cx3.a
        val registry = composer.j(registryLocal) as ax3
        // The registry is the only key, so the saveable state created by t83.T is reset when a
        // different registry instance is provided.
        val inputs = arrayOf<Any?>(registry)
        val saveableHolder = v63.B(composer)
        val restorer = ld0(25.toByte())
        val saver = wg1(restorer, o(registry, saveableHolder, 29.toByte()), 18.toByte())
        // The initializer is rebuilt when either the registry or the holder from v63.B changes
        // identity.
        val holderChanged = composer.h(registry) or composer.h(saveableHolder)
        var init = composer.rememberedValue()
        if (holderChanged || init === Composer.Empty) {
            init = m2(registry, saveableHolder, 29.toByte())
            composer.updateRememberedValue(init)
        }
        val foldedState = t83.T(inputs, saver, init as zg1, composer, 0) as cb2
        // The state is bound through registryLocal.a and handed to nh5.J together with the content
        // lambda, so the content composes with that binding in place.
        nh5.J(registryLocal.a(foldedState), rh5.a0(-412824043, r3(content, foldedState, 23.toByte()), composer), composer, 56)
    } else {
        composer.skipToGroupEnd()
    }

    val ol = composer.endRestartGroup()
    if (ol != null) {
        ol.d = g9(content, changed, 1.toByte())
    }
}

fun ScaffoldWrapper(
    interfaceCheckHolder: zg1,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1433639246)
    if (composer.Q(changed and 1, (changed and 3) != 2)) {
        // Created on the first composition only. The ki2 wrapper keeps the interfaceCheckHolder it
        // was first built with.
        var content = composer.rememberedValue()
        if (content === Composer.Empty) {
            content = ki2(interfaceCheckHolder, 1.toByte())
            composer.updateRememberedValue(content)
        }
        wi5.c(content as zg1, null, false, null, null, h65.y, composer, 1572864, 62)
    } else {
        composer.skipToGroupEnd()
    }

    val ol = composer.endRestartGroup()
    if (ol != null) {
        ol.d = h8(interfaceCheckHolder, changed, 19.toByte())
    }
}

fun DropdownSelector(
    source: l43,
    action: zg1,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(705349860)
    // Flags are 4 or 2 for a changed or same source, and 32 or 16 for action. The body is skipped
    // only when both are the same.
    val dirty = (if (composer.h(source)) 4 else 2) or changed or (if (composer.h(action)) 32 else 16)

    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        // Collects source.d with k43(p33.b.a) as the value shown until the first emission. The
        // resulting state is captured by the k23 content lambda.
        val selected = rememberStateOf(source.d, k43(p33.b.a), composer, 0)
        m53.c(
            qc.o,
            null,
            rh5.a0(-153194448, h8(action, 22.toByte()), composer),
            rh5.a0(548740145, k23(selected, source, 0.toByte()), composer),
            composer,
            3462,
            2
        )
    } else {
        composer.skipToGroupEnd()
    }

    val ol = composer.endRestartGroup()
    if (ol != null) {
        ol.d = k23(source, action, changed)
    }
}

// Suspends until no pointer of the current event is pressed any more
suspend fun notifyEnabledItems(
    scope: AwaitPointerEventScope,
    pass: te3
) {
    // Starts from the changes of the event already delivered to the scope. If none is pressed, it
    // returns without awaiting a new event.
    var changes: List<*> = scope.l.z.a
    while (changes.any { (it as PointerInputChange).d }) {
        changes = (scope.c(pass) as se3).a
    }
}

suspend fun emitSafely(df: df3, block: oh1) {
    // The wf1 wrapper captures the caller's coroutine context. The cast throws ClassCastException
    // if df is not a vq4.
    val wf = wf1(coroutineContext, block, null, 0.toByte())
    (df as vq4).Q0(wf)
}

fun rememberStateOf(
    flow: ic1,
    initial: Any?,
    composer: Composer,
    changed: Int
): MutableState<Any?> {
    // The lifecycle comes from the LifecycleOwner provided through sf2.a, so this must be called
    // under a composition that provides one.
    val owner = composer.j(sf2.a) as LifecycleOwner
    return rememberStateImpl(
        flow, initial,
        owner.v(),
        composer,
        (changed and 0x70) or ((((changed shr 3) and 8)) shl 3)
    )
}

fun rememberStateImpl(
    flow: ic1,
    initial: Any?,
    lifecycle: Lifecycle,
    composer: Composer,
    changed: Int
): MutableState<Any?> {
    // These four values key the launched effect. A different flow, lifecycle, minimum state or
    // context restarts collection.
    val keys = arrayOfNulls<Any>(4)
    keys[0] = flow
    keys[1] = lifecycle
    val minState = State.STARTED
    keys[2] = minState
    val context = v41.h
    keys[3] = context

    val lifecycleChanged = composer.h(lifecycle)
    // The producer is rebuilt when the lifecycle, context or flow changes, or when the flag bits
    // show the minimum state differs from the last composition.
    val stateChanged = ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.d(minState.ordinal)) ||
            (changed and 0xc00) == 2048) or lifecycleChanged or composer.h(context) or composer.h(flow)
    var producerValue = composer.rememberedValue()
    if (stateChanged || producerValue === Composer.Empty) {
        producerValue = r(lifecycle, flow, null, 15.toByte())
        composer.updateRememberedValue(producerValue)
    }
    val producer = producerValue as oh1

    // The state holder is created once with the initial value and is never reset here. Later
    // values reach it only through the effect.
    var stateValue = composer.rememberedValue()
    if (stateValue === Composer.Empty) {
        stateValue = m53.B(initial)
        composer.updateRememberedValue(stateValue)
    }
    val state = stateValue as MutableState<Any?>

    val effectKeys = keys.copyOf(4)
    val producerChanged = composer.h(producer)
    var effectValue = composer.rememberedValue()
    if (producerChanged || effectValue === Composer.Empty) {
        effectValue = oc4(producer, state, null, 1.toByte())
        composer.updateRememberedValue(effectValue)
    }
    val effect = effectValue as oh1
    val parentContext = composer.R

    val launchKeys = effectKeys.copyOf(effectKeys.size)
    // The launch is invalid when the key count or any key differs. Otherwise the existing s62 is
    // kept and the same state returned. This function reads four remembered slots in a fixed
    // order: producer, state, effect, launch.
    var invalid = composer.d(launchKeys.size)
    for (key in launchKeys) {
        invalid = invalid or composer.f(key)
    }
    val launched = composer.rememberedValue()
    if (!invalid && launched !== Composer.Empty) {
        return state
    }
    // On first composition or after a key change, a new s62 is stored, holding the composer's
    // parent context and the current effect.
    composer.updateRememberedValue(s62(parentContext, effect))
    return state
}

fun rememberFromHolder(
    holder: hf4,
    composer: Composer,
    changed: Int
): MutableState<Any?> {
    val owner = composer.j(sf2.a) as LifecycleOwner
    // The holder's current value is read at each composition but only seeds the state the first
    // time, because rememberStateImpl remembers its state once.
    val value = holder.value
    val lifecycle = owner.v()
    val shifted = changed shl 3
    // Flag bits are moved to the parameter positions of rememberStateImpl: bits 0xe stay, and bits
    // 0x380 and 0x1c00 move three places up. Example: changed 0x80 becomes 0x400.
    return rememberStateImpl(holder, value,
        lifecycle,
        composer,
        (shifted and 0xe000) or ((changed and 0xe) or (shifted and 0x1c00))
    )
}

/**
 * The value 16L is treated as "use the default": each colour equal to 16L is replaced by the
 * matching field of the scheme defaults. Example: color 16L yields defaults.a. Every slot after
 * the first is decided by ka0.j alone. The last slot writes the test the other way round but gives
 * the same outcome.
 */
fun resolveTextColors(color: Long, composer: Composer): yd2 {
    val unspecified = ka0.j
    val defaults = resolveTextStyle(composer.j(ra0.a) as ColorScheme)
    val c1 = if (color != 16L) color else defaults.a
    val c2 = if (unspecified != 16L) unspecified else defaults.b
    val c3 = if (unspecified != 16L) unspecified else defaults.c
    val c4 = if (unspecified != 16L) unspecified else defaults.d
    val c5 = if (unspecified != 16L) unspecified else defaults.e
    val c6 = if (unspecified != 16L) unspecified else defaults.f
    val c7 = if (unspecified != 16L) unspecified else defaults.g
    val c8 = if (unspecified != 16L) unspecified else defaults.h
    val c9 = if (unspecified == 16L) defaults.i else unspecified
    return yd2(c1, c2, c3, c4, c5, c6, c7, c8, c9)
}

/**
 * The query key has the form prefix[][key], so "conn" and "url" give "conn[][url]". The URI gets
 * ae5.g(value) while the JSON gets the raw value. Either target may be null, and JSONObject.put
 * can throw JSONException.
 */
@Throws(JSONException::class)
fun appendParam(
    builder: Uri.Builder?,
    prefix: String,
    jsonObject: JSONObject?,
    key: String,
    value: Any?
) {
    builder?.appendQueryParameter(
        StringBuilder(prefix).append("[][").append(key).append("]").toString(),
        ae5.g(value)
    )
    jsonObject?.put(key, value)
}

fun appendConnectionParams(
    connection: Connection,
    builder: Uri.Builder? = null,
    jsonObject: JSONObject? = null
) {
    val incoming = connection is IncomingConnection
    // Incoming connections use the "tb" prefix and all others use "conn"; JSON keys carry no
    // prefix.
    val name = if (incoming) "tb" else "conn"
    val protocol = rh5.X(connection.u(), incoming)

    // When g73.B accepts the URL, a fixed placeholder URL is written instead of the real one, and
    // the NDI fields are added further down.
    appendParam(builder, name, jsonObject, "url",
        if (g73.B(connection.u())) "ndi://app.example" else connection.u()
    )
    appendParam(builder, name, jsonObject, "name", connection.l())
    // overwrite=true goes only to the URI and has no JSON counterpart.
    builder?.appendQueryParameter(name + "[][overwrite]", ae5.g(true))

    if (!connection.a()) {
        appendParam(builder, name, jsonObject, "active", false)
    }
    jsonObject?.put("active", connection.a())

    val modes = ss0.h
    // Every lookup into the ss0 tables is bounds-checked, so an index outside its table just omits
    // that field. Example: mode 5 with a three-entry table writes no mode.
    if (connection.k() in modes.indices) {
        appendParam(builder, name, jsonObject, "mode", modes[connection.k()])
    }

    val rtmp = eh0.RTMP
    // Credentials are written only for RTMP or RTSP, and only when both user and password are
    // non-empty.
    if (protocol == rtmp || protocol == eh0.RTSP) {
        val user = connection.v()
        if (user != null && user.length != 0) {
            val password = connection.n()
            if (password != null && password.length != 0) {
                appendParam(builder, name, jsonObject, "user", connection.v())
                appendParam(builder, name, jsonObject, "pass", connection.n())
            }
        }
    }

    // A target index of 0 is never written, even though it is within the table.
    if (protocol == rtmp && connection.b() != 0) {
        val targets = ss0.i
        if (connection.b() in targets.indices) {
            appendParam(builder, name, jsonObject, "target", targets[connection.b()])
        }
    }

    if (protocol == eh0.SRT) {
        val srtModes = ss0.k
        if (connection.s() in srtModes.indices) {
            appendParam(builder, name, jsonObject, "srtmode", srtModes[connection.s()])
        }
        appendParam(builder, name, jsonObject, "srtlatency", connection.f())
        appendParam(builder, name, jsonObject, "srtmaxbw", connection.i())
        appendParam(builder, name, jsonObject, "retransmit_algo", connection.q())

        val passphrase = connection.m()
        if (passphrase != null && passphrase.length != 0) {
            appendParam(builder, name, jsonObject, "srtpass", connection.m())
            // The pbkl value goes out only together with a non-empty passphrase.
            appendParam(builder, name, jsonObject, "srtpbkl", connection.o())
        }

        val streamId = connection.t()
        if (streamId != null && streamId.length != 0) {
            appendParam(builder, name, jsonObject, "srtstreamid", connection.t())
        }

        // max_connections is written only for the SRT mode with index 1, using the value of g()
        // passed through tl5.O.
        if (connection.s() == 1) {
            appendParam(builder, name, jsonObject, "max_connections", tl5.O(connection.g()))
        }
    }

    if (protocol == eh0.RIST) {
        val profiles = ss0.j
        if (connection.r() in profiles.indices) {
            appendParam(builder, name, jsonObject, "ristProfile", profiles[connection.r()])
        }
    }

    // This NDI block runs for whichever protocol X returned, because it tests the URL rather than
    // the protocol.
    if (g73.B(connection.u())) {
        appendParam(builder, name, jsonObject, "ndi", true)

        val machineName = connection.h()
        if (machineName != null && machineName.length != 0) {
            appendParam(builder, name, jsonObject, "ndi_machinename", connection.h())
        }

        val group = connection.d()
        if (group != null && group.length != 0) {
            appendParam(builder, name, jsonObject, "ndi_group", connection.d())
        }

        val discovery = connection.c()
        if (discovery != null && discovery.length != 0) {
            appendParam(builder, name, jsonObject, "discovery", connection.c())
        }

        val metadata = connection.j()
        if (metadata != null && metadata.length != 0) {
            appendParam(builder, name, jsonObject, "ndi_metadata", connection.j())
        }
    }

    if (protocol == eh0.WEBRTC) {
        appendParam(builder, name, jsonObject, "webrtc", true)
        // The WebRTC token is read from n(), the same getter used for the RTMP/RTSP password.
        val token = connection.n()
        if (token != null && token.length != 0) {
            appendParam(builder, name, jsonObject, "token", connection.n())
        }
    }

    // buffer exists only on IncomingConnection, so the cast is guarded by the incoming flag.
    if (incoming) {
        appendParam(builder, name, jsonObject, "buffer",
            (connection as IncomingConnection).R()
        )
    }
}

/**
 * Example: offset 5, message "X", path "$.a", no hint and input "{}" give "Unexpected JSON token
 * at offset 5: X at path: $.a\nJSON input: {}". A negative offset drops the prefix. A blank path
 * or hint is omitted, but any non-null input, even empty, adds the input line.
 */
fun buildErrorMessage(
    offset: Int,
    message: String,
    path: String?,
    hint: String?,
    input: String?
): String {
    val builder = StringBuilder()

    if (offset >= 0) {
        builder.append("Unexpected JSON token at offset " + offset + ": ")
    }

    builder.append(message)
    if (path != null && !path.isBlank()) {
        builder.append(" at path: ")
        builder.append(path)
    }

    if (hint != null && !hint.isBlank()) {
        builder.append("\n" + hint)
    }

    if (input != null) {
        builder.append("\nJSON input: ")
        builder.append(input)
    }

    return builder.toString()
}

/**
 * A resource reference is resolved through rh5.S first. An inline colour has no resource id, so
 * getResourceId returns 0 and the TypedArray resolves it itself. The same fallback is used when
 * rh5.S returns null.
 */
fun resolveColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
    if (array.hasValue(index)) {
        val resId = array.getResourceId(index, 0)

        if (resId != 0) {
            val list = rh5.S(context, resId)
            if (list != null) {
                return list
            }
        }
    }

    return array.getColorStateList(index)
}

fun resolveTextStyle(scheme: ColorScheme): yd2 {
    // The result is cached in scheme.d0 on first use, and later calls return that same object even
    // if the scheme's colours change.
    val cached = scheme.d0
    if (cached == null) {
        val color = yd2(
            ra0.d(scheme, qc.T),
            ra0.d(scheme, qc.b0),
            ra0.d(scheme, qc.d0),
            ra0.d(scheme, qc.g0),
            ra0.d(scheme, qc.h0),
            ra0.d(scheme, qc.k0),
            ka0.b(ra0.d(scheme, qc.V), qc.W, 14),
            ka0.b(ra0.d(scheme, qc.X), qc.Y, 14),
            ka0.b(ra0.d(scheme, qc.Z), qc.a0, 14)
        )
        scheme.d0 = color
        return color
    }

    return cached
}

/**
 * The same fallback order as resolveColorStateList: kb5.A for a resource id, then
 * TypedArray.getDrawable.
 */
fun resolveDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
    if (array.hasValue(index)) {
        val resId = array.getResourceId(index, 0)

        if (resId != 0) {
            val drawable = kb5.A(context, resId)
            if (drawable != null) {
                return drawable
            }
        }
    }

    return array.getDrawable(index)
}

fun getLineAtOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
    if (offset <= 0) {
        return 0
    }

    if (offset >= layout.text.length) {
        return layout.lineCount - 1
    }

    var line = layout.getLineForOffset(offset)
    val lineStart = layout.getLineStart(line)
    val lineEnd = layout.getLineEnd(line)

    if (lineStart == offset || lineEnd == offset) {
        if (lineStart == offset) {
            if (upstream) line--
        } else {
            if (!upstream) line++
        }
    }

    return line
}

fun getParentIntent(activity: tk): Intent? {
    // The platform's own parent intent wins. The manifest is read only when it returns null.
    val parent = activity.parentActivityIntent

    if (parent != null) {
        return parent
    }

    // A missing entry for the activity's own component is turned into IllegalArgumentException. A
    // component without a declared parent returns null.
    val name = try {
        getParentActivityName(activity, activity.componentName)
    } catch (e: PackageManager.NameNotFoundException) {
        throw IllegalArgumentException(e)
    } ?: return null

    val component = ComponentName(activity, name)

    return try {
        // A parent that has no parent of its own gets a main-launcher intent, while any other
        // parent gets a plain component intent. A parent name that cannot be resolved is logged
        // and gives null.
        if (getParentActivityName(activity, component) == null) {
            Intent.makeMainActivity(component)
        } else {
            Intent().setComponent(component)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        Log.e(
            "NavUtils",
            "getParentActivityIntent: bad parentActivityName '" + name + "' in manifest"
        )
        null
    }
}

@Throws(PackageManager.NameNotFoundException::class)
fun getParentIntentFor(activity: tk, name: ComponentName): Intent? {
    val parentName = getParentActivityName(activity, name) ?: return null
    val componentName = ComponentName(name.packageName, parentName)
    return if (getParentActivityName(activity, componentName) == null) {
        Intent.makeMainActivity(componentName)
    } else {
        Intent().setComponent(componentName)
    }
}

@Throws(PackageManager.NameNotFoundException::class)
fun getParentActivityName(context: Context, name: ComponentName): String? {
    val actInfo: ActivityInfo = context.packageManager.getActivityInfo(
        name,
        if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072
    )

    // The parentActivityName attribute takes precedence over the meta-data entry.
    val parent: String? = actInfo.parentActivityName
    if (parent != null) return parent

    val metaData = actInfo.metaData ?: return null
    val component = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null

    // A name starting with '.' is relative to the app package: ".Main" in package "p.q" becomes
    // "p.q.Main".
    if (component[0] == '.') {
        return context.packageName + component
    }
    return component
}
