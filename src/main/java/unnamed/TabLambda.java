// The layers screen's edit-mode top bar parts chosen by kind (ComposeLambda2 kind 5 builds kind 2): kind 2 is the
// bar's navigation icon, a close button that leaves edit mode through the screen's StreamerViewModel.
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class TabLambda extends GroupContent {
    public final StreamerViewModel viewModel;
    public final byte kind;

    public TabLambda(StreamerViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    /**
     * Kind 2: the close icon; a click asks to leave edit mode (ExitEditModeEvent without force, so an edit in
     * progress asks first). Inferred from the bar's place (edit mode, whose action saves the order).
     */
    @Override
    protected void content(Composer composer) {
        boolean invalid = composer.changedInstance(viewModel);
        Object onClick = composer.rememberedValue();
        if (invalid || onClick == ComposerConstants.EMPTY) {
            onClick = (kotlin.jvm.functions.Function0<Unit>) () -> {
                viewModel.post(new ExitEditModeEvent(false));
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(onClick);
        }
        unnamed.lifecycleutils.RecordComposables.iconButton((kotlin.jvm.functions.Function0<?>) onClick, true,
                CloseKt.getClose(Icons.Filled.INSTANCE), composer);
    }
}
