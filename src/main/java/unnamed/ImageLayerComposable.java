/*
 * Compose item content for one image layer in a reorderable list, called with the item scope, a
 * boolean, the Composer and a change mask. It remembers one LayoutConfig and a default action
 * across recompositions, then draws a clickable card whose body is an ImageLayerContent built from
 * the layer, the scope, that same LayoutConfig and the view.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.view.View;

import com.dorsara.streamer.entity.ImageLayerConfig;
import kotlin.Unit;
import sh.calvin.reorderable.ReorderableCollectionItemScope;

public final class ImageLayerComposable implements QuadFunction {
    public final ImageLayerConfig layerConfig;
    public final View view;

    public ImageLayerComposable(ImageLayerConfig imageLayerConfig, View view2) {
        this.layerConfig = imageLayerConfig;
        this.view = view2;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ReorderableCollectionItemScope scope = (ReorderableCollectionItemScope) obj;
        ((Boolean) obj2).booleanValue();
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        scope.getClass();
        // When the caller gave no change bits for the scope (low bits 0), the scope is compared
        // here: 4 marks it changed, 2 unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // The first argument is false only when the scope is marked unchanged (2), bit 128 is set
        // and bit 0 is clear; any other mask runs the body.
        if (composer.shouldExecute((intValue & 131) != 130, intValue & 1)) {
            // Remembered values are read in slot order, so the LayoutConfig and then the action
            // keep their positions and are created only on the first composition.
            Object remembered = composer.rememberedValue();
            Object emptyMarker = ComposerConstants.empty;
            if (remembered == emptyMarker) {
                remembered = new LayoutConfig();
                composer.updateRememberedValue(remembered);
            }
            LayoutConfig layoutConfig = (LayoutConfig) remembered;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == emptyMarker) {
                remembered2 = Actions.defaultAction;
                composer.updateRememberedValue(remembered2);
            }
            // The same LayoutConfig instance goes to both the card and the content lambda, so both
            // work on one shared object.
            Painter.clickableCard((Action) remembered2, null, false, null, null, null, layoutConfig, ComposableLambdaFactory.rememberLambda(-54107873, new ImageLayerContent(this.layerConfig, scope, layoutConfig, this.view, (byte) 0), composer), composer, 113246214);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
