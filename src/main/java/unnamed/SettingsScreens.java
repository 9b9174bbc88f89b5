// The settings navigation host (ComposeLambda2 kind 16, the settings activity's content): shows the route on top of
// the settings back stack (SettingsItems.routes). The root route is the main menu (ScreenContent label 1 with its
// ActionProcessor); the other routes show their page; a back press takes the top route away while there is one under it.
package unnamed;

import android.Manifest;
import com.softvelum.larixbroadcaster.web.R;
import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.lifecycleutils.PermissionState;
import unnamed.lifecycleutils.RecordComposables;
import unnamed.settingspages.AudioDisplayPages;
import unnamed.settingspages.ConnectionsPages;
import unnamed.settingspages.ExchangePages;
import unnamed.settingspages.LayerPages;
import unnamed.settingspages.MessagesPage;
import unnamed.settingspages.VideoPages;

public final class SettingsScreens {
    private SettingsScreens() {
    }

    /**
     * The screen of the back stack's top route. widthClass and heightClass are the window's size classes; the pages
     * are laid out the same for every class (inferred plainest form: no adaptive layout of them is in the tree).
     */
    public static void CameraSettingsScreen(SettingsItems backStack, byte widthClass, byte heightClass, Composer composer,
            int changed) {
        List<NavRouteKey> routes = backStack.routes;
        int size = routes.size();
        NavRouteKey top = size == 0 ? SettingsRootRoute.INSTANCE : routes.get(size - 1);
        Function0<Unit> back = () -> {
            if (routes.size() > 1) {
                routes.remove(routes.size() - 1);
            }
            return Unit.INSTANCE;
        };
        ButtonRenderer.render(size > 1, back, composer, 0, 0);
        composer.startMovableGroup(-1436055369, top);
        if (top == SettingsRootRoute.INSTANCE) {
            rootMenu(routes, composer);
        } else {
            ValueCallback navigate = route -> {
                routes.add((NavRouteKey) route);
                return Unit.INSTANCE;
            };
            routePage(top, back, navigate, composer);
        }
        composer.endMovableGroup();
    }

    /**
     * The main menu: ScreenContent label 1 with the menu's view model (an ActionProcessor started as ActionDispatcher
     * starts it), whose rows push their route; the first row's messages open the messages page (SettingsMessagesRoute).
     * On each resume the menu fetches its messages again (ResumeEvent). The camera, microphone and storage grants
     * enable the rows that need them.
     */
    private static void rootMenu(List<NavRouteKey> routes, Composer composer) {
        composer.startReplaceGroup(-1436055370);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Object processor = composer.rememberedValue();
        if (processor == ComposerConstants.EMPTY) {
            ActionProcessor created = new ActionProcessor(context.getApplicationContext());
            created.query = "";
            created.post(unnamed.actionprocessor.StartEvent.INSTANCE);
            processor = created;
            composer.updateRememberedValue(processor);
        }
        ValueCallback navigate = route -> {
            routes.add((NavRouteKey) route);
            return Unit.INSTANCE;
        };
        ActionProcessor menu = (ActionProcessor) processor;
        Function0<Unit> onResume = () -> {
            menu.post(unnamed.actionprocessor.ResumeEvent.INSTANCE);
            return Unit.INSTANCE;
        };
        androidx.lifecycle.compose.LifecycleEffectKt.LifecycleEventEffect(androidx.lifecycle.Lifecycle.Event.ON_RESUME,
                null, onResume, composer, 6, 2);
        ValueCallback openMessages = items -> {
            routes.add(new SettingsMessagesRoute((List<?>) items));
            return Unit.INSTANCE;
        };
        menuScreen(menu, null, openMessages, navigate, composer);
        composer.endReplaceGroup();
    }

    /**
     * A route's page: the page of its section (unnamed.settingspages, the routes' graph); a section with no page there
     * shows the plain settings page (SettingsPage) titled as the menu row that opens it, with a back arrow; a route no
     * row opens shows its name.
     */
    private static void routePage(NavRouteKey route, Function0<Unit> back, ValueCallback navigate, Composer composer) {
        composer.startReplaceGroup(-1436055371);
        Integer titleRes = titleOf(route);
        if (route == SettingsSectionRoute.CONNECTIONS || route == SettingsTalkbackRoute.INSTANCE
                || route instanceof StreamConfig) {
            ConnectionsPages.show(route, back, navigate, composer);
        } else if (VideoPages.handles(route)) {
            VideoPages.show(route, back, navigate, composer);
        } else if (route == SettingsSectionRoute.AUDIO || route == SettingsSectionRoute.DISPLAY
                || route == SettingsSectionRoute.PAUSE_MODE) {
            AudioDisplayPages.show(route, back, navigate, composer);
        } else if (route == SettingsSectionRoute.OVERLAYS || route == OverlayPreview.INSTANCE
                || route instanceof WidgetAdjustmentRoute
                || route == SettingsVideoFiltersRoute.INSTANCE || route instanceof VideoFilterEditor
                || route instanceof WidgetEditor) {
            LayerPages.show(route, back, navigate, composer);
        } else if (ExchangePages.handles(route)) {
            ExchangePages.show(route, back, navigate, composer);
        } else if (route instanceof SettingsMessagesRoute) {
            MessagesPage.show((SettingsMessagesRoute) route, titleRes, back, composer);
        } else if (titleRes != null) {
            Function2<Composer, Integer, Unit> empty = (c, flags) -> Unit.INSTANCE;
            SettingsPage.show(titleRes, back, empty, composer);
        } else {
            page(String.valueOf(route), back, null, composer);
        }
        composer.endReplaceGroup();
    }

