// The settings pages of the audio, display and pause-mode routes: each page's view model (made as the DI graph's
// creation callbacks make it, ActionDispatcher kinds 20 and 21) and the first commit's body that draws it.
package unnamed.settingspages;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.Action;
import unnamed.AudioSettingsLoader;
import unnamed.ButtonRenderer;
import unnamed.ComposableLambdaFactory;
import unnamed.Coroutine;
import unnamed.ExceptionStreamsKt;
import unnamed.FilterLambda;
import unnamed.IoDispatcher2;
import unnamed.LayersScreens;
import unnamed.NavRouteKey;
import unnamed.Ops;
import unnamed.OverlayConfigSync;
import unnamed.OverlayTask;
import unnamed.PauseModeScreen;
import unnamed.ProbeRunner;
import unnamed.SafeMarginsViewModel;
import unnamed.SettingsPage;
import unnamed.SettingsSectionRoute;
import unnamed.ValueCallback;
import unnamed.VideoSettingsContent;
import unnamed.ViewModelLookup;
import unnamed.mediautils.MediaComposables;

public final class AudioDisplayPages {
    private AudioDisplayPages() {
    }

    /** Draws the page of route when it is the audio, display or pause-mode route; navigate is unused (no sub-routes). */
    public static void show(NavRouteKey route, Function0<Unit> back, ValueCallback navigate, Composer composer) {
        if (route == SettingsSectionRoute.AUDIO) {
            composer.startReplaceGroup(-1436055380);
            audio(back, composer);
            composer.endReplaceGroup();
        } else if (route == SettingsSectionRoute.DISPLAY) {
            composer.startReplaceGroup(-1436055381);
            display(back, composer);
            composer.endReplaceGroup();
        } else if (route == SettingsSectionRoute.PAUSE_MODE) {
            composer.startReplaceGroup(-1436055382);
            pauseMode(back, composer);
            composer.endReplaceGroup();
        }
    }

    /**
     * The audio page: AudioSettingsLoader's state collected, its input gain and audio effects section
     * (FilterLambda kind 0, whose callbacks are EventMapper kinds 4 to 7 on the loader), then the page's other rows
     * (AudioRows: source, microphone direction, codec, channels, bitrate, sample rate, radio mode, app sound, Bluetooth).
     */
    private static void audio(Function0<Unit> back, Composer composer) {
        AudioSettingsLoader loader = (AudioSettingsLoader) model(AudioSettingsLoader.class, (byte) 21, composer);
        if (loader == null) {
            return;
        }
        State uiState = MediaComposables.collectAsState(loader.state, loader.state.getValue(), composer, 0);
        Object section = ComposableLambdaFactory.composableLambda(-1436055383,
                new FilterLambda(uiState, loader, (byte) 0), composer);
        // The section is a column's content (its scope argument is unused).
        Function2<Composer, Integer, Unit> content = (c, changed) -> {
            ((kotlin.jvm.functions.Function3) section).invoke(null, c, 0);
            AudioRows.rows(uiState, loader, c);
            return Unit.INSTANCE;
        };
        SettingsPage.show(R.string.pref_fragment_header_audio, back, content, composer);
    }

    /**
     * The display page: SafeMarginsViewModel's state collected and VideoSettingsContent kind 8, which shows the
     * display switches with a link that opens the safe margins list (expanded). Inferred: while the list is open,
     * the back arrow and the back key close it.
     */
    private static void display(Function0<Unit> back, Composer composer) {
        SafeMarginsViewModel viewModel = (SafeMarginsViewModel) model(SafeMarginsViewModel.class, (byte) 0, composer);
        if (viewModel == null) {
            return;
        }
        State marginsState = MediaComposables.collectAsState(viewModel.uiState, viewModel.uiState.getValue(), composer, 0);
        MutableState expanded = LayersScreens.remembered(Boolean.FALSE, composer);
        Function0<Unit> collapse = () -> {
            expanded.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        };
        boolean open = (Boolean) expanded.getValue();
        ButtonRenderer.render(open, collapse, composer, 0, 0);
        Object content = ComposableLambdaFactory.composableLambda(-1436055384,
                new VideoSettingsContent((Object) expanded, (Object) marginsState, (Object) viewModel, (byte) 8), composer);
        SettingsPage.show(R.string.pref_fragment_header_display, open ? collapse : back, (Function2) content, composer);
    }

    /** The pause-mode page: OverlayConfigSync's screen (PauseModeScreen, the restart lambda ComposeLambda2 kind 8). */
    private static void pauseMode(Function0<Unit> back, Composer composer) {
        OverlayConfigSync viewModel = (OverlayConfigSync) model(OverlayConfigSync.class, (byte) 20, composer);
        if (viewModel == null) {
            return;
        }
        Action onBack = back::invoke;
        PauseModeScreen.syncOverlayConfig(viewModel, onBack, composer, 0);
    }

    /**
     * The page's view model from the composition's store owner, made by its creation callback (kind: the DI graph's
     * kind, ActionDispatcher, which is out of the build) and kept while the page is shown.
     */
    private static ViewModel model(Class modelClass, byte kind, Composer composer) {
        return ViewModelLookup.screenModel(modelClass,
                (Function1<Object, Object>) context -> create(kind, (Context) context), composer);
    }

    /** The view model as the DI graph builds it, with the background tasks it launches in the model's scope. */
    private static ViewModel create(byte kind, Context context) {
        switch (kind) {
            case 21: {
                AudioSettingsLoader loader = new AudioSettingsLoader(context);
                for (byte task : new byte[]{5, 6, 7, 8, 9, 10, 11, 12, 13, 0, 1, 2, 3, 4}) {
                    ExceptionStreamsKt.launch$default(Ops.scope(loader), IoDispatcher2.IO, null,
                            new ProbeRunner(loader, null, task), 2);
                }
                // The graph starts it with InitAction kind 2, whose body is not in the tree; the loader's one
                // start-up step, loadCapabilities (DelegatingContinuation2 is its continuation), runs in its place.
                loader.start(continuation -> loader.loadCapabilities(continuation));
                return loader;
            }
            case 20: {
                OverlayConfigSync sync = new OverlayConfigSync(context);
                for (byte task : new byte[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2}) {
                    ExceptionStreamsKt.launch$default(Ops.scope(sync), IoDispatcher2.IO, null,
                            new OverlayTask(sync, null, task), 2);
                }
                ExceptionStreamsKt.launch$default(Ops.scope(sync), IoDispatcher2.IO, null,
                        new Coroutine(sync, null, (byte) 12), 2);
                return sync;
            }
            default:
                // No creation callback of it is in the tree: the plain model.
                return new SafeMarginsViewModel(context);
        }
    }
}
