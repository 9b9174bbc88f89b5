/*
 * Supplies the bodies of Compose settings screens as a three-argument function, with variant
 * choosing which body runs. Variant 0 fills a column with video and camera list settings read from
 * a ListState in uiState, wiring each one to a remembered callback over the SourceListViewModel.
 * Every other variant lays out a padded content row. When uiState holds true the row is a lazy
 * list; otherwise it is a scrolling column that shows the streamState settings once they are
 * loaded, and a progress bar before that. The column nests a variant 0 instance for its camera
 * section, passing the two states in swapped positions.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function3;

public final class StreamSettingsContent implements Function3 {
    /**
     * Selects the body in invoke: 0 for the settings column, any other value for the content row.
     */
    public final byte variant;
    /**
     * Holds a ListState for variant 0 and a Boolean list-mode flag for the other variants.
     */
    public final State uiState;
    public final SourceListViewModel scope;
    /**
     * Read as a ListState by the content row. Variant 0 uses it only as a MutableState for the
     * entries action.
     */
    public final State streamState;

    public StreamSettingsContent(State uiState, SourceListViewModel settingsScope, State preferencesState, byte variant) {
        this.variant = variant;
        this.uiState = uiState;
        this.scope = settingsScope;
        this.streamState = preferencesState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns when nothing has been stored yet in the current
        // slot.
        Object localVc = ComposerConstants.EMPTY;
        State streamState = this.streamState;
        SourceListViewModel settingsScope = this.scope;
        switch (variant) {
            case 0:
                ColumnScope $this$ContentColumn = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int code = ((Integer) obj3).intValue();
                $this$ContentColumn.getClass();
                // composer.shouldExecute decides from the change flags whether to emit the body or
                // skip the whole group, so an unchanged column is not recomposed.
                if (composer.shouldExecute((code & 17) != 16, code & 1)) {
                    ComposableLambdaImpl contentStyle = CollectionArrays.videoProfileTitle;
                    String videoProfile = ((ListState) this.uiState.getValue()).videoProfile;
                    List<String> videoProfileValues = ((ListState) this.uiState.getValue()).videoProfileValues;
                    List<String> videoProfileLabels = ((ListState) this.uiState.getValue()).videoProfileLabels;
                    // Each list setting gets a ToggleCallback remembered in the slot table. It is
                    // rebuilt only when settingsScope changes or no value is stored, so
                    // recomposition reuses the same callback instance. The byte differs per
                    // setting.
                    boolean invalid$iv$iv = composer.changed(settingsScope);
                    Object result = composer.rememberedValue();
                    if (invalid$iv$iv || result == localVc) {
                        result = new ToggleCallback(settingsScope, (byte) 15);
                        composer.updateRememberedValue(result);
                    }
                    ByteKeyedAction.ListSetting(null, false, false, contentStyle, false, null, videoProfile, videoProfileValues, videoProfileLabels, null, (RebuildTable) result, composer, 3072, 0, 2295);
                    // The entries action appears only when primaryEntries or secondaryEntries is
                    // non-empty. The else branch still opens and closes an empty group with its
                    // own key, so the slot table keeps the same shape for both outcomes.
                    if (!((ListState) this.uiState.getValue()).primaryEntries.isEmpty() || !((ListState) this.uiState.getValue()).secondaryEntries.isEmpty()) {
                        composer.startReplaceGroup(536709850);
                        ComposableLambdaImpl contentStyle2 = CollectionArrays.entriesTitle;
                        Object result2 = composer.rememberedValue();
                        // Unlike the list callbacks, this StateAction has no change key, so it is
                        // created once and kept for the life of this slot.
                        if (result2 == localVc) {
                            result2 = new StateAction((MutableState) streamState, (byte) 18);
                            composer.updateRememberedValue(result2);
                        }
                        CoroutineUtils.ActionItem(null, false, contentStyle2, (Action) result2, composer, 3456, 3);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(536983735);
                        composer.endReplaceGroup();
                    }
                    ComposableLambdaImpl contentStyle3 = CollectionArrays.resolutionTitle;
                    String resolution = ((ListState) this.uiState.getValue()).resolution;
                    // Labels and values come from the same resolutions list, so each entry is
                    // shown exactly as stored, and their argument order makes no difference here.
                    List<String> resolutionLabels = ((ListState) this.uiState.getValue()).resolutions;
                    List<String> resolutionValues = ((ListState) this.uiState.getValue()).resolutions;
                    boolean invalid$iv$iv2 = composer.changed(settingsScope);
                    Object result3 = composer.rememberedValue();
                    if (invalid$iv$iv2 || result3 == localVc) {
                        result3 = new ToggleCallback(settingsScope, (byte) 16);
                        composer.updateRememberedValue(result3);
                    }
                    ByteKeyedAction.ListSetting(null, false, false, contentStyle3, false, null, resolution, resolutionLabels, resolutionValues, null, (RebuildTable) result3, composer, 3072, 0, 2295);
                    ComposableLambdaImpl contentStyle4 = CollectionArrays.cameraPositionTitle;
                    String cameraPosition = ((ListState) this.uiState.getValue()).cameraPosition;
                    List<String> cameraPositionValues = ((ListState) this.uiState.getValue()).cameraPositionValues;
                    List<String> cameraPositionLabels = ((ListState) this.uiState.getValue()).cameraPositionLabels;
                    boolean invalid$iv$iv3 = composer.changed(settingsScope);
                    Object result4 = composer.rememberedValue();
                    if (invalid$iv$iv3 || result4 == localVc) {
                        result4 = new ToggleCallback(settingsScope, (byte) 17);
                        composer.updateRememberedValue(result4);
                    }
                    ByteKeyedAction.ListSetting(null, false, false, contentStyle4, false, null, cameraPosition, cameraPositionValues, cameraPositionLabels, null, (RebuildTable) result4, composer, 3072, 0, 2295);
                    // Frame-rate ranges appear only when fpsRanges has items, as a custom setting
                    // built from two LambdaComposable bodies over uiState. The fps mixing warning
                    // text is added beneath them only when fpsMixingWarning is set.
                    if (((Collection) ((ListState) this.uiState.getValue()).fpsRanges.items).isEmpty()) {
                        composer.startReplaceGroup(538555063);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(537883324);
                        ByteKeyedAction.CustomSetting(null, false, false, null, ComposableLambdaFactory.composableLambda(-1837614761, new LambdaComposable(this.uiState, (byte) 26), composer), ComposableLambdaFactory.composableLambda(-936546826, new LambdaComposable(this.uiState, (byte) 27), composer), null, null, composer, 221184, 207);
                        if (((ListState) this.uiState.getValue()).fpsMixingWarning) {
                            composer.startReplaceGroup(538443153);
                            UiAndUriUtils.LabelText(SettingsUtil.getString(R.string.fps_mixing_warn, composer), composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(538541175);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                    ComposableLambdaImpl contentStyle5 = CollectionArrays.orientationTitle;
                    String videoOrientation = ((ListState) this.uiState.getValue()).videoOrientation;
                    CameraConfig cameraConfig = CameraConfig.INSTANCE;
                    // Values and labels pair by position: "0" shows the landscape string and "1"
                    // the portrait string.
                    List<String> videoOrientationValues = ListFactory.listOf(new String[]{"0", "1"});
                    List<String> videoOrientationLabels = ListFactory.listOf(new String[]{SettingsUtil.getString(R.string.video_orientation_landscape, composer), SettingsUtil.getString(R.string.video_orientation_portrait, composer)});
                    boolean invalid$iv$iv4 = composer.changed(settingsScope);
                    Object result5 = composer.rememberedValue();
                    if (invalid$iv$iv4 || result5 == localVc) {
                        result5 = new ToggleCallback(settingsScope, (byte) 18);
                        composer.updateRememberedValue(result5);
                    }
                    ByteKeyedAction.ListSetting(null, false, false, contentStyle5, false, null, videoOrientation, videoOrientationValues, videoOrientationLabels, null, (RebuildTable) result5, composer, 3072, 0, 2295);
                    ComposableLambdaImpl contentStyle6 = CollectionArrays.rotationModeTitle;
                    String rotationMode = ((ListState) this.uiState.getValue()).rotationMode;
                    // As with orientation, "0" pairs with the follow label and "1" with the lock
                    // label.
                    List<String> rotationModeValues = ListFactory.listOf(new String[]{"0", "1"});
                    List<String> rotationModeLabels = ListFactory.listOf(new String[]{SettingsUtil.getString(R.string.live_rotation_mode_follow, composer), SettingsUtil.getString(R.string.live_rotation_mode_lock, composer)});
                    // This setting alone passes an extra composable argument, a
                    // VideoSettingsContent2 over uiState and settingsScope.
                    ComposableLambdaImpl settingsContent = ComposableLambdaFactory.composableLambda(-264984815, new VideoSettingsContent2(this.uiState, settingsScope, (byte) 1), composer);
                    boolean invalid$iv$iv5 = composer.changed(settingsScope);
                    Object result6 = composer.rememberedValue();
                    if (invalid$iv$iv5 || result6 == localVc) {
                        result6 = new ToggleCallback(settingsScope, (byte) 19);
                        composer.updateRememberedValue(result6);
                    }
                    ByteKeyedAction.ListSetting(null, false, false, contentStyle6, false, null, rotationMode, rotationModeValues, rotationModeLabels, settingsContent, (RebuildTable) result6, composer, 3072, 48, 247);
                } else {
                    // Skipping keeps the previously composed content when shouldExecute is false.
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                PaddingValues $this$ContentRow = (PaddingValues) obj;
                Composer composer2 = (Composer) obj2;
                int code2 = ((Integer) obj3).intValue();
                $this$ContentRow.getClass();
                // When the caller's flags carry no information about the padding argument,
                // changedInstance fills it in with 4 if it changed or 2 if not. The shouldExecute
                // test below then reads that value.
                if ((code2 & 6) == 0) {
                    code2 |= composer2.changedInstance($this$ContentRow) ? 4 : 2;
                }
                if (composer2.shouldExecute((code2 & 19) != 18, code2 & 1)) {
                    // In this variant uiState holds a Boolean: true selects the lazy list, false
                    // the scrolling column.
                    boolean listMode = (Boolean) this.uiState.getValue();
                    Modifier startPadding = AlignmentCenter.INSTANCE;
                    if (listMode) {
                        composer2.startReplaceGroup(1131219347);
                        // Both branches inset the base modifier by the content row's padding and
                        // add padding from ListFactory.top of it, with the other padding values
                        // zero.
                        Modifier endPadding = CollectionArrays.padding(ListFactory.withInsets(startPadding, $this$ContentRow), 0.0f, ListFactory.top($this$ContentRow), 0.0f, 0.0f, 13);
                        LazyListState modifier = ListStates.remember(composer2);
                        // The ListContentBuilder captures streamState and settingsScope, so it is
                        // rebuilt when either one changes.
                        boolean invalid$iv$iv6 = composer2.changed(settingsScope) | composer2.changedInstance(streamState);
                        Object result2 = composer2.rememberedValue();
                        if (invalid$iv$iv6 || result2 == localVc) {
                            result2 = new ListContentBuilder(streamState, settingsScope);
                            composer2.updateRememberedValue(result2);
                        }
                        Clock.ContentRow(endPadding, modifier, null, null, null, null, false, null, (RebuildTable) result2, composer2, 0, 508);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1131297870);
                        Modifier scrolledModifier = SourceMerger.verticalScroll(CollectionArrays.padding(ListFactory.withInsets(startPadding, $this$ContentRow), 0.0f, ListFactory.top($this$ContentRow), 0.0f, 0.0f, 13), SourceMerger.rememberScroll(composer2));
                        MeasurePolicy measurePolicy = ColumnLayouts.policy(SourceMerger.topArrangement, Alignments.start, composer2, 0);
                        // The column is emitted as a layout node by hand. The compound key hash,
                        // composition locals and materialized modifier are read before startNode.
                        // After it, a new node is created on first insertion or the existing one
                        // is reused, and then the measure policy, local map, key hash and modifier
                        // are set on it. startNode must be matched by endNode at the end of this
                        // branch.
                        int currentCompositeKeyHash = Long.hashCode(composer2.getCompoundKeyHash());
                        CompositionLocalMap wrapped = composer2.getCurrentCompositionLocalMap();
                        Modifier rebuildScope = ComposableRunner.materializeModifier(composer2, scrolledModifier);
                        // getClass() here is only a null check on ConfigDefaults.defaultValue.
                        ConfigDefaults.defaultValue.getClass();
                        composer2.startNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(ComposeConstants.nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdates.set(NodeSetters.measurePolicy, composer2, measurePolicy);
                        NodeUpdates.set(NodeSetters.localMap, composer2, wrapped);
                        NodeUpdates.set(NodeSetters.keyHash, composer2, Integer.valueOf(currentCompositeKeyHash));
                        NodeUpdates.applyKeyHash(composer2);
                        NodeUpdates.set(NodeSetters.modifier, composer2, rebuildScope);
                        // Until the ListState reports loaded, only a full-width linear progress
                        // bar is shown.
                        if (((ListState) streamState.getValue()).loaded) {
                            composer2.startReplaceGroup(-1508020687);
                            // The concurrent camera selector and the divider after it appear only
                            // when concurrentCameraSupported is true. Its values "0", "1" and "2"
                            // pair by position with the off, picture-in-picture and side-by-side
                            // labels.
                            if (((ListState) streamState.getValue()).concurrentCameraSupported) {
                                composer2.startReplaceGroup(1312583460);
                                ComposableLambdaImpl contentStyle7 = CollectionArrays.concurrentCameraTitle;
                                String concurrentCameras = ((ListState) streamState.getValue()).concurrentCameraMode;
                                CameraConfig cameraConfig2 = CameraConfig.INSTANCE;
                                List<String> concurrentCameraValues = ListFactory.listOf(new String[]{"0", "1", "2"});
                                List<String> concurrentCameraLabels = ListFactory.listOf(new String[]{SettingsUtil.getString(R.string.concurrent_camera_off, composer2), SettingsUtil.getString(R.string.concurrent_camera_picture_in_picture, composer2), SettingsUtil.getString(R.string.concurrent_camera_side_by_side, composer2)});
                                boolean invalid$iv$iv7 = composer2.changed(settingsScope);
                                Object result3 = composer2.rememberedValue();
                                if (invalid$iv$iv7 || result3 == localVc) {
                                    result3 = new ToggleCallback(settingsScope, (byte) 1);
                                    composer2.updateRememberedValue(result3);
                                }
                                ByteKeyedAction.ListSetting(null, false, false, contentStyle7, false, null, concurrentCameras, concurrentCameraValues, concurrentCameraLabels, null, (RebuildTable) result3, composer2, 3072, 0, 2295);
                                BackgroundModifier.divider(null, 0.0f, 0L, composer2, 0);
                                composer2.endReplaceGroup();
                            } else {
                                composer2.startReplaceGroup(1312658418);
                                composer2.endReplaceGroup();
                            }
                            // The single-camera section is used when concurrent cameras are
                            // unsupported or the mode is "0"; for example, a supported device in
                            // mode "2" shows the concurrent section instead. The nested variant 0
                            // instance receives streamState as its uiState and this uiState as its
                            // streamState.
                            if (!((ListState) streamState.getValue()).concurrentCameraSupported || ObjectEquality.areEqual(((ListState) streamState.getValue()).concurrentCameraMode, "0")) {
                                composer2.startReplaceGroup(1312807435);
                                MiscHelpersKt.ContentBox(null, CollectionArrays.cameraSectionTitle, ComposableLambdaFactory.composableLambda(329734699, new StreamSettingsContent(streamState, settingsScope, this.uiState, (byte) 0), composer2), composer2, 432, 1);
                                composer2.endReplaceGroup();
                            } else {
                                composer2.startReplaceGroup(1312852385);
                                MiscHelpersKt.ContentBox(null, CollectionArrays.concurrentSectionTitle, ComposableLambdaFactory.composableLambda(198977332, new VideoSettingsContent2(streamState, settingsScope, (byte) 0), composer2), composer2, 432, 1);
                                composer2.endReplaceGroup();
                            }
                            boolean previewed = ((ListState) streamState.getValue()).previewed;
                            ComposableLambdaImpl leftStyle = CollectionArrays.toggleTitle;
                            ComposableLambdaImpl rightStyle = CollectionArrays.toggleSummary;
                            // The preview toggle shows previewed and reports changes through a
                            // ToggleCallback remembered the same way as the list callbacks.
                            boolean invalid$iv$iv8 = composer2.changed(settingsScope);
                            Object result4 = composer2.rememberedValue();
                            if (invalid$iv$iv8 || result4 == localVc) {
                                Object result5 = new ToggleCallback(settingsScope, (byte) 0);
                                composer2.updateRememberedValue(result5);
                                result4 = result5;
                            }
                            Object result6 = result4;
                            SettingsUtil.ToggleButton(previewed, leftStyle, null, false, rightStyle, null, (RebuildTable) result6, composer2, 196656, 92);
                            BackgroundModifier.divider(null, 0.0f, 0L, composer2, 0);
                            // Separate positive and negative subpatterns force an explicit sign
                            // with at most one decimal: 1.5 formats as "+1.5", -0.5 as "-0.5" and
                            // 2 as "+2".
                            DecimalFormat numberFormat = new DecimalFormat("+0.#;-0.#");
                            MiscHelpersKt.ContentBox(null, null, ComposableLambdaFactory.composableLambda(-417652814, new ContentLambda(streamState, settingsScope, numberFormat, (byte) 6), composer2), composer2, 384, 3);
                            BackgroundModifier.divider(null, 0.0f, 0L, composer2, 0);
                            // The extra section closes the loaded content, with a
                            // VideoSettingsContent2 over streamState and settingsScope as its
                            // body.
                            MiscHelpersKt.ContentBox(null, CollectionArrays.extraSectionTitle, ComposableLambdaFactory.composableLambda(1863300844, new VideoSettingsContent2(streamState, settingsScope, (byte) 2), composer2), composer2, 432, 1);
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(-1507957850);
                            ProgressBars.LinearProgress(SizeModifiers.fillWidth(startPadding, 1.0f), 0L, 0L, 0, 0.0f, composer2, 6, 30);
                            composer2.endReplaceGroup();
                        }
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
