/*
 * Composable content invoked with a Composer and changed flags, as Compose calls a Function2
 * content lambda. Both variant values run the same body: unless the composer may skip, it passes
 * g73.O(config.i()) to wx4.b along with the composer. The result is Unit either way. The second
 * constructor also stores a reorder scope, layout config and view alongside the config.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.dorsara.streamer.entity.ImageLayerConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLayerContent implements Function2 {
    public final byte variant;
    public final ImageLayerConfig config;

    public ImageLayerContent(ImageLayerConfig config, byte variant) {
        this.variant = variant;
        this.config = config;
    }

    // The row's reorder scope, interaction source and view, captured by ImageLayerComposable's button content
    // (inferred from that one caller); the content itself shows the layer's name as the two-argument form does.
    public sh.calvin.reorderable.ReorderableCollectionItemScope scope;
    public LayoutConfig layoutConfig;
    public android.view.View view;

    public ImageLayerContent(ImageLayerConfig config, sh.calvin.reorderable.ReorderableCollectionItemScope scope,
            LayoutConfig layoutConfig, android.view.View view, byte variant) {
        this(config, variant);
        this.scope = scope;
        this.layoutConfig = layoutConfig;
        this.view = view;
    }
    @Override
    public final Object invoke(Object value1, Object value2) {

        Unit unit = Unit.INSTANCE;
        ImageLayerConfig config = this.config;

        switch (this.variant) {
            case 0: {
                Composer composer1 = (Composer) value1;
                int changed = ((Number) value2).intValue();

                // Only changed values whose low two bits are 2 (no argument changed, no forced
                // recomposition) let the composer skip. Values 0, 1 or 3 run the body.
                if (composer1.shouldExecute((changed & 3) != 2, changed & 1)) {
                    wx4.b(g73.O(config.i()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                } else {
                    // Skipping keeps what this group composed last time.
                    composer1.skipToGroupEnd();
                }

                break;
            }
            default: {
                Composer composer1 = (Composer) value1;
                int changed = ((Number) value2).intValue();

                // Identical to variant 0, so the variant byte does not change what is shown.
                if (composer1.shouldExecute((changed & 3) != 2, changed & 1)) {
                    wx4.b(g73.O(config.i()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                } else {
                    composer1.skipToGroupEnd();
                }

                break;
            }
        }

        return unit;
    }
}
