// Part of the BroadcastUiHelpers holder: the layer editor's position editor (layerPositionEditor), message dialog
// (layerMessageDialog), alert dialog (layerAlertDialog) and confirm dialog (layerConfirmDialog), moved here unchanged
// from BroadcastUiHelpers.kt, with the names the Java callers use
// (LayerPositionSettings, LabeledTextField) handing on to them.
@file:JvmName("BroadcastUiHelpers")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerCompanion
import com.softvelum.larixbroadcaster.web.R
import unnamed.CropViewModel as LayerEditorModel
import unnamed.SceneSourceState as Layer
import unnamed.broadcastuihelpers.GroupedStrings
import unnamed.broadcastuihelpers.Resources
import unnamed.broadcastuihelpers.Texts
import unnamed.broadcastuihelpers.TypographyLocals
import unnamed.broadcastuihelpers.block
import unnamed.broadcastuihelpers.end
import unnamed.broadcastuihelpers.shouldExecute
import unnamed.broadcastuihelpers.position
import unnamed.broadcastuihelpers.x
import unnamed.broadcastuihelpers.y
import unnamed.broadcastuilayer.Dialogs
import unnamed.broadcastuilayer.LayerDialogSlots
import unnamed.broadcastuilayer.Numbers
import unnamed.broadcastuilayer.SettingsControls
import unnamed.broadcastuihelpers.UiComponents

/**
 * Shows the message as a dialog whose confirm and dismiss actions are LayerEditorActions of kinds
 * 7 and 8 bound to editor; both actions sit in remembered slots and are rebuilt only when editor
 * changes identity.
 */
fun layerMessageDialog(editor: LayerEditorModel, message: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(2139593788)
    // changedInstance compares editor by identity and changed compares message by equality; both
    // also store the new value in the slot table, so they run on every call and before any
    // rememberedValue read, whatever the caller's bits say.
    val dirty = (if (composer.changedInstance(editor)) 4 else 2) or changed or (if (composer.changed(message)) 32 else 16)
    // Each parameter owns three bits of dirty, starting at bit 1. The lower value (2 for editor,
    // 16 for message) means unchanged and the next one (4, 32) means changed. The body is skipped
    // only when both report unchanged (2 + 16 = 18) and bit 0 does not force execution.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val text = Numbers.formatMessage(message)
        val editorBits = dirty and 0xe
        // editorBits == 4 means the caller already reported editor as changed; otherwise the
        // instance is compared with the stored one directly.
        val confirmInvalid = editorBits == 4 || composer.changedInstance(editor)
        // rememberedValue reads the next slot in order, so the two remembered callbacks must be
        // read in the same order on every pass.
        var onConfirm = composer.rememberedValue()
        // Empty is what rememberedValue returns for a slot never written, as on the first
        // composition, so each callback is created at least once.
        val empty = ComposerCompanion.Empty
        if (confirmInvalid || onConfirm === empty) {
            // While editor stays the same object, the remembered instance is passed on unchanged,
            // so messageDialog sees the same callbacks across recompositions.
            onConfirm = LayerEditorActions(editor, 7)
            composer.updateRememberedValue(onConfirm)
        }
        val dismissInvalid = editorBits == 4 || composer.changedInstance(editor)
        var onDismiss = composer.rememberedValue()
        if (dismissInvalid || onDismiss === empty) {
            onDismiss = LayerEditorActions(editor, 8)
            composer.updateRememberedValue(onDismiss)
        }
        // The second argument is left null and marked by defaults bit 2, so messageDialog uses its
        // own default for it; changed 0 passes no change state for any argument.
        Dialogs.messageDialog(text, null, onConfirm as Action, onDismiss as Action, composer, 0, 2)
    } else {
        // Nothing changed and nothing forced: the group's earlier output and slots are kept as
        // they are.
        composer.skipToGroupEnd()
    }
    // endRestartGroup is null when the body read nothing that can invalidate it. Otherwise the
    // re-run gets the caller's changed rather than dirty, so it compares editor and message
    // afresh.
    composer.endRestartGroup()?.block = LayerEditorRestarts(editor, message, changed, 3)
}

/**
 * Offers six placements and, only when the last, custom one is chosen, adds labelled X and Y
 * sliders over 0..1. layer is compared by identity, so changing a field of the same Layer object
 * does not by itself set its changed bits.
 */
