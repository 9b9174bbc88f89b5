package unnamed;

import android.view.View;

import com.dorsara.streamer.entity.ImageLayerConfig;
import kotlin.Unit;

public final class ImageLayerComposable implements QuadFunction {
    public final ImageLayerConfig layerConfig;
    public final View view;

    public ImageLayerComposable(ImageLayerConfig imageLayerConfig, View view2) {
        this.layerConfig = imageLayerConfig;
        this.view = view2;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LayerContentScope scope = (LayerContentScope) obj;
        ((Boolean) obj2).booleanValue();
        mi1 composer = (mi1) obj3;
        int intValue = ((Number) obj4).intValue();
        scope.getClass();
        // When the scope bits are unset, they are filled in with 4 if the composer reports the
        // scope as changed, otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(scope) ? 4 : 2;
        }
        // When nothing changed, the body is skipped through T. Otherwise the LayoutConfig and the
        // default action are each remembered once, read back with L in this same order on every
        // pass.
        if (composer.Q(intValue & 1, (intValue & 131) != 130)) {
            Object remembered = composer.L();
            EmptyMarker emptyMarker = ComposerConstants.empty;
            if (remembered == emptyMarker) {
                remembered = new LayoutConfig();
                composer.i0(remembered);
            }
            LayoutConfig layoutConfig = (LayoutConfig) remembered;
            Object remembered2 = composer.L();
            if (remembered2 == emptyMarker) {
                remembered2 = Actions.defaultAction;
                composer.i0(remembered2);
            }
            Painter.clickableCard((Action) remembered2, null, false, null, null, null, layoutConfig, ComposableLambdaFactory.rememberLambda(-54107873, new ImageLayerContent(this.layerConfig, scope, layoutConfig, this.view, (byte) 0), composer), composer, 113246214);
        } else {
            composer.T();
        }
        return Unit.INSTANCE;
    }
}
