// The settings pages of the exchange routes (grove, tuner, subscriptions, support): each route's page drawn from the
// first commit's body for it (the grove page from its pieces), with the view model made as the screens make theirs
// (ViewModelLookup and a creation callback) and the body's callbacks handed to that view model.
package unnamed.settingspages;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.SavedStateHandle;
import com.dorsara.streamer.entity.Connection;
import com.dorsara.streamer.entity.ImageLayerConfig;
import com.dorsara.streamer.entity.IncomingConnection;
import com.dorsara.streamer.entity.WebLayerConfig;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;
import com.softvelum.larixbroadcaster.web.R;
import java.lang.invoke.MethodHandle;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;
import unnamed.Action;
import unnamed.ActionCallback;
import unnamed.ApkUpdater;
import unnamed.Billing;
import android.net.Uri;
import unnamed.AppDataStore;
import unnamed.CameraInfoBuilt;
import unnamed.CameraToggledEvent;
import unnamed.CameraHelper;
import unnamed.CancelCallback;
import unnamed.ComposableContent;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeAction;
import unnamed.ComposeEffects;
import unnamed.ComposerConstants;
import unnamed.ConnectionSettings2;
import unnamed.ConnectionToggledEvent;
import unnamed.DeferredAction;
import unnamed.DismissCallback;
import unnamed.DispatcherProvider;
import unnamed.ImageLayerToggledEvent;
import unnamed.ImportDismissedEvent;
import unnamed.ImportSummary;
import unnamed.CodecProfileLabel;
import unnamed.LauncherContent;
import unnamed.LauncherStart;
import unnamed.LayersScreens;
import unnamed.StreamerViewModel2;
import unnamed.TunerState;
import unnamed.mischelpers.TunerActivateSuccessMessage;
import unnamed.InitSelectionEvent;
import unnamed.LicenseType;
import unnamed.LifecycleUtils;
import unnamed.MicToggledEvent;
import unnamed.NavRouteKey;
import unnamed.OverlayToggledEvent;
import unnamed.PrefFields;
import unnamed.Rows;
import unnamed.ScreenToggledEvent;
import unnamed.SecondaryConnectionToggledEvent;
import unnamed.SettingsPage;
import unnamed.SettingsSectionRoute;
import unnamed.ShareSettingsState;
import unnamed.StreamEvent;
import unnamed.StreamerControlViewModel;
import unnamed.UriScannedEvent;
import unnamed.SettingsSubscriptionsRoute;
import unnamed.SettingsSupportRoute;
import unnamed.SettingsTunerRoute;
import unnamed.ToggleAllEvent;
import unnamed.ToggleWebId;
import unnamed.TunerIntent;
import unnamed.TunerUiState;
import unnamed.TunerViewModel;
import unnamed.ValueCallback;
import unnamed.VideoSettingsContent;
import unnamed.ViewModelLookup;
import unnamed.lifecycleutils.RecordComposables;
import unnamed.mediautils.MediaComposables;
import unnamed.mediautils.MediaDialogContents;
import unnamed.ServedHandles;

