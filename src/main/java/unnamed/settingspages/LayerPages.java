// The settings pages of the overlays, widget adjustment and video filters routes: each shows what the tree holds of its
// route's screen, with its view model got through ViewModelLookup with a creation callback.
package unnamed.settingspages;

import androidx.compose.material3.SwitchDefaults;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.SavedStateHandle;
import com.dorsara.streamer.entity.VideoFilterConfig;
import com.softvelum.larixbroadcaster.web.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.Action;
import unnamed.CodecProfileLabel;
import unnamed.CountLabel;
import unnamed.EditorDialogs;
import unnamed.FilterCallbacks;
import unnamed.MarkClickEvent;
import unnamed.NameLabel;
import unnamed.Rows;
import unnamed.SetStateAction;
import unnamed.UiAndUriUtils;
import unnamed.VideoFilterEditor;
import unnamed.ComposerConstants;
import unnamed.DeferredListAction;
import unnamed.FilterLambda;
import unnamed.ListFactory;
import unnamed.MediaUtils;
import unnamed.NavRouteKey;
import unnamed.SettingsPage;
import unnamed.SettingsSectionRoute;
import unnamed.SettingsVideoFiltersRoute;
import unnamed.OverlayPreview;
import unnamed.StreamerController;
import unnamed.StreamerViewModel;
import unnamed.UiHelpers;
import unnamed.ToggleFilterAction;
import unnamed.ValueCallback;
import unnamed.VideoFilterContent;
import unnamed.VideoFilterState;
import unnamed.VideoFilterViewModel;
import unnamed.ViewModelLookup;
import unnamed.WidgetAdjustmentRoute;
import unnamed.WidgetEditor;
import unnamed.CropViewModel;
import unnamed.ContentLambda;
import unnamed.PairCallback;
import unnamed.LayersScreens;
import unnamed.LayerImageForm;
import unnamed.lifecycleutils.RecordComposables;

public final class LayerPages {
    private LayerPages() {
    }

    /** The page of route (OVERLAYS, OverlayPreview, WidgetAdjustment or SettingsVideoFilters); back leaves it. */
    public static void show(NavRouteKey route, Function0<Unit> back, ValueCallback navigate, Composer composer) {
        composer.startReplaceGroup(-1436055380);
        if (route == SettingsSectionRoute.OVERLAYS) {
            overlays(back, navigate, composer);
        } else if (route == OverlayPreview.INSTANCE) {
            preview(back, composer);
        } else if (route == WidgetAdjustmentRoute.INSTANCE) {
            // Inferred: no body of this route is in the build (the layer editor's pieces, LayerEditorComposable, are
            // left out); the plain page titled as the layer forms' "adjust position" button (SettingsIcons.buttonContent).
            Function2<Composer, Integer, Unit> empty = (c, flags) -> Unit.INSTANCE;
            SettingsPage.show(R.string.layer_position_adjust_title, back, empty, composer);
        } else if (route == SettingsVideoFiltersRoute.INSTANCE) {
            videoFilters(back, navigate, composer);
        } else if (route instanceof VideoFilterEditor) {
            filterEditor((VideoFilterEditor) route, back, composer);
        } else if (route instanceof WidgetEditor) {
            layerEditor((WidgetEditor) route, back, navigate, composer);
        }
        composer.endReplaceGroup();
    }

    /**
     * The layers screen (MediaUtils.renderStreamer, whose restart lambda is ComposeLambda2 kind 6) with the page's
     * StreamerViewModel; it draws its own page (the overlays header and a back arrow running back).
     */
    private static void overlays(Function0<Unit> back, ValueCallback navigate, Composer composer) {
        StreamerViewModel viewModel = (StreamerViewModel) ViewModelLookup.screenModel(StreamerViewModel.class,
                context -> new StreamerViewModel(new SavedStateHandle(), (android.content.Context) context), composer);
        Object onBack = composer.rememberedValue();
        if (composer.changedInstance(back) || onBack == ComposerConstants.EMPTY) {
            onBack = (Action) back::invoke;
            composer.updateRememberedValue(onBack);
        }
        // A row opens its layer's editor (WidgetEditor: type "widget" for a web layer, "overlay" for an image or text
        // layer); the add buttons open an empty one ("widget", "image" or "text"). Inferred type names.
        PairCallback open = (id, web) -> navigate.invoke(new WidgetEditor(3, String.valueOf(id), (Boolean) web ? WIDGET : "overlay"));
        ValueCallback add = type -> navigate.invoke(new WidgetEditor(3, "", (String) type));
        // The menu's "Layers preview" puts the preview's route on the back stack (DeferredListAction kind 3).
        Action preview = new DeferredListAction(new ConnectionsPages.BackStack(SettingsSectionRoute.OVERLAYS,
                back, navigate), (byte) 3);
        LayersScreens.render(viewModel, (Action) onBack, open, add, null, preview, composer);
    }

