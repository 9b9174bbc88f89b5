// SelectableTextField, moved here unchanged from the merged AsyncLauncher.kt: the number field of the layer editor, which calls it as AsyncLauncher.h (the holder below); its callback, label and restart block are in unnamed/asynclauncher/NumberFieldNames.kt.

package unnamed

import unnamed.mischelpers.fn2
import unnamed.asynclauncher.ci1
import unnamed.asynclauncher.tx2
import unnamed.asynclauncher.ux2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.lifecycleutils.Q
import unnamed.lifecycleutils.d
import unnamed.lifecycleutils.f
import unnamed.lifecycleutils.h

/**
 * A number field: shows value as text and passes text edits to onValueChange through a remembered
 * wrapper; defaults bit 1 drops modifier, 0x10 trailingIcon and 0x20 imeAction.
 */
fun SelectableTextField(
    modifier: Modifier,
    labelRes: Int,
    value: Int,
    onValueChange: kh1,
    trailingIcon: oh1?,
    imeAction: Int,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(-665565392)
    val modifierDefault = defaults and 1
    var usedModifier = modifier
    // dirty gives each parameter a three-bit slot from bit 1, with 4 for changed and 2 for same:
    // labelRes takes 16/32, value 128/256 and onValueChange 1024/2048. A defaulted modifier gets 6
    // without asking the composer.
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else {
        (if (composer.f(modifier)) 4 else 2) or changed
    }
    dirty = dirty or (if (composer.d(labelRes)) 32 else 16) or
            (if (composer.d(value)) 256 else 128) or
            (if (composer.h(onValueChange)) 2048 else 1024)
    val trailingDefault = defaults and 0x10
    var usedTrailing = trailingIcon
    if (trailingDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(trailingIcon)) 16384 else 8192)
    }
    val imeDefault = defaults and 0x20
    var usedImeAction = imeAction
    if (imeDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.d(imeAction)) 131072 else 65536)
    }

    // The second argument is false only when bit 0 is clear and every slot reads "same": for
    // example, dirty 0x12492 masks to 0x12492, which equals 74898.
    if (composer.Q(dirty and 1, (0x12493 and dirty) != 74898)) {
        // Defaults are resolved only on a pass that runs, and the restart block below gets these
        // resolved values.
        if (modifierDefault != 0) {
            usedModifier = fn2.a
        }
        if (trailingDefault != 0) {
            usedTrailing = null
        }
        if (imeDefault != 0) {
            usedImeAction = 6
        }
        // A value of 0 shows an empty field rather than "0".
        val text = if (value != 0) value.toString() else ""
        val keyboardOptions = f62(3, usedImeAction, 113)
        // 2048 in slot 3 means onValueChange differs, so the wrapper is rebuilt. Otherwise the
        // remembered one is reused; the first composition finds Composer.Empty and builds it.
        val callbackChanged = (dirty and 0x1c00) == 2048
        var onChange = composer.rememberedValue()
        if (callbackChanged || onChange === Composer.Empty) {
            onChange = ci1(onValueChange, 2.toByte())
            composer.updateRememberedValue(onChange)
        }
        // (dirty shl 6) and 0x380 moves the modifier's slot (bits 1-3) to bits 7-9, the slot of
        // the third argument, where usedModifier goes.
        w71.f(text, onChange as kh1, usedModifier, false, false, null,
            rh5.a0(-1997313206, tx2(labelRes, 0.toByte()), composer), null, null, usedTrailing,
            false, null, keyboardOptions, null, true, 0, 0, null, null, composer,
            ((dirty shl 6) and 0x380) or 0x180000,
            ((dirty shr 6) and 0x380) or 0xc00000, 8220600)
    } else {
        composer.skipToGroupEnd()
    }

    // A non-null scope stores a restart block holding the resolved arguments with the original
    // changed and defaults, so a recomposition calls the field again with them.
    val ol = composer.endRestartGroup()
    if (ol != null) {
        ol.d = ux2(usedModifier, labelRes, value, onValueChange, usedTrailing, usedImeAction, changed, defaults)
    }
}

/** The merged AsyncLauncher's composables under the names the layer editor calls them (AsyncLauncher.h). */
object AsyncLauncher {
    /** h: SelectableTextField, the number field; a null modifier is the plain Modifier. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(
        modifier: Modifier?, labelRes: Int, value: Int, onValueChange: Function1<*, *>, trailingIcon: Function2<*, *, *>?,
        imeAction: Int, composer: Composer, changed: Int, defaults: Int
    ) = SelectableTextField(
        modifier ?: Modifier, labelRes, value, onValueChange as kh1, trailingIcon as oh1?, imeAction, composer, changed,
        defaults
    )
}
