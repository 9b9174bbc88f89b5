/*
 * Composable content lambdas for a layout, selected by a kind byte and called by Compose with a
 * Composer and a changed-flags int. Kind 0 emits a padded layout node and passes the layout
 * state's color, wrapped by ColorSpaces.COLOR.provides, together with the content to Painter.J.
 * Kind 1 draws the leading slot and its icon through BackgroundColorBox without a node of its own.
 * Any other kind emits a differently padded node that holds the trailing slot. Each branch skips
 * its whole group when the composer reports no work.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutContentLambda implements Function2 {
    public final byte kind;
    public final LayoutState layoutState;
    public final Function2 content;

    public LayoutContentLambda(LayoutState layoutState, Function2 function2, byte b) {
        this.kind = b;
        this.layoutState = layoutState;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Function0 defaultValueProvider = ComposeConstants.NODE_FACTORY;
        Unit unit = Unit.INSTANCE;
        LayoutState layoutState = this.layoutState;
        boolean fallback = false;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The first argument is false only when the two low flag bits equal 2; for
                // example, flags 2 pass false, while flags 0, 1 or 3 pass true. Bit 0 goes along
                // as the second argument. When the composer declines, the group is skipped and
                // Unit is returned.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                ComposeUiNode composeUiNode = AlignmentCenter.INSTANCE;
                Modifier paddedModifier = CollectionArrays.padding(composeUiNode, 0.0f, 0.0f, 16.0f, 0.0f, 11);
                DividerAlignmentModifier dividerAlignmentModifier = Alignments.DEFAULT;
                ContentPaddingValues spec = SelectionUtils.getSpec(dividerAlignmentModifier, false);
                int keyHash = StreamerUtils2.currentKeyHash(composer);
                CompositionLocalMap localState = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposableRunner.materialize(composer, paddedModifier);
                ConfigDefaults.defaultValue.getClass();
                // Opens a reusable node: while inserting, a new node is created from the factory,
                // and otherwise the existing node is reused. The setters that follow write the
                // spec, the local map, the key hash and the modifier onto that node.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(defaultValueProvider);
                } else {
                    composer.useNode();
                }
                ComposerUpdater.set(CompositionKeys.SET_SPEC, composer, spec);
                ComposerUpdater.set(CompositionKeys.SET_STATE, composer, localState);
                Function2 composeKey = CompositionKeys.SET_KEY_HASH;
                // The key hash is written only on first insert or when the remembered value
                // differs, so unchanged recompositions skip it.
                if (composer.getInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
                    AnchorType.updateKeyHash(keyHash, composer, keyHash, composeKey);
                }
                ComposerUpdater.set(CompositionKeys.SET_MODIFIER, composer, materialized);
                Codec2 codec2 = ColorSpaces.COLOR;
                Painter.J(codec2.provides(new ColorHolder(layoutState.color)), this.content, composer, 8);
                // Closes the node opened by startReusableNode; these two calls must stay paired.
                composer.endNode();
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2 ? true : fallback, intValue2 & 1)) {
                    // Uses the same changed-flags rule as kind 0, but emits the leading slot
                    // directly without opening a node.
                    BroadcastUiHelpers.BackgroundColorBox(layoutState.leading, IconResources.leadingIcon, this.content, composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (!composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                ComposeUiNode composeUiNode2 = AlignmentCenter.INSTANCE;
                DividerAlignmentModifier dividerAlignmentModifier2 = Alignments.DEFAULT;
                // Follows the same node sequence as kind 0 with different padding arguments, and
                // places the trailing slot where kind 0 has the color value.
                Modifier paddedModifier2 = CollectionArrays.padding(composeUiNode2, 16.0f, 0.0f, 0.0f, 0.0f, 14);
                ContentPaddingValues spec2 = SelectionUtils.getSpec(dividerAlignmentModifier2, false);
                int keyHash2 = StreamerUtils2.currentKeyHash(composer3);
                CompositionLocalMap localState2 = composer3.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposableRunner.materialize(composer3, paddedModifier2);
                ConfigDefaults.defaultValue.getClass();
                composer3.startReusableNode();
                if (composer3.getInserting()) {
                    composer3.createNode(defaultValueProvider);
                } else {
                    composer3.useNode();
                }
                ComposerUpdater.set(CompositionKeys.SET_SPEC, composer3, spec2);
                ComposerUpdater.set(CompositionKeys.SET_STATE, composer3, localState2);
                Function2 composeKey2 = CompositionKeys.SET_KEY_HASH;
                if (composer3.getInserting() || !ObjectEquality.areEqual(composer3.rememberedValue(), keyHash2)) {
                    AnchorType.updateKeyHash(keyHash2, composer3, keyHash2, composeKey2);
                }
                ComposerUpdater.set(CompositionKeys.SET_MODIFIER, composer3, materialized2);
                BroadcastUiHelpers.BackgroundColorBox(layoutState.trailing, IconResources.trailingIcon, this.content, composer3, 48);
                composer3.endNode();
                return unit;
        }
    }
}
