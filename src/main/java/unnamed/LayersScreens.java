// The layers screen (MediaUtils.renderStreamer, which ComposeLambda2 kind 6 re-runs with its two arguments): the
// overlays page over the screen's StreamerViewModel. Its top bar's actions are the first commit's TabbedPageContent
// (the overflow menu: location access, advanced settings, reorder, layers check, preview; while layers are selected by a
// long press, the selection bar: delete, which asks first, and select all); its body is the layer list,
// LayerPreviewLambda body 2 (one row per layer with its switch). "Layers reorder" shows MediaUtils.reorderScreen over
// the same view model (LayerOrderModel) until it closes.
package unnamed;

import android.Manifest;
import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.lifecycleutils.PermissionState;
import unnamed.lifecycleutils.RecordComposables;
import unnamed.mediautils.MediaDialogContents;

public final class LayersScreens {
    private LayersScreens() {
    }

    /**
     * (viewModel, onBack): the page with nowhere else to go (its editor, advanced settings and preview are not
     * reached).
     */
    public static void render(StreamerViewModel viewModel, Action onBack, Composer composer, int changed) {
        render(viewModel, onBack, null, null, null, null, composer);
    }

    /**
     * The page: onOpen(id, isWeb) opens a layer's editor; onAdd(type), the top bar's add buttons, a new layer's
     * ("image", "text" or "widget");
     * onAdvanced the advanced settings; onPreview the menu's "Layers preview" (the layers preview screen).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void render(StreamerViewModel viewModel, Action onBack, PairCallback onOpen, ValueCallback onAdd,
            Action onAdvanced, Action onPreview, Composer composer) {
        State current = SnapshotStateKt.collectAsState(viewModel.state, null, composer, 0, 1);
        // collectAsState's state is a snapshot MutableState; the page only reads it through this type
        MutableState pageState = (MutableState) current;
        MutableState locationDialog = remembered(Boolean.FALSE, composer);
        MutableState addExpanded = remembered(Boolean.FALSE, composer);
        MutableState addHeight = remembered(LayerListPaddings.ADD_BUTTON_HEIGHT, composer);
        Context context = (Context) composer.consume(CompositionLocals.LOCAL_CONTEXT);
        PermissionState location = RecordComposables.permissionState(Manifest.permission.ACCESS_FINE_LOCATION, composer);
        TabList tabs = location::isGranted;
        // Inferred: the location access dialog (raised by the menu's "allow location access" and by a GPS text layer
        // switched on without access) is the system's permission request.
        if ((Boolean) locationDialog.getValue()) {
            EffectsKt.SideEffect(() -> {
                locationDialog.setValue(Boolean.FALSE);
                location.launchPermissionRequest(null);
                return Unit.INSTANCE;
            }, composer, 0);
        }

        if (((PagerStateValue) current.getValue()).reordering) {
            composer.startReplaceGroup(-1436055371);
            Object model = composer.rememberedValue();
            if (model == ComposerConstants.EMPTY) {
                model = new LayerOrderModel(viewModel, context.getString(com.softvelum.larixbroadcaster.web.R.string.layers_reorder_title));
                composer.updateRememberedValue(model);
            }
            Action close = () -> {
                LayerOrderModel.setReordering(viewModel, false);
                return Unit.INSTANCE;
            };
            MediaUtils.reorderScreen((LayerOrderModel) model, close, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1436055370);
            Action noAction = () -> Unit.INSTANCE;
            Action reorderAction = () -> {
                LayerOrderModel.setReordering(viewModel, true);
                return Unit.INSTANCE;
            };
            Function3 menu = new TabbedPageContent(pageState, viewModel, tabs, locationDialog,
                    onAdvanced != null ? onAdvanced : noAction, reorderAction, context,
                    onPreview != null ? onPreview : noAction);
            Function3<Object, Composer, Integer, Unit> actions = (scope, c, f) -> {
                if (onAdd != null) {
                    RecordComposables.textButton(() -> onAdd.invoke("image"), true, com.softvelum.larixbroadcaster.web.R.string.layer_add_image, c);
                    RecordComposables.textButton(() -> onAdd.invoke("text"), true, com.softvelum.larixbroadcaster.web.R.string.layer_add_text, c);
                    RecordComposables.textButton(() -> onAdd.invoke("widget"), true, com.softvelum.larixbroadcaster.web.R.string.layer_add_widget, c);
                }
                menu.invoke(scope, c, f);
                return Unit.INSTANCE;
            };
            PairCallback open = onOpen != null ? onOpen : (id, web) -> Unit.INSTANCE;
            Function3 list = new LayerPreviewLambda(pageState, tabs, locationDialog, viewModel, open, addExpanded, addHeight);
            Function2<Composer, Integer, Unit> title = (c, f) -> {
                MediaDialogContents.text(com.softvelum.larixbroadcaster.web.R.string.pref_fragment_header_overlays, c);
                return Unit.INSTANCE;
            };
            Function2<Composer, Integer, Unit> navigationIcon = (c, f) -> {
                RecordComposables.iconButton(onBack, true, ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), c);
                return Unit.INSTANCE;
            };
            Function3<PaddingValues, Composer, Integer, Unit> body = (padding, c, f) -> {
                ColumnKt.Column(PaddingKt.padding(Modifier.Companion, padding), Arrangement.INSTANCE.getTop(),
                        Alignment.Companion.getStart(), list, c, 0, 0);
                return Unit.INSTANCE;
            };
            RecordComposables.scaffold(title, null, navigationIcon, actions, body, composer);
            deleteSelectedDialog(viewModel, ((PagerStateValue) current.getValue()).selectedLabel, composer);
            composer.endReplaceGroup();
        }
    }

    /**
     * The delete question, while the selection bar's delete (RequestDeleteSelectedEvent) has named the selected layers
     * (the state's selectedLabel): Delete removes them, Cancel keeps them (ConfirmDeleteSelectedEvent).
     */
    private static void deleteSelectedDialog(StreamerViewModel viewModel, CodecProfileLabel label, Composer composer) {
        if (label instanceof NamedDeleteLabel || label instanceof CountDeleteLabel) {
            composer.startReplaceGroup(-1436055372);
            String text = label instanceof NamedDeleteLabel
                    ? StringResources_androidKt.stringResource(com.softvelum.larixbroadcaster.web.R.string.delete_item_cnf,
                            new Object[] {((NamedDeleteLabel) label).name}, composer, 0)
                    : StringResources_androidKt.stringResource(com.softvelum.larixbroadcaster.web.R.string.delete_multiple_overlays_cnf,
                            new Object[] {((CountDeleteLabel) label).count}, composer, 0);
            EditorDialogs.confirmDialog(text, com.softvelum.larixbroadcaster.web.R.string.delete_action, () -> {
                viewModel.post(new ConfirmDeleteSelectedEvent(true));
                return Unit.INSTANCE;
            }, () -> {
                viewModel.post(new ConfirmDeleteSelectedEvent(false));
                return Unit.INSTANCE;
            }, null, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1436055373);
            composer.endReplaceGroup();
        }
    }

    /** A state remembered by the composition, first holding initial (the pages' remembered mutableStateOf). */
    @SuppressWarnings("rawtypes")
    public static MutableState remembered(Object initial, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerConstants.EMPTY) {
            state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(state);
        }
        return (MutableState) state;
    }
}
