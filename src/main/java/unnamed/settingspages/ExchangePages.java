// The settings pages of the exchange routes (grove, tuner, subscriptions, support): each route's page drawn from the
// first commit's body for it, with the view model made as the screens make theirs (ViewModelLookup and a creation
// callback) and the body's callbacks handed to that view model.
package unnamed.settingspages;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.Action;
import unnamed.ActionCallback;
import unnamed.ApkUpdater;
import unnamed.CameraHelper;
import unnamed.CancelCallback;
import unnamed.ComposableContent;
import unnamed.ComposeAction;
import unnamed.ComposeEffects;
import unnamed.ComposerConstants;
import unnamed.DeferredAction;
import unnamed.DismissCallback;
import unnamed.NavRouteKey;
import unnamed.SettingsPage;
import unnamed.SettingsSectionRoute;
import unnamed.SettingsSubscriptionsRoute;
import unnamed.SettingsSupportRoute;
import unnamed.SettingsTunerRoute;
import unnamed.TunerIntent;
import unnamed.TunerUiState;
import unnamed.TunerViewModel;
import unnamed.ValueCallback;
import unnamed.ViewModelLookup;

public final class ExchangePages {
    private ExchangePages() {
    }

    /** Whether route is one of the pages drawn here. */
    public static boolean handles(NavRouteKey route) {
        return route == SettingsSectionRoute.GROVE || route == SettingsTunerRoute.INSTANCE
                || route == SettingsSubscriptionsRoute.INSTANCE || route == SettingsSupportRoute.INSTANCE;
    }

    /** Draws the whole page of route; back leaves it, navigate pushes a sub-route. */
    public static void show(NavRouteKey route, Function0<Unit> back, ValueCallback navigate, Composer composer) {
        composer.startReplaceGroup(-1436056001);
        if (route == SettingsSupportRoute.INSTANCE) {
            supportPage(back, composer);
        } else if (route == SettingsTunerRoute.INSTANCE) {
            tunerPage(back, composer);
        } else if (route == SettingsSubscriptionsRoute.INSTANCE) {
            // No body of the subscriptions page is in the tree (no composable reads the purchase state of
            // TunerViewModel, no billing code): the titled page only.
            emptyPage(R.string.menu_subscriptions, back, composer);
        } else if (route == SettingsSectionRoute.GROVE) {
            // No body of the share/import page is in the tree (only VideoSettingsContent kinds 9 and 10, buttons of
            // its missing dialogs, and its click actions): the titled page only.
            emptyPage(R.string.pref_fragment_header_grove, back, composer);
        }
        composer.endReplaceGroup();
    }

    /**
     * The support page: CameraHelper.PermissionRequestScreen, its own scaffold (update title, back arrow, the
     * PreferencesScreen list and ApkUpdater's dialogs), with ApkUpdater made as ActionDispatcher kind 19 makes it.
     */
    private static void supportPage(Function0<Unit> back, Composer composer) {
        composer.startReplaceGroup(-1436056002);
        Object creation = composer.rememberedValue();
        if (creation == ComposerConstants.EMPTY) {
            creation = (Function1<Object, Object>) context -> new ApkUpdater((Context) context);
            composer.updateRememberedValue(creation);
        }
        ApkUpdater updater = (ApkUpdater) viewModel(ApkUpdater.class, (Function1) creation, composer);
        Action onBack = backAction(back, composer);
        Object items = composer.rememberedValue();
        if (items == ComposerConstants.EMPTY) {
            // Inferred: the pending and failed item rows hand their list here; nothing in the tree fills those
            // lists (the rows stay disabled) and no handler takes them, so the lists go nowhere.
            items = (ValueCallback) list -> Unit.INSTANCE;
            composer.updateRememberedValue(items);
        }
        CameraHelper.PermissionRequestScreen(updater, onBack, (ValueCallback) items, composer, 0);
        composer.endReplaceGroup();
    }