    /**
     * The layers preview (UiHelpers.composeScreen, whose restart lambda is ComposeLambda2 kind 4) over a
     * StreamerController made for it; a back press leaves it.
     */
    private static void preview(Function0<Unit> back, Composer composer) {
        StreamerController controller = (StreamerController) ViewModelLookup.screenModel(StreamerController.class,
                context -> new StreamerController(OverlayPreview.INSTANCE, (android.content.Context) context), composer);
        UiHelpers.composeScreen(controller, back, composer, 0);
    }

    private static final String WIDGET = "widget";

    /**
     * The layer editors (route WidgetEditor: the layer's id, empty for a new one, and its type). A web layer
     * ("widget") gets the web layer form (ContentLambda's default kind over the editor's CropViewModel and its
     * webState); an image or text layer the image layer form (LayerImageForm, LayerEditorComposable's body 3: a new
     * "text" layer is of type 1, whose form edits its markup; a picture's file comes from the system picker). The top
     * bar's save button stores the layer and goes back; the form's position button opens the position page
     * (WidgetAdjustmentRoute).
     */
    private static void layerEditor(WidgetEditor route, Function0<Unit> back, ValueCallback navigate, Composer composer) {
        boolean web = WIDGET.equals(route.type);
        CropViewModel model = (CropViewModel) ViewModelLookup.screenModel(CropViewModel.class, context -> {
            CropViewModel created = new CropViewModel((android.content.Context) context);
            if (!route.id.isEmpty()) {
                created.load(Long.parseLong(route.id), web);
            } else if ("text".equals(route.type)) {
                created.newLayer(CropViewModel.TEXT);
            }
            return created;
        }, composer);
        State formState = SnapshotStateKt.collectAsState(web ? model.getWebState() : model.state, null, composer, 0, 1);
        android.content.Context context = (android.content.Context) composer.consume(
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        androidx.activity.result.ActivityResultLauncher picker = RecordComposables.launcher(
                new androidx.activity.result.contract.ActivityResultContracts.GetContent(), uri -> {
                    if (uri != null) {
                        model.updateUrl(uri.toString());
                    }
                    return Unit.INSTANCE;
                }, composer);
        Object remembered = composer.rememberedValue();
        if (composer.changedInstance(model) || remembered == ComposerConstants.EMPTY) {
            Action adjust = () -> navigate.invoke(WidgetAdjustmentRoute.INSTANCE);
            // collectAsState's state is a snapshot MutableState; the forms only read it through this type
            if (web) {
                remembered = new ContentLambda(formState, model, adjust, (byte) 7);
            } else {
                Function3 imageForm = new LayerImageForm(formState, model, picker, context, adjust);
                remembered = (Function3<androidx.compose.foundation.layout.PaddingValues, Composer, Integer, Unit>) (padding, c, f) -> {
                    androidx.compose.foundation.layout.ColumnKt.Column(
                            androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, padding),
                            androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                            androidx.compose.ui.Alignment.Companion.getStart(), imageForm, c, 0, 0);
                    return Unit.INSTANCE;
                };
            }
            composer.updateRememberedValue(remembered);
        }
        Function3 form = (Function3) remembered;
        Function3<Object, Composer, Integer, Unit> save = (scope, c, f) -> {
            RecordComposables.textButton(() -> {
                if (model.save(web)) {
                    back.invoke();
                }
                return Unit.INSTANCE;
            }, true, R.string.save_action, c);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> title = (c, f) -> {
            unnamed.mediautils.MediaDialogContents.text(web ? R.string.widget_editor_title : R.string.pref_fragment_header_overlays, c);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> navigationIcon = (c, f) -> {
            RecordComposables.iconButton(back, true, androidx.compose.material.icons.automirrored.filled.ArrowBackKt
                    .getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), c);
            return Unit.INSTANCE;
        };
        RecordComposables.scaffold(title, null, navigationIcon, save, form, composer);
    }

    /**
     * The video filters page: the filter list screen itself is not in the tree, so the page shows its pieces that are:
     * the top bar's actions (FilterLambda kind 16: delete and select all, shown while filters are ticked; its first
     * argument is the bar's row scope) and one row per stored filter titled by VideoFilterContent. Inferred: the row's
     * switch shows the filter's active flag and toggles it (ToggleFilterAction), as the layers page toggles its layers;
     * a click opens the filter's editor (the VideoFilterEditor route). No add row: no piece of the tree shows one.
     */
    private static void videoFilters(Function0<Unit> back, ValueCallback navigate, Composer composer) {
        VideoFilterViewModel viewModel = (VideoFilterViewModel) ViewModelLookup.screenModel(VideoFilterViewModel.class,
                context -> new VideoFilterViewModel(new SavedStateHandle(), (android.content.Context) context),
                composer);
        State uiState = SnapshotStateKt.collectAsState(viewModel.state, null, composer, 0, 1);
        Object bar = composer.rememberedValue();
        if (composer.changedInstance(viewModel) || bar == ComposerConstants.EMPTY) {
            bar = new FilterLambda(uiState, viewModel, (byte) 16);
            composer.updateRememberedValue(bar);
        }
        Function3 actions = (Function3) bar;
        Function2<Composer, Integer, Unit> rows = (c, flags) -> {
            VideoFilterState state = (VideoFilterState) uiState.getValue();
            for (Object item : state.filters) {
                VideoFilterConfig filter = (VideoFilterConfig) item;
                long id = filter.getId();
                c.startMovableGroup(-1436055381, Long.valueOf(id));
                Function1<Boolean, Unit> toggle = on -> {
                    viewModel.dispatch(new ToggleFilterAction(id));
                    return Unit.INSTANCE;
                };
                // Inferred: a long press ticks the filter (MarkClickEvent); while some are ticked a click ticks or
                // unticks it too, else it opens the filter's editor.
                Function0<Unit> mark = () -> {
                    viewModel.dispatch(new MarkClickEvent(id));
                    return Unit.INSTANCE;
                };
                Function0<Unit> open = () -> {
                    if (((VideoFilterState) uiState.getValue()).ids.isEmpty()) {
                        navigate.invoke(new VideoFilterEditor(id, filter.getType()));
                    } else {
                        mark.invoke();
                    }
                    return Unit.INSTANCE;
                };
                Function2<Composer, Integer, Unit> trailing = (sc, changed) -> {
                    SwitchKt.Switch(filter.isActive(), toggle, null, null, true, SwitchDefaults.INSTANCE.colors(sc, 6),
                            null, sc, 0, 0x4c);
                    return Unit.INSTANCE;
                };
                // While some are ticked, each row shows its tick (inferred plainest form).
                boolean ticked = state.ids.contains(id);
                Function2<Composer, Integer, Unit> tick = state.ids.isEmpty() ? null : (tc, changed) -> {
                    Function1<Boolean, Unit> onTick = on -> mark.invoke();
                    ListFactory.checkboxRow(ticked, onTick, null, true, null, tc, 0, 52);
                    return Unit.INSTANCE;
                };
                Rows.listItem(new VideoFilterContent(filter, (byte) 0), null, null,
                        RowClicks.clickAndLongPress(Modifier.Companion, open, mark), ticked, tick, 0L, 0L, trailing, c,
                        0);
                c.endMovableGroup();
            }
            return Unit.INSTANCE;
        };
        SettingsPage.show(R.string.pref_fragment_header_video_filters, back, rows, actions, composer);
        // The delete question, while the bar's delete (SetStateAction 0) has named the ticked filters (the label):
        // Delete removes them (kind 3), Cancel keeps them (kind 4).
        CodecProfileLabel label = ((VideoFilterState) uiState.getValue()).label;
        if (label instanceof NameLabel || label instanceof CountLabel) {
            composer.startReplaceGroup(-1436055382);
            String text = label instanceof NameLabel
                    ? StringResources_androidKt.stringResource(R.string.delete_item_cnf,
                            new Object[] {((NameLabel) label).name}, composer, 0)
                    : StringResources_androidKt.stringResource(R.string.delete_multiple_filters_cnf,
                            new Object[] {((CountLabel) label).count}, composer, 0);
            EditorDialogs.confirmDialog(text, R.string.delete_action, new SetStateAction(viewModel, (byte) 3),
                    new SetStateAction(viewModel, (byte) 4), null, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1436055383);
            composer.endReplaceGroup();
        }
    }

    /** A filter's editor (UiAndUriUtils.TransformSection over the filter's FilterCallbacks); closing it goes back. */
    private static void filterEditor(VideoFilterEditor route, Function0<Unit> back, Composer composer) {
        FilterCallbacks callbacks = (FilterCallbacks) ViewModelLookup.screenModel(FilterCallbacks.class,
                context -> new FilterCallbacks(route.id, route.type), composer);
        Object onBack = composer.rememberedValue();
        if (composer.changedInstance(back) || onBack == ComposerConstants.EMPTY) {
            onBack = (Action) back::invoke;
            composer.updateRememberedValue(onBack);
        }
        UiAndUriUtils.TransformSection(callbacks, (Action) onBack, composer, 0);
    }
}