public final class ExchangePages {
    // The JVM name carries Kotlin's value-class suffix (FilterQuality), which Java source can't spell.
    private static final MethodHandle IMAGE = ServedHandles.find(ImageKt.class, "Image-5h-nEew", void.class,
            ImageBitmap.class, String.class, Modifier.class, Alignment.class, ContentScale.class, float.class,
            ColorFilter.class, int.class, Composer.class, int.class, int.class);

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
            subscriptionsPage(back, composer);
        } else if (route == SettingsSectionRoute.GROVE) {
            grovePage(back, composer);
        }
        composer.endReplaceGroup();
    }

    /**
     * The support page: CameraHelper.PermissionRequestScreen, its own scaffold (update title, back arrow, the
     * PreferencesScreen list and ApkUpdater's dialogs), with ApkUpdater made as ActionDispatcher kind 19 makes it.
     */
    private static void supportPage(Function0<Unit> back, Composer composer) {
        composer.startReplaceGroup(-1436056002);
        Function1<Object, Object> creation = context -> new ApkUpdater((Context) context);
        ApkUpdater updater = (ApkUpdater) ViewModelLookup.screenModel(ApkUpdater.class, creation, composer);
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
        Function1<Object, Object> creation = appContext -> new TunerViewModel(new SavedStateHandle(),
                    (Context) appContext);
        TunerViewModel tuner = (TunerViewModel) ViewModelLookup.screenModel(TunerViewModel.class, creation, composer);
        State current = SnapshotStateKt.collectAsState(tuner.state, null, composer, 0, 1);
        MutableState tunerState = LayersScreens.remembered(current.getValue(), composer);
        tunerState.setValue(current.getValue());
        Object scope = composer.rememberedValue();
        if (scope == ComposerConstants.EMPTY) {
            scope = ComposeEffects.createScope(composer);
            composer.updateRememberedValue(scope);
        }
        // The name typed in the rename dialog; null while the dialog is closed.
        MutableState renaming = LayersScreens.remembered(null, composer);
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
        Function2 body = (Function2) content;
        Function2<Composer, Integer, Unit> page = (c, flags) -> {
            body.invoke(c, flags);
            tunerRows(tuner, (TunerUiState) current.getValue(), renaming, context, c);
            return Unit.INSTANCE;
        };
        SettingsPage.show(R.string.pref_fragment_header_tuner, back, page, composer);
        tunerDialogs(tuner, (TunerUiState) current.getValue(), renaming, context, composer);
        composer.endReplaceGroup();
    }

    /**
     * The tuner's actions that the first commit's page sends nowhere (inferred plainest form, with existing strings):
     * Activate registers the stored tuner's licence key with the tuner server, Reset asks before it registers this
     * device again, Disable asks before it drops the tuner, Name opens the rename dialog with the tuner's name, Share
     * exports (TunerIntent.Export), Restore puts the settings that need a licence back (TunerIntent.Start); once the
     * Presets row has shown the advanced section (advancedVisible), a row per preset selects it (SelectIndex).
     */
    private static void tunerRows(TunerViewModel tuner, TunerUiState state, MutableState renaming, Context context,
            Composer composer) {
        RecordComposables.textButton(() -> {
            tuner.dispatch(new TunerIntent.Register(context));
            return Unit.INSTANCE;
        }, true, R.string.activate_action, composer);
        RecordComposables.textButton(() -> {
            tuner.dispatch(new TunerIntent.SetResetDialogVisible(true));
            return Unit.INSTANCE;
        }, true, R.string.reset_action, composer);
        RecordComposables.textButton(() -> {
            tuner.dispatch(new TunerIntent.SetDisableDialogVisible(true));
            return Unit.INSTANCE;
        }, true, R.string.disable_action, composer);
        RecordComposables.textButton(() -> {
            renaming.setValue(state.tunerName == null ? "" : state.tunerName);
            return Unit.INSTANCE;
        }, true, R.string.connection_name, composer);
        RecordComposables.textButton(() -> {
            tuner.dispatch(TunerIntent.Export.INSTANCE);
            return Unit.INSTANCE;
        }, true, R.string.share_action, composer);
        RecordComposables.textButton(() -> {
            tuner.dispatch(TunerIntent.Start.INSTANCE);
            return Unit.INSTANCE;
        }, true, R.string.restore_action, composer);
        if (state.advancedVisible) {
            composer.startReplaceGroup(-1436056024);
            for (int i = 0; i < state.presets.size(); i++) {
                int index = i;
                String preset = state.presets.get(i);
                composer.startMovableGroup(-1436056025, preset);
                Action select = () -> {
                    tuner.dispatch(new TunerIntent.SelectIndex(index));
                    return Unit.INSTANCE;
                };
                Function2<Composer, Integer, Unit> title = (c, changed) -> {
                    MediaDialogContents.text(preset, c);
                    return Unit.INSTANCE;
                };
                Rows.listItem(title, null, select, null, index == state.selectedIndex, null, 0L, 0L, null, composer, 0);
                composer.endMovableGroup();
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1436056026);
            composer.endReplaceGroup();
        }
    }

    /**
     * The tuner's dialogs: the rename dialog (OK stores the name typed, Cancel closes it: TunerIntent.CloseDialog), the
     * reset and disable questions, and the server's answer (its message) until dismissed.
     */
    private static void tunerDialogs(TunerViewModel tuner, TunerUiState state, MutableState renaming, Context context,
            Composer composer) {
        if (renaming.getValue() != null) {
            composer.startReplaceGroup(-1436056027);
            Action close = () -> {
                renaming.setValue(null);
                tuner.dispatch(TunerIntent.CloseDialog.INSTANCE);
                return Unit.INSTANCE;
            };
            Function2<Composer, Integer, Unit> ok = (c, changed) -> {
                MediaDialogContents.textButton(() -> {
                    tuner.dispatch(new TunerIntent.Rename((String) renaming.getValue()));
                    renaming.setValue(null);
                    return Unit.INSTANCE;
                }, R.string.ok_action, c);
                return Unit.INSTANCE;
            };
            Function2<Composer, Integer, Unit> field = (c, changed) -> {
                Function1<Object, Unit> onName = value -> {
                    renaming.setValue(value);
                    return Unit.INSTANCE;
                };
                // Defaulted: isError, supporting, imeAction (bits 8, 16, 32).
                PrefFields.textField(R.string.connection_name, (String) renaming.getValue(), onName, false, null, 0, c,
                        0, 56);
                return Unit.INSTANCE;
            };
            dialog(close, ok, R.string.cancel_action, R.string.connection_name, field, composer);
            composer.endReplaceGroup();
        } else if (state.resetDialogVisible) {
            composer.startReplaceGroup(-1436056020);
            tunerDialog(tuner, new TunerIntent.SetResetDialogVisible(false), new TunerIntent.Reset(context, true),
                    R.string.reset_action, null, composer);
            composer.endReplaceGroup();
        } else if (state.disableDialogVisible) {
            composer.startReplaceGroup(-1436056021);
            tunerDialog(tuner, new TunerIntent.SetDisableDialogVisible(false), new TunerIntent.Disable(true),
                    R.string.disable_action, null, composer);
            composer.endReplaceGroup();
        } else if (state.message != null) {
            composer.startReplaceGroup(-1436056022);
            tunerDialog(tuner, null, TunerIntent.DismissMessage.INSTANCE, R.string.pref_fragment_header_tuner,
                    state.message, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1436056023);
            composer.endReplaceGroup();
        }
    }

    /** A tuner dialog: OK sends confirm; Cancel (where cancel is given) and dismissing send cancel, else confirm. */
    private static void tunerDialog(TunerViewModel tuner, TunerIntent cancel, TunerIntent confirm, int titleRes,
            String message, Composer composer) {
        Action dismiss = () -> {
            tuner.dispatch(cancel != null ? cancel : confirm);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> ok = (c, changed) -> {
            MediaDialogContents.textButton(() -> {
                tuner.dispatch(confirm);
                return Unit.INSTANCE;
            }, R.string.ok_action, c);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> text = message == null ? null : (c, changed) -> {
            MediaDialogContents.text(message, c);
            return Unit.INSTANCE;
        };
        dialog(dismiss, ok, cancel != null ? R.string.cancel_action : 0, titleRes, text, composer);
    }

    /**
     * The subscriptions page, inferred plainest form (no body of it is in the tree): TunerViewModel's purchase state,
     * the model made as the tuner page makes it; while no subscription is bought and the settings use paid features
     * (requiresPremium, premiumAllowed), a row that says so; then a row per product that the billing stand-in offers
     * (Billing.products), showing whether it is bought (NDI: whether it is unlocked, ndiLocked). A click starts the
     * product's purchase through Billing and reads the purchases again (TunerIntent.RefreshPurchases).
     */
    private static void subscriptionsPage(Function0<Unit> back, Composer composer) {
        composer.startReplaceGroup(-1436056016);
        Function1<Object, Object> creation = appContext -> new TunerViewModel(new SavedStateHandle(),
                    (Context) appContext);
        TunerViewModel tuner = (TunerViewModel) ViewModelLookup.screenModel(TunerViewModel.class, creation, composer);
        State current = SnapshotStateKt.collectAsState(tuner.state, null, composer, 0, 1);
        Function2<Composer, Integer, Unit> content = (c, changed) -> {
            TunerUiState state = (TunerUiState) current.getValue();
            if (!state.hasSubscription && (state.requiresPremium || state.premiumAllowed)) {
                c.startReplaceGroup(-1436056017);
                Rows.listItem(text(R.string.subscription_needed), null, null, null, false, null, 0L, 0L, null, c, 0);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(-1436056018);
                c.endReplaceGroup();
            }
            for (LicenseType product : Billing.products()) {
                c.startMovableGroup(-1436056019, product);
                boolean bought = product == LicenseType.NDI ? !state.ndiLocked
                        : product == LicenseType.LARIX_PREMIUM ? state.hasPremium : state.hasYearly;
                int title = product == LicenseType.NDI ? R.string.subscription_ndi
                        : product == LicenseType.LARIX_PREMIUM ? R.string.subscription_premium
                        : R.string.subscription_yearly;
                int summary = bought ? R.string.subscription_purchased
                        : product == LicenseType.NDI ? R.string.not_subscribed_ndi : R.string.subscription_not_purchased;
                Action buy = () -> {
                    Billing.purchase(product);
                    tuner.dispatch(TunerIntent.RefreshPurchases.INSTANCE);
                    return Unit.INSTANCE;
                };
                Rows.listItem(text(title), text(summary), buy, null, false, null, 0L, 0L, null, c, 0);
                c.endMovableGroup();
            }
            return Unit.INSTANCE;
        };
        SettingsPage.show(R.string.menu_subscriptions, back, content, composer);
        composer.endReplaceGroup();
    }

    private static Function2<Composer, Integer, Unit> text(int res) {
        return (c, changed) -> {
            MediaDialogContents.text(res, c);
            return Unit.INSTANCE;
        };
    }

    /**
     * The grove page (settings exchange by link and QR code): its body is not in the tree, so it is built from the
     * first commit's pieces that are: StreamerControlViewModel's state and events, VideoSettingsContent kind 9 (the
     * open-link button, ButtonAction kind 7) and kind 10 (the import dialog's confirming button, ConfirmAction), and
     * LifecycleUtils' import preview and result texts. Inferred plainest form, in this order: a switch row per shared
     * source (all four, camera, microphone, screen, overlay) and per stored connection, talkback connection, image
     * layer and web layer, each click dispatching the view model's toggle event; the settings link as text and its QR
     * image; the import field (a link typed or pasted) with the open button; the import preview dialog while the view
     * model asks for it, and the result dialog after the import.
     */
    private static void grovePage(Function0<Unit> back, Composer composer) {
        composer.startReplaceGroup(-1436056004);
        Function1<Object, Object> creation = context -> new StreamerControlViewModel(new DispatcherProvider(),
                    AppDataStore.of((Context) context));
        StreamerControlViewModel share = (StreamerControlViewModel) ViewModelLookup.screenModel(
                StreamerControlViewModel.class, creation, composer);
        State uiState = SnapshotStateKt.collectAsState(share.getState(), null, composer, 0, 1);
        // Inferred: the page reports the cameras (CameraInfoBuilt, the model's one event that takes a context, which
        // also publishes the selected id lists) once the model's first link is built: the model loads the stored
        // entries that are on into those lists at its start and builds the link after the connections' load, so the
        // rows then show what the link holds (an earlier event would publish the lists before they are loaded).
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        boolean linkBuilt = !((ShareSettingsState) uiState.getValue()).getStreamerUri().isEmpty();
        Function2<Object, Object, Object> report = (scope, continuation) -> {
            if (linkBuilt) {
                share.onEvent(new CameraInfoBuilt(context.getApplicationContext()));
            }
            return Unit.INSTANCE;
        };
        MediaComposables.launchedEffect(linkBuilt, report, composer, 0);
        MutableState urlState = LayersScreens.remembered("", composer);
        MutableState errorState = LayersScreens.remembered(Boolean.FALSE, composer);
        // A tuner link opened here (the model reports a link of the app's that is not a settings link,
        // legacyLinkDetected) goes the launcher's way: LauncherStart.open, BaseLayerLoader.openUri on the links' model
        // (StreamerViewModel2). A result that is not a success marks the field (httpError) and shows its text.
        StreamerViewModel2 links = (StreamerViewModel2) ViewModelLookup.screenModel(StreamerViewModel2.class,
                c -> new StreamerViewModel2(AppDataStore.of((Context) c)), composer);
        State linksState = SnapshotStateKt.collectAsState(links.getState(), null, composer, 0, 1);
        boolean tunerLink = ((ShareSettingsState) uiState.getValue()).getLegacyLinkDetected();
        Function2<Object, Object, Object> openTunerLink = (scope, continuation) -> {
            if (tunerLink) {
                share.onEvent(ImportDismissedEvent.INSTANCE);
                LauncherStart.open(context, links, Uri.parse((String) urlState.getValue()), shown -> {
                    errorState.setValue(((TunerState) links.getState().getValue()).tunerResult
                            != TunerActivateSuccessMessage.INSTANCE);
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        };
        MediaComposables.launchedEffect(tunerLink, openTunerLink, composer, 0);
        // The QR scan: the served scanner (ScanContract, its CaptureActivity) reads the code, and its text goes to
        // the model as an opened link does (UriScannedEvent); a cancelled scan brings no text and does nothing.
        Function1<Object, Unit> onScan = result -> {
            String scanned = ((ScanIntentResult) result).getContents();
            if (scanned != null) {
                urlState.setValue(scanned);
                share.onEvent(new UriScannedEvent(scanned));
            }
            return Unit.INSTANCE;
        };
        ManagedActivityResultLauncher scanner = RecordComposables.launcher(new ScanContract(), onScan, composer);
        Function0<Unit> scan = () -> {
            scanner.launch(new ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE));
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> content = (c, changed) -> {
            ShareSettingsState state = (ShareSettingsState) uiState.getValue();
            List<Boolean> flags = state.getEnabledFlags();
            boolean all = flags.get(0) && flags.get(1) && flags.get(2) && flags.get(3);
            shareRow(R.string.share_all_title, null, all, share, ToggleAllEvent.INSTANCE, c);
            shareRow(R.string.pref_fragment_header_camera, null, flags.get(0), share, CameraToggledEvent.INSTANCE, c);
            shareRow(R.string.pref_fragment_header_audio, null, flags.get(1), share, MicToggledEvent.INSTANCE, c);
            shareRow(R.string.pref_fragment_header_display, null, flags.get(2), share, ScreenToggledEvent.INSTANCE, c);
            shareRow(R.string.pref_fragment_header_overlays, null, flags.get(3), share, OverlayToggledEvent.INSTANCE,
                    c);
            for (Connection connection : share.getConnectionBox().getAll()) {
                long id = connection.getId();
                c.startMovableGroup(-1436056005, Long.valueOf(id));
                shareRow(0, connection.getName(), state.getConnectionIds().contains(id), share,
                        new ConnectionToggledEvent(id), c);
                c.endMovableGroup();
            }
            for (IncomingConnection connection : share.getSecondaryConnectionBox().getAll()) {
                long id = connection.getId();
                c.startMovableGroup(-1436056006, Long.valueOf(id));
                shareRow(0, connection.getName(), state.getSecondaryConnectionIds().contains(id), share,
                        new SecondaryConnectionToggledEvent(id), c);
                c.endMovableGroup();
            }
            for (ImageLayerConfig layer : share.getImageLayerBox().getAll()) {
                long id = layer.getId();
                c.startMovableGroup(-1436056007, Long.valueOf(id));
                shareRow(0, layer.getName(), state.getImageLayerIds().contains(id), share,
                        new ImageLayerToggledEvent(id), c);
                c.endMovableGroup();
            }
            for (WebLayerConfig layer : share.getWebLayerBox().getAll()) {
                long id = layer.getId();
                c.startMovableGroup(-1436056008, Long.valueOf(id));
                shareRow(0, layer.getName(), state.getWebLayerIds().contains(id), share, new ToggleWebId(id), c);
                c.endMovableGroup();
            }
            MediaDialogContents.text(state.getStreamerUri(), c);
            Bitmap qr = state.getQrCodeBitmap();
            if (qr != null) {
                c.startReplaceGroup(-1436056009);
                image(AndroidImageBitmap_androidKt.asImageBitmap(qr),
                        StringResources_androidKt.stringResource(R.string.share_qr_code, c, 0), c);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(-1436056010);
                c.endReplaceGroup();
            }
            // The import field: a settings link typed or pasted, opened by kind 9's button (valid links only).
            Function1<Object, Unit> onUrl = value -> {
                urlState.setValue(value);
                return Unit.INSTANCE;
            };
            CodecProfileLabel result = ((TunerState) linksState.getValue()).tunerResult;
            Function2<Composer, Integer, Unit> resultText = !(Boolean) errorState.getValue() || result == null ? null
                    : (rc, rchanged) -> {
                        MediaDialogContents.text(LauncherContent.resultText(result, rc), rc);
                        return Unit.INSTANCE;
                    };
            PrefFields.textField(R.string.import_action, (String) urlState.getValue(), onUrl,
                    (Boolean) errorState.getValue(), resultText, 0, c, 0, resultText == null ? 48 : 32);
            ((Function2) ComposableLambdaFactory.composableLambda(-1436056011,
                    new VideoSettingsContent((Object) urlState, (Object) errorState, (Object) share, (byte) 9), c))
                    .invoke(c, 0);
            RecordComposables.textButton(scan, true, R.string.scan_qr_code, c);
            return Unit.INSTANCE;
        };
        SettingsPage.show(R.string.pref_fragment_header_grove, back, content, composer);
        ShareSettingsState state = (ShareSettingsState) uiState.getValue();
        Action dismiss = () -> {
            share.onEvent(ImportDismissedEvent.INSTANCE);
            return Unit.INSTANCE;
        };
        if (state.getShowImportDialog()) {
            composer.startReplaceGroup(-1436056012);
            // Kind 10's flag: the confirming button is shown until it is pressed (remembered while the dialog is).
            Object confirm = LayersScreens.remembered(Boolean.TRUE, composer);
            Object confirmButton = ComposableLambdaFactory.composableLambda(-1436056013,
                    new VideoSettingsContent((Object) share, (Object) confirm, (Object) dismiss, (byte) 10), composer);
            // Inferred: the preview counts what the link holds; confirming (ApplyImportEvent(true)) replaces the
            // stored items of each kind it brings, so their stored counts are shown as the ones removed.
            ImportSummary preview = summary(state.getImportPreview(), share, true);
            Function2<Composer, Integer, Unit> text = (c, changed) -> {
                html(LifecycleUtils.importPreviewText(preview, c), c);
                return Unit.INSTANCE;
            };
            dialog(dismiss, (Function2) confirmButton, R.string.cancel_action, R.string.import_action, text,
                    composer);
            composer.endReplaceGroup();
        } else if (state.getShowImportResult()) {
            composer.startReplaceGroup(-1436056014);
            ImportSummary result = summary(state.getImportResult(), share, false);
            Function2<Composer, Integer, Unit> text = (c, changed) -> {
                html(LifecycleUtils.importResultText(result, c), c);
                return Unit.INSTANCE;
            };
            // Inferred: closing the result starts the selection again from what is stored now (InitSelectionEvent):
            // the import replaced the entries whose ids the lists hold, and the model builds the next link from them.
            Action done = () -> {
                share.onEvent(ImportDismissedEvent.INSTANCE);
                share.onEvent(InitSelectionEvent.INSTANCE);
                return Unit.INSTANCE;
            };
            Function2<Composer, Integer, Unit> ok = (c, changed) -> {
                MediaDialogContents.textButton(done, R.string.ok_action, c);
                return Unit.INSTANCE;
            };
            dialog(done, ok, 0, R.string.import_action, text, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1436056015);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
    }

    /** A switch row titled titleRes (or name when titleRes is 0); a click dispatches event to the share model. */
    private static void shareRow(int titleRes, String name, boolean checked, StreamerControlViewModel share,
            StreamEvent event, Composer composer) {
        Function2<Composer, Integer, Unit> title = (c, changed) -> {
            if (titleRes != 0) {
                MediaDialogContents.text(titleRes, c);
            } else {
                MediaDialogContents.text(name == null ? "" : name, c);
            }
            return Unit.INSTANCE;
        };
        Function1<Object, Unit> toggle = on -> {
            share.onEvent(event);
            return Unit.INSTANCE;
        };
        RecordComposables.switchRow(Modifier.Companion, checked, true, toggle, title, null, null, composer);
    }

    /**
     * The share model's counts (of the read link or of the import) as the import texts take them: connections,
     * talkback connections, image layers as overlays, web layers as widgets; the settings sections are those of the
     * link read last (the model's importedConfig: enc.vid, enc.aud, enc.adv; the display section has no text of its
     * own). With removing, the stored items of each kind the link brings are counted as removed.
     */
    public static ImportSummary summary(ConnectionSettings2 counts, unnamed.ConfigApplier<?, ?> share,
            boolean removing) {
        JSONObject enc = share.getImportedConfig().optJSONObject("enc");
        int existingConnections = removing && counts.getConnections() > 0 ? (int) share.getConnectionBox().count() : 0;
        int existingTalkbacks = removing && counts.getIncomingConnections() > 0
                ? (int) share.getSecondaryConnectionBox().count() : 0;
        int existingOverlays = removing && counts.getImageLayers() > 0 ? (int) share.getImageLayerBox().count() : 0;
        int existingWidgets = removing && counts.getWebLayers() > 0 ? (int) share.getWebLayerBox().count() : 0;
        return new ImportSummary(counts.getConnections(), 0, 0, existingConnections, counts.getIncomingConnections(), 0,
                0, existingTalkbacks, counts.getImageLayers(), existingOverlays, counts.getWebLayers(), existingWidgets,
                enc != null && enc.has("vid"), enc != null && enc.has("aud"), false, enc != null && enc.has("adv"),
                new LinkedHashMap<>(), new LinkedHashMap<>(), new LinkedHashMap<>(), new LinkedHashMap<>(),
                new LinkedHashMap<>());
    }

    /** The import texts are HTML (sections joined by <br>): shown as their plain text. */
    public static void html(String text, Composer composer) {
        MediaDialogContents.text(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT).toString(), composer);
    }

    /** An AlertDialog titled titleRes showing text, confirmButton and a cancelRes button (0: none) that dismisses. */
    public static void dialog(Action dismiss, Function2 confirmButton, int cancelRes, int titleRes, Function2 text,
            Composer composer) {
        Function2<Composer, Integer, Unit> cancel = cancelRes == 0 ? null : (c, changed) -> {
            MediaDialogContents.textButton(dismiss, cancelRes, c);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> title = (c, changed) -> {
            MediaDialogContents.text(titleRes, c);
            return Unit.INSTANCE;
        };
        Function0<Unit> onDismiss = () -> {
            dismiss.invoke();
            return Unit.INSTANCE;
        };
        // Defaulted: modifier, icon, shape, the four colors and properties (bits 2, 4, 7, 8-11, 13).
        MediaComposables.alertDialog(onDismiss, confirmButton, null, cancel, null, title, text, null, 0L, 0L, 0L, 0L,
                null, composer, 0, 0, 0x2F94);
    }

    /** foundation's Image(bitmap, contentDescription) at its default alignment, scale, alpha and filter quality. */
    private static void image(ImageBitmap bitmap, String description, Composer composer) {
        try {
            IMAGE.invokeExact(bitmap, description, (Modifier) Modifier.Companion, (Alignment) null,
                    (ContentScale) null, 0f, (ColorFilter) null, 0, composer, 0, 0xF8);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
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
}
