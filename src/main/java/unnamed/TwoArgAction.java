/*
 * A composable lambda that renders a crop view model with an action. Kind 0 shows the photo info
 * card, and any other kind calls ComposeFunctions.render. The incoming change flags are read and
 * dropped, both branches pass fixed flags from AmfWriter.updateChangedFlags(9), and the
 * constructor's int argument is not kept.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoArgAction implements Function2 {
    public final byte kind;
    public final CropViewModel viewModel;
    public final Action action;

    public TwoArgAction(CropViewModel cropViewModel, Action action, int i, byte b) {
        this.kind = b;
        this.viewModel = cropViewModel;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte i = this.kind;
        Unit unit = Unit.INSTANCE;
        Action action = this.action;
        CropViewModel cropViewModel = this.viewModel;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                StreamUtilsKt.PhotoInfoCard(cropViewModel, action, composer, AmfWriter.updateChangedFlags(9));
                break;
            default:
                ComposeFunctions.render(cropViewModel, action, composer, AmfWriter.updateChangedFlags(9));
                break;
        }
        return unit;
    }
}