fun layerPositionEditor(editor: LayerEditorModel, layer: Layer, composer: Composer, changed: Int) {
    composer.startRestartGroup(-582593701)
    val dirty = changed or (if (composer.changedInstance(editor)) 4 else 2) or (if (composer.changedInstance(layer)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // The list order is the order of layer.position values, which is what lets the index test
        // below pick out the custom entry at index 5.
        val positions = listOf(
            Resources.stringResource(R.string.layer_postion_top_left, composer),
            Resources.stringResource(R.string.layer_postion_top_right, composer),
            Resources.stringResource(R.string.layer_postion_center, composer),
            Resources.stringResource(R.string.layer_postion_bottom_left, composer),
            Resources.stringResource(R.string.layer_postion_bottom_right, composer),
            Resources.stringResource(R.string.layer_postion_custom, composer)
        )
        val title = Resources.stringResource(R.string.layer_position_title, composer)
        val position = layer.position
        val editorBits = dirty and 0xe
        val selectInvalid = editorBits == 4 || composer.changedInstance(editor)
        var onSelect = composer.rememberedValue()
        val empty = ComposerCompanion.Empty
        if (selectInvalid || onSelect === empty) {
            // Kind 5 of LayerPositionLambdas with editor bound is the selection callback; kinds 3
            // and 4 below serve the X and Y sliders.
            onSelect = LayerPositionLambdas(editor, 5)
            composer.updateRememberedValue(onSelect)
        }
        SettingsControls.choiceSetting(title, positions, position, onSelect as Callback, composer, 0)
        // the last entry is the custom position
        if (layer.position == positions.size - 1) {
            // Each branch opens a replace group with its own key, so switching between custom and
            // a preset replaces this part of the tree instead of reusing slots laid out for the
            // other branch; the else branch opens an empty group for the same reason.
            composer.startReplaceGroup(-85271995)
            Texts.text(
                Resources.stringResource(R.string.layer_position_x_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 262142
            )
            val x = layer.x
            val xText: String
            // x runs 0..1 with 0.5 as the centre. Values within 0.005 of it read as centre, and
            // others as a percentage off centre: x = 0.25 gives (0.5 - 0.25) * 200 = 50 to the
            // left, and x = 0 gives 100.
            if (0.495F <= x && x <= 0.505F) {
                // stringInGroup keeps the centre text in its own keyed group, like the left and
                // right branches, so every branch of the label has a group of its own.
                xText = GroupedStrings.stringInGroup(composer, 762429843, R.string.format_pos_center, composer, false)
            } else if (x < 0.5F) {
                composer.startReplaceGroup(762431941)
                // The boxed float goes to the format string: x = 0.4 gives (0.5 - 0.4) * 200,
                // about 20, subject to float rounding.
                xText = Resources.formattedStringResource(R.string.format_pos_left, arrayOf<Any>((0.5F - x) * 200.0F), composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(762434438)
                xText = Resources.formattedStringResource(R.string.format_pos_right, arrayOf<Any>((x - 0.5F) * 200.0F), composer)
                composer.end(false)
            }
            // The typography is read through the composition local, and the same local serves both
            // value labels.
            val typography = TypographyLocals.typography
            Texts.text(
                xText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typography) as Typography).titleMedium,
                composer, 0, 0, 131070
            )
            val sliderX = layer.x
            // The range matches the 0..1 position scale that the labels above decode.
            val xRange = FloatRange(0.0F, 1.0F)
            val xInvalid = editorBits == 4 || composer.changedInstance(editor)
            var onX = composer.rememberedValue()
            if (xInvalid || onX === empty) {
                onX = LayerPositionLambdas(editor, 3)
                composer.updateRememberedValue(onX)
            }
            Sliders.slider(sliderX, onX as Callback, null, false, xRange, 200, null, null, composer, 196608)
            Texts.text(
                Resources.stringResource(R.string.layer_position_y_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 262142
            )
            val y = layer.y
            val yText: String
            // y uses the same band and scale as x, with below 0.5 meaning towards the top.
            if (0.495F <= y && y <= 0.505F) {
                yText = GroupedStrings.stringInGroup(composer, 1181946674, R.string.format_pos_center, composer, false)
            } else if (y < 0.5F) {
                composer.startReplaceGroup(1181948771)
                // Here the value counts towards the top: y = 0.1 gives (0.5 - 0.1) * 200, about
                // 80.
                yText = Resources.formattedStringResource(R.string.format_pos_top, arrayOf<Any>((0.5F - y) * 200.0F), composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1181951238)
                yText = Resources.formattedStringResource(R.string.format_pos_bottom, arrayOf<Any>((y - 0.5F) * 200.0F), composer)
                composer.end(false)
            }
            Texts.text(
                yText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typography) as Typography).titleMedium,
                composer, 0, 0, 131070
            )
            val sliderY = layer.y
            val yRange = FloatRange(0.0F, 1.0F)
            val yInvalid = editorBits == 4 || composer.changedInstance(editor)
            var onY = composer.rememberedValue()
            if (yInvalid || onY === empty) {
                onY = LayerPositionLambdas(editor, 4)
                composer.updateRememberedValue(onY)
            }
            Sliders.slider(sliderY, onY as Callback, null, false, yRange, 200, null, null, composer, 196608)
            // Closes the custom replace group opened above; every start must be matched before the
            // restart group ends.
            composer.end(false)
        } else {
            composer.startReplaceGroup(-84470521)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    // Stored as the restart block with the caller's changed, kind 2 here against kind 3 in
    // layerMessageDialog.
    composer.endRestartGroup()?.block = LayerEditorRestarts(editor, layer, changed, 2)
}

/** LayerPositionSettings (ComposeLambda2): layerPositionEditor. */
fun LayerPositionSettings(editor: LayerEditorModel, layer: Layer, composer: Composer, changed: Int) =
    layerPositionEditor(editor, layer, composer, changed)

/** LabeledTextField (ComposeLambda2): layerMessageDialog. */
fun LabeledTextField(editor: LayerEditorModel, message: String, composer: Composer, changed: Int) =
    layerMessageDialog(editor, message, composer, changed)

/**
 * With editor as the only argument its bits occupy 1..3, so masking dirty with 3 keeps bit 0 and
 * the low editor bit: dirty = 2 (unchanged, not forced) equals 2 and skips, while dirty = 4 gives
 * 0 and runs.
 */
fun layerAlertDialog(editor: LayerEditorModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1839179881)
    val dirty = changed or (if (composer.changedInstance(editor)) 4 else 2)
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val invalid = (dirty and 0xe) == 4 || composer.changedInstance(editor)
        var onDismiss = composer.rememberedValue()
        if (invalid || onDismiss === ComposerCompanion.Empty) {
            onDismiss = LayerEditorActions(editor, 3)
            composer.updateRememberedValue(onDismiss)
        }
        // The dialog content is a remembered composable lambda under its own key wrapping
        // LayerEditorContents kind 1; title and text come from shared LayerDialogSlots values
        // rather than being built here.
        SettingsControls.alertDialog(
            onDismiss as Action,
            UiComponents.rememberLambda(-774677537, LayerEditorContents(editor, 1), composer),
            null, null, LayerDialogSlots.title, null, LayerDialogSlots.text, null, 0L, 0L, 0L, 0L, null,
            composer, 1597488, 0, 16300
        )
    } else {
        composer.skipToGroupEnd()
    }
    // LayerEditorContents also serves as the restart block, with the caller's changed and kind 2;
    // layerConfirmDialog stores kind 3.
    composer.endRestartGroup()?.block = LayerEditorContents(editor, changed, 2)
}

/**
 * Confirm dialog whose two actions are LayerEditorActions kinds 5 and 6 bound to editor,
 * remembered in that order and rebuilt only when editor changes identity.
 */
fun layerConfirmDialog(editor: LayerEditorModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(-613935191)
    val dirty = (if (composer.changedInstance(editor)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val editorBits = dirty and 0xe
        val confirmInvalid = editorBits == 4 || composer.changedInstance(editor)
        var onConfirm = composer.rememberedValue()
        val empty = ComposerCompanion.Empty
        if (confirmInvalid || onConfirm === empty) {
            onConfirm = LayerEditorActions(editor, 5)
            composer.updateRememberedValue(onConfirm)
        }
        val dismissInvalid = editorBits == 4 || composer.changedInstance(editor)
        var onDismiss = composer.rememberedValue()
        if (dismissInvalid || onDismiss === empty) {
            onDismiss = LayerEditorActions(editor, 6)
            composer.updateRememberedValue(onDismiss)
        }
        // changed 0 passes no change state, so confirmDialog compares both actions itself.
        UiComponents.confirmDialog(onConfirm as Action, onDismiss as Action, composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = LayerEditorContents(editor, changed, 3)
}
