// The restart blocks and small composable lambdas of MediaUtils.kt's composables, and the dialogs they show.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed.mediautils

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import unnamed.Action
import unnamed.MediaUtils
import unnamed.StreamerUtils2
import unnamed.TextComposables

/** Replays showContextDialog (kind 11) with its arguments. */
class TripleRestart(
    @JvmField val context: Any?,
    @JvmField val primary: Action,
    @JvmField val secondary: Action,
    @JvmField val changed: Int,
    @JvmField val kind: Byte
) : (Composer, Int) -> Unit {
    /**
     * The Int the recomposer passes is ignored; the replay uses the flags saved at construction,
     * with bit 0 set so the call counts as forced, and updateChangedFlags adjusts the rest before
     * they reach showContextDialog.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        MediaUtils.showContextDialog(context as Context, primary, secondary, composer, updateChangedFlags(changed or 1))
}

/** Replays showConfirmDialog (kind 1) with its arguments. */
class ActionPairRestart(
    @JvmField val primary: Action,
    @JvmField val secondary: Action,
    @JvmField val changed: Int,
    @JvmField val kind: Byte
) : (Composer, Int) -> Unit {
    /**
     * Like TripleRestart but without a context; the saved flags get bit 0 set, so the replay runs
     * whatever the argument bits say.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        MediaUtils.showConfirmDialog(primary, secondary, composer, updateChangedFlags(changed or 1))
}

/** Replays settingsTextField with its arguments. */
class TextFieldRestart(
    @JvmField val label: String?,
    @JvmField val value: String,
    @JvmField val onValueChange: (Any?) -> Any?,
    @JvmField val imeAction: Int,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : (Composer, Int) -> Unit {
    /**
     * Only changed gets bit 0 and updateChangedFlags; defaults goes through as saved, so arguments
     * left at their defaults on the first call stay at their defaults on each replay.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        MediaUtils.settingsTextField(label, value, onValueChange, imeAction, composer, updateChangedFlags(changed or 1), defaults)
}

/** Replays pinnableItem with its arguments. */
class PinnableRestart(
    @JvmField val key: Any?,
    @JvmField val index: Int,
    @JvmField val pinnedList: PinnedItemList,
    @JvmField val content: (Composer, Int) -> Unit,
    @JvmField val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The same content lambda and pinnedList instance are handed back on replay, so state they
     * hold carries over between recompositions.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        MediaUtils.pinnableItem(key, index, pinnedList, content, composer, updateChangedFlags(changed or 1))
}

/** Replays showChoiceDialog (kind 18) with its argument. */
class SingleRestart(@JvmField val action: Action, @JvmField val changed: Int, @JvmField val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * The saved kind is not read here: this class always replays showChoiceDialog.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        MediaUtils.showChoiceDialog(action, composer, updateChangedFlags(changed or 1))
}

/** Replays routeScreen (kind 24) or focusableTextField (kind 28) with their two arguments. */
class PairRestart(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Byte
) : (Composer, Int) -> Unit {
    /**
     * One restart class serves two composables, told apart only by kind; a kind other than 24 or
     * 28 throws.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // The flags are worked out once, before the branch, so either target gets the same value.
        val flags = updateChangedFlags(changed or 1)
        when (kind.toInt()) {
            // A first that is no RouteState or a second that is no Action fails here with a
            // ClassCastException.
            24 -> MediaUtils.routeScreen(first as RouteState, second as Action, composer, flags)
            // first may be null here, as focusableTextField takes a nullable String.
            28 -> MediaUtils.focusableTextField(first as String?, second as (Any?) -> Any?, composer, flags)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/** A text field's label: the label text. */
class LabelLambda(@JvmField val label: String?, @JvmField val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // For example, changed 2 gives a skip bit of 0 and false for "changed", so the composer
        // may skip; changed 0, 1 or 3 passes true, or passes bit 0 set, and the body runs.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // A null label shows as an empty text; 0x3fffe sets every default bit except bit 0, so
            // only the text argument is taken from the call.
            TextComposables.text(label ?: "", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3fffe)
        } else {
            // Skipping keeps the label shown by the last composition of this group.
            composer.skipToGroupEnd()
        }
    }
}

/** The effect of a pinnable item: releases its pins when it leaves the composition. */
class DisposeLambda(@JvmField val item: PinnableItem, @JvmField val kind: Byte) : (Any?) -> Any? {
    /**
     * The scope comes in untyped and must be a DisposableEffectScope, or the cast throws.
     */
    override fun invoke(scope: Any?): Any? {
        // The onDispose closure captures this local, not the lambda object.
        val item = item
        // The DisposableEffectResult from onDispose is returned as the effect's result, so
        // item.onDisposed runs once when the effect is disposed, either on leaving the composition
        // or on a key change.
        return (scope as DisposableEffectScope).onDispose { item.onDisposed() }
    }
}

// ---- Dialogs ----

object Dialogs {
    /** StreamerUtils2's context dialog. */
    @JvmStatic
    fun contextDialog(context: Context, primary: Action, secondary: Action, content: Any, composer: Composer, changed: Int) =
        StreamerUtils2.ShowContextOverlay(context, primary, secondary, content as ComposableLambda, composer, changed)

    /** StreamerUtils2's confirm dialog. */
    @JvmStatic
    fun confirmDialog(primary: Action, secondary: Action, content: Any, composer: Composer, changed: Int) =
        StreamerUtils2.ShowSection(primary, secondary, content as ComposableLambda, composer, changed)

    /** confirmDialog under the name the video settings' dialog (VideoSettingsContent kind 4) calls it by. */
    @JvmStatic
    fun ConfirmDialog(primary: Action, secondary: Action, content: Any, composer: Composer, changed: Int) =
        confirmDialog(primary, secondary, content, composer, changed)

    /** An alert dialog of a title, a text and its buttons that action dismisses. */
    @JvmStatic
    fun choiceDialog(action: Action, title: Any, text: Any, buttons: Any, composer: Composer, changed: Int) =
        MediaComposables.alertDialog(
            action, buttons as ((Any?, Any?) -> Any?), null, null, null, title as ((Any?, Any?) -> Any?),
            text as ((Any?, Any?) -> Any?), null, 0L, 0L, 0L, 0L, null, composer, 0, 0, 0x3f9c
        )

    /** material3 AlertDialog. */
    @JvmStatic
    fun alertDialog(
        onDismissRequest: Action, confirmButton: Any, modifier: androidx.compose.ui.Modifier?, dismissButton: Any?, icon: Any?,
        title: Any?, text: Any?, shape: androidx.compose.ui.graphics.Shape?, containerColor: Long, iconContentColor: Long,
        titleContentColor: Long, textContentColor: Long, properties: androidx.compose.ui.window.DialogProperties?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = MediaComposables.alertDialog(
        onDismissRequest, confirmButton as ((Any?, Any?) -> Any?), modifier,
        dismissButton as ((Any?, Any?) -> Any?)?, icon as ((Any?, Any?) -> Any?)?,
        title as ((Any?, Any?) -> Any?)?, text as ((Any?, Any?) -> Any?)?, shape,
        containerColor, iconContentColor, titleContentColor, textContentColor, properties, composer, changed, changed1, defaults
    )
}
