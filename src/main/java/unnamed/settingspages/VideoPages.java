// The settings pages of the video encoding, camera and MP4 recording routes: each shows the first commit's screen
// (or page body) of its route with its view model, got through ViewModelLookup with a creation callback.
package unnamed.settingspages;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.Action;
import unnamed.CodecCapabilityViewModel;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeUtils;
import unnamed.FilterLambda;
import unnamed.LayersScreens;
import unnamed.LifecycleUtils;
import unnamed.NavRouteKey;
import unnamed.SettingsPage;
import unnamed.SettingsRecord;
import unnamed.SettingsSectionRoute;
import unnamed.SettingsVideoEncodingRoute;
import unnamed.SourceListViewModel;
import unnamed.StateMachineOwner;
import unnamed.ValueCallback;
import unnamed.VideoSettingsContent;
import unnamed.VideoSettingsViewModel;
import unnamed.ViewModelLookup;

public final class VideoPages {
    private VideoPages() {
    }

    /** Whether show draws a page for the route. */
    public static boolean handles(NavRouteKey route) {
        return route == SettingsVideoEncodingRoute.INSTANCE || route == SettingsSectionRoute.CAMERA
                || route == SettingsSectionRoute.RECORD;
    }

    /**
     * The page of route: the video settings (VideoSettingsContent kind 21) in a plain settings page, the camera
     * settings screen (ComposeUtils.requestCameraPermission) or the recorder settings screen
     * (LifecycleUtils.PermissionRequestContent), the last two with their own scaffold and back handling. back leaves
     * the page; none of these pages opens a sub-route, so navigate is not used.
     */
    public static void show(NavRouteKey route, Function0<Unit> back, ValueCallback navigate, Composer composer) {
        if (route == SettingsVideoEncodingRoute.INSTANCE) {
            composer.startReplaceGroup(-1436055380);
            videoPage(back, composer);
            composer.endReplaceGroup();
        } else if (route == SettingsSectionRoute.CAMERA) {
            composer.startReplaceGroup(-1436055381);
            SourceListViewModel viewModel = (SourceListViewModel) ViewModelLookup.screenModel(SourceListViewModel.class,
                    context -> new SourceListViewModel((Context) context), composer);
            // Bit 3 marks the view model argument unstable, as the Compose compiler's caller does for a view model:
            // the screen then compares it by instance on every run, so its remembered slots line up on recomposition.
            ComposeUtils.requestCameraPermission(viewModel, back, composer, 0x8);
            composer.endReplaceGroup();
        } else if (route == SettingsSectionRoute.RECORD) {
            composer.startReplaceGroup(-1436055382);
            // The model's first argument is its route object (NavRoute.SettingsRecord), as its constructor takes it.
            CodecCapabilityViewModel viewModel = (CodecCapabilityViewModel) ViewModelLookup.screenModel(
                    CodecCapabilityViewModel.class,
                    context -> new CodecCapabilityViewModel(SettingsRecord.INSTANCE, (Context) context), composer);
            Action onBack = back::invoke;
            LifecycleUtils.PermissionRequestContent(viewModel, onBack, composer, 0);
            composer.endReplaceGroup();
        }
    }

    /**
     * The video settings page: its state collected from the view model, the flag of the dialog its system-settings
     * row opens (remembered, false at first), and the body in the plain settings page under the menu row's title.
     */
    private static void videoPage(Function0<Unit> back, Composer composer) {
        VideoSettingsViewModel viewModel = (VideoSettingsViewModel) ViewModelLookup.screenModel(
                VideoSettingsViewModel.class,
                context -> new VideoSettingsViewModel((Context) context), composer);
        State uiState = SnapshotStateKt.collectAsState(viewModel.uiState, null, composer, 0, 1);
        MutableState dialogVisible = LayersScreens.remembered(Boolean.FALSE, composer);
        // The adaptive-bitrate rows (FilterLambda kind 14, a column's content) over StateMachineOwner, built as the DI
        // graph's kind 25 does (its start tasks are not in the tree; the model reads its settings itself), under the
        // video settings.
        StateMachineOwner bitrateModel = (StateMachineOwner) ViewModelLookup.screenModel(StateMachineOwner.class,
                context -> new StateMachineOwner((Context) context), composer);
        State bitrateState = SnapshotStateKt.collectAsState(bitrateModel.state, null, composer, 0, 1);
        Function2 video = new VideoSettingsContent(uiState, viewModel, dialogVisible, (byte) 21);
        Object adaptive = ComposableLambdaFactory.composableLambda(-1436055385,
                new FilterLambda(bitrateState, bitrateModel, (byte) 14), composer);
        Function2<Composer, Integer, Unit> content = (c, changed) -> {
            video.invoke(c, 0);
            ((Function3) adaptive).invoke(null, c, 0);
            return Unit.INSTANCE;
        };
        SettingsPage.show(R.string.pref_fragment_header_video, back, content, composer);
    }
}