    /**
     * The tuner page: ComposableContent (the tuner screen's column body) in the column of ComposeAction kind 1 (the
     * first commit's one holder of a ComposableContent), on the plain settings page; TunerViewModel is made with an
     * empty saved state. Requests go to the tuner server as the view model sends them (refused where it is
     * unreachable).
     */
    private static void tunerPage(Function0<Unit> back, Composer composer) {
        composer.startReplaceGroup(-1436056003);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Object creation = composer.rememberedValue();
        if (creation == ComposerConstants.EMPTY) {
            creation = (Function1<Object, Object>) appContext -> new TunerViewModel(new SavedStateHandle(),
                    (Context) appContext);
            composer.updateRememberedValue(creation);
        }
        TunerViewModel tuner = (TunerViewModel) viewModel(TunerViewModel.class, (Function1) creation, composer);
        State current = SnapshotStateKt.collectAsState(tuner.state, null, composer, 0, 1);
        Object holder = composer.rememberedValue();
        if (holder == ComposerConstants.EMPTY) {
            holder = SnapshotStateKt.mutableStateOf(current.getValue(), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(holder);
        }
        MutableState tunerState = (MutableState) holder;
        tunerState.setValue(current.getValue());
        Object scope = composer.rememberedValue();
        if (scope == ComposerConstants.EMPTY) {
            scope = ComposeEffects.createScope(composer);
            composer.updateRememberedValue(scope);
        }
        boolean changed = composer.changed(tuner) | composer.changed(context);
        Object content = composer.rememberedValue();
        if (changed || content == ComposerConstants.EMPTY) {
            // Inferred: the footer's close button runs DeferredAction kind 18 (the first commit's one action made of
            // the tuner's view model and a context: the Connect intent, which restarts remote control).
            DeferredAction connect = new DeferredAction(tuner, context, (byte) 18);
            ActionCallback onAction = connect::invoke;
            // Inferred: the switch row shown without a tuner is the info panel's (TunerUiState.infoVisible), and its
            // click shows the panel (SetInfoVisible with the value the row hands on).
            CancelCallback onCancel = state -> ((TunerUiState) state).infoVisible;
            DismissCallback onDismiss = value -> {
                tuner.dispatch(new TunerIntent.SetInfoVisible((Boolean) value));
                return Unit.INSTANCE;
            };
            // Inferred: the rows for a device without a stored tuner are shown (no condition for them is in the tree).
            ComposableContent body = new ComposableContent(tunerState, tuner, (CoroutineScope) scope, onAction, true,
                    onCancel, onDismiss);
            content = new ComposeAction(true, null, Modifier.Companion, body, 0);
            composer.updateRememberedValue(content);
        }
        SettingsPage.show(R.string.pref_fragment_header_tuner, back, (Function2) content, composer);
        composer.endReplaceGroup();
    }

    /** The plain settings page of titleRes with nothing in it (a page whose body is not in the tree). */
    private static void emptyPage(int titleRes, Function0<Unit> back, Composer composer) {
        Function2<Composer, Integer, Unit> empty = (c, flags) -> Unit.INSTANCE;
        SettingsPage.show(titleRes, back, empty, composer);
    }

    /** back as the Action the scaffolds' back arrows take, remembered while back is the same. */
    private static Action backAction(Function0<Unit> back, Composer composer) {
        boolean changed = composer.changed(back);
        Object action = composer.rememberedValue();
        if (changed || action == ComposerConstants.EMPTY) {
            action = (Action) back::invoke;
            composer.updateRememberedValue(action);
        }
        return (Action) action;
    }

    /**
     * viewModel(modelClass) of the composition's store owner, made by the screen's creation callback (as ContentLambda
     * kind 3 obtains its StreamViewModel through ViewModelLookup).
     */
    private static ViewModel viewModel(Class<? extends ViewModel> modelClass, Function1 creation, Composer composer) {
        ViewModelStoreOwner owner = ViewModelLookup.currentOwner(composer);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        CreationExtras extras = ViewModelLookup.withCreationCallback(ViewModelLookup.defaultExtras(owner), creation);
        return ViewModelLookup.get(JvmClassMappingKt.getKotlinClass(modelClass), owner,
                ViewModelLookup.rememberFactory(ViewModelLookup.defaultFactory(owner), composer), extras, composer);
    }
}
