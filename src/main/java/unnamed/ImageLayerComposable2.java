/*
 * Supplies the per-item content for Compose lazy lists: invoked with the item scope, the item
 * index, the Composer and change flags, it fetches the item at that index from layers and emits
 * its UI. For opType 0 and 1 the item is a RenderBlock shown by ComposeUtils.showCameraPreview,
 * with theme as the SourceListViewModel and view as a MutableState. Any other opType treats the
 * item as an ImageLayerConfig and wraps an ImageLayerComposable in
 * MiscHelpersKt.ShowAnimatedPanel, keyed by the layer, with theme as the reorderable list state.
 * All three paths share the same change tracking and skip logic.
 */
package unnamed;

import android.view.View;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import sh.calvin.reorderable.ReorderableLazyListState;

import com.dorsara.streamer.entity.ImageLayerConfig;

import java.util.List;
import kotlin.Unit;

public final class ImageLayerComposable2 implements QuadFunction {

    public final byte opType;
    public final List layers;
    public final Object theme;
    public final Object view;

    public ImageLayerComposable2(List list, Object themeArg, Object viewArg, byte b) {
        this.opType = b;
        this.layers = list;
        this.theme = themeArg;
        this.view = viewArg;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        int i = this.opType;
        Object theme2 = this.theme;
        int ix, ix2, ix3;
        Unit unit = Unit.INSTANCE;
        Object viewObj = this.view;
        List mutableList = this.layers;
        switch (i) {
            case 0:
                LazyItemScope scope = (LazyItemScope) scopeArg;
                int intValue2 = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int intValue3 = ((Number) flagsArg).intValue();
                // Bits 2 and 4 (mask 6) carry the scope's change state; only when the caller left
                // them empty does the composer compare the scope itself, recording 4 for changed
                // or 2 for unchanged.
                if ((intValue3 & 6) == 0) {
                    ix = intValue3 | (composer.changed(scope) ? 4 : 2);
                } else {
                    ix = intValue3;
                }
                // The index uses the same scheme in bits 16 and 32 (mask 48).
                if ((intValue3 & 48) == 0) {
                    ix |= composer.changed(intValue2) ? 32 : 16;
                }
                // The first argument is false only when bits 2, 16 and 128 are all set and bit 1
                // is clear; e.g. flags 128 with unchanged scope and index gives ix = 146, so the
                // composer may skip, while a changed index gives 162 and forces execution.
                if (composer.shouldExecute((ix & 147) != 146, ix & 1)) {
                    RenderBlock renderBlock2 = (RenderBlock) mutableList.get(intValue2);
                    // Start and end of the replace group must stay paired so the composer's groups
                    // stay balanced; each call site uses its own key.
                    composer.startReplaceGroup(524330241);
                    ComposeUtils.showCameraPreview((SourceListViewModel) theme2, (MutableState) viewObj, renderBlock2, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                LazyItemScope scope2 = (LazyItemScope) scopeArg;
                int intValue4 = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int intValue5 = ((Number) flagsArg).intValue();
                if ((intValue5 & 6) == 0) {
                    ix2 = intValue5 | (composer2.changed(scope2) ? 4 : 2);
                } else {
                    ix2 = intValue5;
                }
                if ((intValue5 & 48) == 0) {
                    ix2 |= composer2.changed(intValue4) ? 32 : 16;
                }
                if (composer2.shouldExecute((ix2 & 147) != 146, ix2 & 1)) {
                    RenderBlock renderBlock3 = (RenderBlock) mutableList.get(intValue4);
                    composer2.startReplaceGroup(476500408);
                    ComposeUtils.showCameraPreview((SourceListViewModel) theme2, (MutableState) viewObj, renderBlock3, composer2);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                LazyItemScope scope3 = (LazyItemScope) scopeArg;
                int intValue6 = ((Number) indexArg).intValue();
                Composer composer3 = (Composer) composerArg;
                int intValue7 = ((Number) flagsArg).intValue();
                if ((intValue7 & 6) == 0) {
                    ix3 = (composer3.changed(scope3) ? 4 : 2) | intValue7;
                } else {
                    ix3 = intValue7;
                }
                if ((intValue7 & 48) == 0) {
                    ix3 |= composer3.changed(intValue6) ? 32 : 16;
                }
                if (composer3.shouldExecute((ix3 & 147) != 146, ix3 & 1)) {
                    ImageLayerConfig imageLayerConfig = (ImageLayerConfig) mutableList.get(intValue6);
                    composer3.startReplaceGroup(1111899608);
                    // The last argument forwards the scope's change bits (mask 14) combined with a
                    // fixed constant.
                    MiscHelpersKt.ShowAnimatedPanel(scope3, (ReorderableLazyListState) theme2, StreamUtilsKt.layerKey(imageLayerConfig), null, false, null, ComposableLambdaFactory.create(-247579084, new ImageLayerComposable(imageLayerConfig, (View) viewObj), composer3), composer3, (ix3 & 14) | 1572864);
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