    /** A top bar (title and, when back is given, a back arrow) over the content in a scrolling column. */
    private static void page(String title, Function0<Unit> back, Function2 content, Composer composer) {
        Function2<Composer, Integer, Unit> titleContent = (c, flags) -> {
            if (title != null) {
                TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
            }
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> navigation = (c, flags) -> {
            if (back != null) {
                RecordComposables.iconButton(back, true,
                        androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(
                                androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), c);
            }
            return Unit.INSTANCE;
        };
        Function3<Object, Composer, Integer, Unit> column = (scope, c, flags) -> {
            PanelFactory.Panel(titleContent, null, navigation, null, 0.0F, null, null, c, 0, 250);
            if (content != null) {
                content.invoke(c, 0);
            }
            return Unit.INSTANCE;
        };
        androidx.compose.ui.Modifier scrolling = androidx.compose.foundation.ScrollKt.verticalScroll(
                androidx.compose.ui.Modifier.Companion,
                androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
        ConnectionUpdateViews.update(true, null, scrolling, column, composer, 0);
    }
    /** The title of a route's page: the main menu row's title that opens it (ComposableLambdas), null for none. */
    private static Integer titleOf(NavRouteKey route) {
        if (route == SettingsSectionRoute.CONNECTIONS) return R.string.menu_connections;
        if (route == SettingsTalkbackRoute.INSTANCE) return R.string.menu_talkback;
        if (route == SettingsVideoEncodingRoute.INSTANCE) return R.string.pref_fragment_header_video;
        if (route == SettingsSectionRoute.CAMERA) return R.string.pref_fragment_header_camera;
        if (route == SettingsSectionRoute.AUDIO) return R.string.pref_fragment_header_audio;
        if (route == SettingsSectionRoute.DISPLAY) return R.string.pref_fragment_header_display;
        if (route == SettingsSectionRoute.OVERLAYS) return R.string.pref_fragment_header_overlays;
        if (route == SettingsVideoFiltersRoute.INSTANCE) return R.string.pref_fragment_header_video_filters;
        if (route == SettingsSectionRoute.PAUSE_MODE) return R.string.pref_fragment_header_pause_mode;
        if (route == SettingsSectionRoute.RECORD) return R.string.pref_fragment_header_mp4rec;
        if (route == SettingsSectionRoute.GROVE) return R.string.pref_fragment_header_grove;
        if (route == SettingsTunerRoute.INSTANCE) return R.string.pref_fragment_header_tuner;
        if (route == SettingsSubscriptionsRoute.INSTANCE) return R.string.menu_subscriptions;
        if (route == SettingsSupportRoute.INSTANCE) return R.string.menu_support;
        if (route instanceof SettingsMessagesRoute) return R.string.menu_messages;
        return null;
    }

    /**
     * The main menu page of a given ActionProcessor with the caller's back action and its callbacks for the menu's
     * actions and items (rootMenu, and ComposableBlock2 kind 3).
     */
    public static void menuScreen(ActionProcessor menu, Function0 back, ValueCallback actions, ValueCallback items,
            Composer composer) {
        composer.startReplaceGroup(-1436055372);
        State current = SnapshotStateKt.collectAsState(menu.state, null, composer, 0, 1);
        MutableState menuState = LayersScreens.remembered(current.getValue(), composer);
        menuState.setValue(current.getValue());
        PermissionState camera = RecordComposables.permissionState(Manifest.permission.CAMERA, composer);
        PermissionState microphone = RecordComposables.permissionState(Manifest.permission.RECORD_AUDIO, composer);
        PermissionState storage = RecordComposables.permissionState(Manifest.permission.WRITE_EXTERNAL_STORAGE, composer);
        boolean enabled = ((FlagState) menuState.getValue()).enabled;
        page(null, back, new ScreenContent(enabled, menuState, menu, actions, items, camera, microphone, storage), composer);
        composer.endReplaceGroup();
    }
}
