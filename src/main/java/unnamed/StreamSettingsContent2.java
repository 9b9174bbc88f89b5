/*
 * Compose content lambda for a recording settings screen that switches between two layouts on the
 * boolean in showFlag. When the flag is true, it launches a remembered FetchBlock. Once
 * RecorderState reports isInitialized, it shows a toggle, resolution, bitrate and codec controls,
 * and extra dropdowns for video/avc or video/hevc; until then it shows a full-width loading
 * indicator. When the flag is false, it shows a record toggle, an interval picker, a file-prefix
 * field, a content box from RecorderStorageRows and a navigation row. Most controls read the
 * current RecorderState from settingsState and get their change handler from an EventDispatcher
 * built on the view model with its own opcode.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import android.content.Context;

import com.softvelum.larixbroadcaster.web.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationUnit;
import unnamed.lifecycleutils.PermissionState;

public final class StreamSettingsContent2 implements Function2 {

    /**
     * Read on each composition to choose the layout; the navigation row's remembered
     * ShowSettingsLambda also captures it.
     */
    public final MutableState showFlag;
    /**
     * View model captured by each EventDispatcher, the FetchBlock, FilterLambda and
     * RecorderStorageRows; a change of its instance is what rebuilds the remembered handlers.
     */
    public final CodecCapabilityViewModel stateHolder;
    /**
     * Used only by the FetchBlock and by RecorderStorageRows.
     */
    public final Context context;
    /**
     * Holds a RecorderState; each value shown is read from it afresh instead of being kept in a
     * local variable.
     */
    public final MutableState settingsState;
    /**
     * Only its current() value is used, checked by Size2Parser.isValid to set the navigation row's
     * boolean argument.
     */
    public final PermissionState navigator;
    /**
     * Passed on to RecorderStorageRows together with the state, the context and the view model.
     */
    public final ActivityResultLauncher viewModelRef;

    public StreamSettingsContent2(MutableState flagState, CodecCapabilityViewModel stateHolder, Context context, MutableState settingsState, PermissionState navigator, ActivityResultLauncher viewModelRef) {
        this.showFlag = flagState;
        this.stateHolder = stateHolder;
        this.context = context;
        this.settingsState = settingsState;
        this.navigator = navigator;
        this.viewModelRef = viewModelRef;
    }

    /**
     * The composer and the changed flags arrive as untyped arguments, and every path returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean showSettings;
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;

        // When the low two bits of changed equal 2, the composer may report that there is nothing
        // to do, and the else branch calls skipToGroupEnd so the previous output stays in place.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            showSettings = (Boolean) showFlag.getValue();
            CodecCapabilityViewModel vm = stateHolder;
            Context ctx = context;
            MutableState stateObj = settingsState;
            // EMPTY marks a remembered slot that has never been written; each remember block below
            // compares against it.
            Object emptyMarker = ComposerConstants.EMPTY;

            // Each composer.Z call below is matched by a composer.endReplaceGroup() on the same path,
            // including the empty codec branch. Adding or removing one without the other breaks
            // that pairing.
            if (showSettings) {
                composer.startReplaceGroup(-1019369581);
                // The fetch block is rebuilt on the first composition or when either the view
                // model or the context instance changes, and SourceMerger.launch receives it with
                // Unit.INSTANCE.
                boolean changedState = composer.changedInstance(vm) | composer.changedInstance(ctx);
                Object task3 = composer.rememberedValue();
                if (changedState || task3 == emptyMarker) {
                    task3 = new FetchBlock(vm, ctx, null, (byte) 9);
                    composer.updateRememberedValue(task3);
                }
                SourceMerger.launch((Function2) task3, composer, Unit.INSTANCE);

                // Until the state reports isInitialized, only a loading indicator is drawn, under
                // its own group key.
                if (((RecorderState) stateObj.getValue()).isInitialized) {
                    composer.startReplaceGroup(-1515062303);
                    boolean output = ((RecorderState) stateObj.getValue()).useCustomRecorder;
                    ComposableLambdaImpl label = SettingsResources.primaryToggleLabel;
                    boolean recomp = composer.changedInstance(vm);
                    Object recomp6 = composer.rememberedValue();

                    // Each remember block follows the same pattern: a new EventDispatcher is made
                    // only when vm changed or the slot is empty, so recompositions reuse the
                    // handler. Because slots are read by position, these reads must stay in the
                    // same order on every pass.
                    if (recomp || recomp6 == emptyMarker) {
                        recomp6 = new EventDispatcher(vm, (byte) 0);
                        composer.updateRememberedValue(recomp6);
                    }
                    LifecycleUtils.switchRow(output, label, null, false, null, null, (Function1) recomp6, composer, 48, 124);
                    // A divider separates the first toggle from the resolution dropdown that
                    // follows.
                    SettingsDivider.draw(null, 0.0f, 0L, composer, 0);

                    // The fixed resolution list is used only when concurrent camera is supported
                    // and its mode is anything other than "0"; otherwise the dropdown takes its
                    // size, values and items from the state.
                    if (((RecorderState) stateObj.getValue()).concurrentCameraSupported && !ObjectEquality.areEqual(((RecorderState) stateObj.getValue()).concurrentCameraMode, "0")) {
                        composer.startReplaceGroup(1318068235);
                        ComposableLambdaImpl recomp2 = SettingsResources.resolutionLabel;
                        String resolution = ((RecorderState) stateObj.getValue()).concurrentCameraResolution;
                        RecordPrefs recordPrefs = RecordPrefs.INSTANCE;
                        // The values are the raw strings. The labels start with the localized
                        // match_stream text, followed by each transformed entry with "p" appended,
                        // so an entry "720" becomes "720p".
                        List<String> mapIterable = ListFactory.listOf(new String[]{"0", "1080", "720", "540", "360"});
                        ArrayList captured42 = ListFactory.arrayListOf(new String[]{LifecycleUtils.getString(R.string.match_stream, composer)});

                        // Both lists are rebuilt on every composition instead of being remembered.
                        Iterator mapIterator = ListTransforms.transform(ListFactory.listOf(new String[]{"0", "1080", "720", "540", "360"})).iterator();
                        while (mapIterator.hasNext()) {
                            captured42.add((String) mapIterator.next() + "p");
                        }

                        boolean mapToList = composer.changedInstance(vm);
                        Object getOrAdd6 = composer.rememberedValue();
                        if (mapToList || getOrAdd6 == emptyMarker) {
                            getOrAdd6 = new EventDispatcher(vm, (byte) 2);
                            composer.updateRememberedValue(getOrAdd6);
                        }
                        // Both resolution variants pass the same trailing arguments, so they
                        // differ only in label, selection, lists and opcode (2 here, 1 in the
                        // other branch).
                        ByteKeyedAction.showDropdown(null, false, false, recomp2, false, null, resolution, mapIterable, captured42, null, (Function1) getOrAdd6, composer, 3072, 0, 2295);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1317634049);
                        ComposableLambdaImpl zipExec1 = SettingsResources.sizeLabel;
                        // The current size and the two lists come straight from the state, so they
                        // follow it without any remember.
                        Size2 size = ((RecorderState) stateObj.getValue()).resolution;
                        List<String> captured37 = ((RecorderState) stateObj.getValue()).resolutionList;
                        List<String> zipExec2 = ((RecorderState) stateObj.getValue()).resolutionListItems;

                        boolean zipExec3 = composer.changedInstance(vm);
                        Object zipExec5 = composer.rememberedValue();

                        if (zipExec3 || zipExec5 == emptyMarker) {
                            zipExec5 = new EventDispatcher(vm, (byte) 1);
                            composer.updateRememberedValue(zipExec5);
                        }
                        ByteKeyedAction.showDropdown(null, false, false, zipExec1, false, null, size, captured37, zipExec2, null, (Function1) zipExec5, composer, 3072, 0, 2295);
                        // Each inner branch closes its own group before the shared bitrate slider,
                        // which is drawn whichever branch ran.
                        composer.endReplaceGroup();
                    }

                    // The slider gets the bitrate value, the fixed title and subtitle lambdas, and
                    // a value-text lambda built from the state with opcode 26; changes go to
                    // opcode 3.
                    int genomicRange = ((RecorderState) stateObj.getValue()).bitrateKbps;
                    ComposableLambdaImpl fileHandler = SettingsResources.sliderTitle;
                    ComposableLambdaImpl backupList = SettingsResources.sliderSubtitle;
                    ComposableLambdaImpl mediaError = RhsLambdaFactory.create(-362528967, new RecorderValueText(stateObj, (byte) 26), composer);
                    boolean errorLog = composer.changedInstance(vm);
                    Object errorContext = composer.rememberedValue();

                    if (errorLog || errorContext == emptyMarker) {
                        errorContext = new EventDispatcher(vm, (byte) 3);
                        composer.updateRememberedValue(errorContext);
                    }
                    AnimationUtils3.showSlider(null, false, fileHandler, backupList, mediaError, genomicRange, (Function1) errorContext, composer, 200064, 83);
                    ComposableLambdaImpl errorMap = SettingsResources.codecLabel;
                    // The codec choices come from codecValues and codecItems, and the selected
                    // codec then decides which extra group follows.
                    String errorReport = ((RecorderState) stateObj.getValue()).codec;
                    List<String> resultItem = ((RecorderState) stateObj.getValue()).codecValues;
                    List<String> filterItem = ((RecorderState) stateObj.getValue()).codecItems;

                    boolean safeCall = composer.changedInstance(vm);
                    Object retryAction = composer.rememberedValue();
                    if (safeCall || retryAction == emptyMarker) {
                        retryAction = new EventDispatcher(vm, (byte) 5);
                        composer.updateRememberedValue(retryAction);
                    }
                    Function1 fallback = (Function1) retryAction;
                    ByteKeyedAction.showDropdown(null, false, false, errorMap, false, null, errorReport, resultItem, filterItem, null, fallback, composer, 3072, 0, 2295);

                    String handleResult = ((RecorderState) stateObj.getValue()).codec;
                    // Matching is by exact string: only video/avc and video/hevc get their two
                    // extra dropdowns, with opcodes 6 and 7 or 8 and 9. Any other codec string,
                    // including null, falls to the empty group.
                    if (ObjectEquality.areEqual(handleResult, "video/avc")) {
                        composer.startReplaceGroup(412719571);
                        ComposableLambdaImpl logChain = SettingsResources.avcOptionLabel;
                        String skipIfError = ((RecorderState) stateObj.getValue()).avcBitrateMode;
                        List<String> processStep = ((RecorderState) stateObj.getValue()).avcBitrateModeValues;
                        List<String> cleanupAction = ((RecorderState) stateObj.getValue()).avcBitrateModeItems;
                        boolean onFailureResult = composer.changedInstance(vm);
                        Object metaAction = composer.rememberedValue();
                        if (onFailureResult || metaAction == emptyMarker) {
                            metaAction = new EventDispatcher(vm, (byte) 6);
                            composer.updateRememberedValue(metaAction);
                        }
                        Function1 persistState = (Function1) metaAction;
                        // The bitrate mode and profile dropdowns follow the same pattern, using
                        // avc-specific fields; the hevc branch mirrors it.
                        ByteKeyedAction.showDropdown(null, false, false, logChain, false, null, skipIfError, processStep, cleanupAction, null, persistState, composer, 3072, 0, 2295);
                        ComposableLambdaImpl triggerReload = SettingsResources.avcSecondOptionLabel;
                        String extractKey = ((RecorderState) stateObj.getValue()).avcProfile;
                        List<String> updateStrategy = ((RecorderState) stateObj.getValue()).avcProfileValues;
                        List<String> checkVisibility = ((RecorderState) stateObj.getValue()).avcProfileItems;
                        boolean resolveDispatcher = composer.changedInstance(vm);
                        Object config = composer.rememberedValue();
                        if (resolveDispatcher || config == emptyMarker) {
                            config = new EventDispatcher(vm, (byte) 7);
                            composer.updateRememberedValue(config);
                        }
                        Function1 renderState = (Function1) config;
                        ByteKeyedAction.showDropdown(null, false, false, triggerReload, false, null, extractKey, updateStrategy, checkVisibility, null, renderState, composer, 3072, 0, 2295);
                        composer.endReplaceGroup();
                    } else if (ObjectEquality.areEqual(handleResult, "video/hevc")) {
                        composer.startReplaceGroup(413719817);
                        ComposableLambdaImpl finalizeOperation = SettingsResources.hevcOptionLabel;
                        String determineType = ((RecorderState) stateObj.getValue()).hevcBitrateMode;
                        List<String> shouldCache = ((RecorderState) stateObj.getValue()).hevcBitrateModeValues;
                        List<String> prefetchData = ((RecorderState) stateObj.getValue()).hevcBitrateModeItems;
                        boolean reportMetric = composer.changedInstance(vm);
                        Object persistEvents = composer.rememberedValue();
                        if (reportMetric || persistEvents == emptyMarker) {
                            persistEvents = new EventDispatcher(vm, (byte) 8);
                            composer.updateRememberedValue(persistEvents);
                        }
                        Function1 checkWarning = (Function1) persistEvents;
                        ByteKeyedAction.showDropdown(null, false, false, finalizeOperation, false, null, determineType, shouldCache, prefetchData, null, checkWarning, composer, 3072, 0, 2295);
                        ComposableLambdaImpl normalizeInput = SettingsResources.hevcSecondOptionLabel;
                        String generateId = ((RecorderState) stateObj.getValue()).hevcProfile;
                        List<String> extractPathSegments = ((RecorderState) stateObj.getValue()).hevcProfileValues;
                        List<String> matchPattern = ((RecorderState) stateObj.getValue()).hevcProfileItems;
                        boolean invalidateStore = composer.changedInstance(vm);
                        Object updateMetric = composer.rememberedValue();
                        if (invalidateStore || updateMetric == emptyMarker) {
                            updateMetric = new EventDispatcher(vm, (byte) 9);
                            composer.updateRememberedValue(updateMetric);
                        }
                        Function1 writeLine = (Function1) updateMetric;
                        ByteKeyedAction.showDropdown(null, false, false, normalizeInput, false, null, generateId, extractPathSegments, matchPattern, null, writeLine, composer, 3072, 0, 2295);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(414660946);
                        composer.endReplaceGroup();
                    }
                    // Drawn after the codec-specific group for any initialized state, with opcode
                    // 4.
                    boolean mapWithIndex = ((RecorderState) stateObj.getValue()).recordingWithOverlays;
                    ComposableLambdaImpl generateKey = SettingsResources.trailingToggleLabel;
                    boolean resolveTable = composer.changedInstance(vm);
                    Object updateState = composer.rememberedValue();
                    if (resolveTable || updateState == emptyMarker) {
                        updateState = new EventDispatcher(vm, (byte) 4);
                        composer.updateRememberedValue(updateState);
                    }
                    LifecycleUtils.switchRow(mapWithIndex, generateKey, null, false, null, null, (Function1) updateState, composer, 48, 124);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1515008611);
                    // A fill fraction of 1.0 makes the indicator span the full width.
                    LoadingIndicator.draw(SizeModifiers.fillWidth(AlignmentCenter.INSTANCE, 1.0f), 0L, 0L, 0, 0.0f, composer, 6, 30);
                    composer.endReplaceGroup();
                }
                // Closes the group opened for the true branch after either inner branch has
                // finished.
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1019323887);
                // The false layout opens with the record-stream toggle, wired to opcode 12.
                boolean updateQuota = ((RecorderState) stateObj.getValue()).recordStream;
                ComposableLambdaImpl trackQuota = SettingsResources.enableToggleLabel;
                boolean errorQuota = composer.changedInstance(vm);
                Object issueToken = composer.rememberedValue();
                if (errorQuota || issueToken == emptyMarker) {
                    issueToken = new EventDispatcher(vm, (byte) 12);
                    composer.updateRememberedValue(issueToken);
                }
                LifecycleUtils.switchRow(updateQuota, trackQuota, null, false, null, null, (Function1) issueToken, composer, 48, 124);
                // Headers split the false layout into an interval section and a file-name section.
                ByteKeyedAction.showHeader(null, false, false, null, SettingsResources.intervalHeader, null, null, null, composer, 24576, 239);
                kotlin.time.Duration.Companion durationCompanion = Durations.COMPANION;
                // recordDuration is read as minutes and turned into seconds for the picker; for
                // example, 5 becomes 300.
                long expiryValue = DurationFactory.toDuration(((RecorderState) stateObj.getValue()).recordDuration, DurationUnit.MINUTES);
                long rotationPeriod = Durations.toLong(expiryValue, DurationUnit.SECONDS);
                BooleanTriple expirationStrategy = new BooleanTriple(true, true, false);
                ComposableLambdaImpl maxQuota = SettingsResources.intervalTitle;
                ComposableLambdaImpl expireOnCompletion = SettingsResources.intervalSubtitle;
                // Value-text lambdas come from RhsLambdaFactory with a fixed key per call site,
                // holding the state plus an opcode: 27 here and 29 for the text field.
                ComposableLambdaImpl quotaUsage = RhsLambdaFactory.create(-1004652753, new RecorderValueText(stateObj, (byte) 27), composer);
                // The picker's extra lambda captures both the state and the view model through
                // FilterLambda, opcode 8.
                ComposableLambdaImpl cleanupOnExit = RhsLambdaFactory.create(-492377538, new FilterLambda(stateObj, vm, (byte) 8), composer);
                boolean distinctWindow = composer.changedInstance(vm);
                Object migrateOnUpgrade = composer.rememberedValue();
                if (distinctWindow || migrateOnUpgrade == emptyMarker) {
                    migrateOnUpgrade = new EventDispatcher(vm, (byte) 10);
                    composer.updateRememberedValue(migrateOnUpgrade);
                }
                // Changes from the picker go to EventDispatcher opcode 10, which is rebuilt only
                // when vm changes.
                AnimationUtils3.showDurationPicker(null, false, maxQuota, expireOnCompletion, quotaUsage, cleanupOnExit, rotationPeriod, 60L, expirationStrategy, null, (Function1) migrateOnUpgrade, composer, 102436224, 1043);
                ByteKeyedAction.showHeader(null, false, false, null, SettingsResources.nameHeader, null, null, null, composer, 24576, 239);
                String maxRetention = ((RecorderState) stateObj.getValue()).filePrefix;
                ComposableLambdaImpl preloadLookup = SettingsResources.nameFieldLabel;
                ComposableLambdaImpl evictExpired = RhsLambdaFactory.create(381344292, new RecorderValueText(stateObj, (byte) 29), composer);
                Object loadRecords = composer.rememberedValue();
                // This predicate captures nothing, so it is remembered once with no key and never
                // rebuilt.
                if (loadRecords == emptyMarker) {
                    loadRecords = new ScopePredicate((byte) 23);
                    composer.updateRememberedValue(loadRecords);
                }
                Function1 isHighPriority = (Function1) loadRecords;
                boolean isLowPriority = composer.changedInstance(vm);
                Object validateSchema = composer.rememberedValue();
                if (isLowPriority || validateSchema == emptyMarker) {
                    validateSchema = new EventDispatcher(vm, (byte) 13);
                    composer.updateRememberedValue(validateSchema);
                }
                // The text field shows filePrefix and sends edits to opcode 13, with the
                // remembered predicate passed as a separate function argument.
                TextStyler.textField(null, false, false, preloadLookup, evictExpired, false, 0, isHighPriority, maxRetention, (Function1) validateSchema, composer, 1575936, 6, 951);
                SettingsDivider.draw(null, 0.0f, 0L, composer, 0);
                ComposableLambdaImpl mediaError = SettingsResources.contentTitle;
                // RecorderStorageRows is created on every composition and wrapped into the content
                // box's body lambda.
                RecorderStorageRows storedEntry = new RecorderStorageRows(stateObj, ctx, viewModelRef, vm);
                ComposableLambdaImpl ejectOldest = RhsLambdaFactory.create(1658595327, storedEntry, composer);
                MiscHelpersKt.ContentBox(null, mediaError, ejectOldest, composer, 432, 1);
                SettingsDivider.draw(null, 0.0f, 0L, composer, 0);
                // Recomputed on each composition from navigator.current(), so the row's boolean
                // follows that value.
                boolean markStale2 = Size2Parser.isValid(navigator.current());
                ComposableLambdaImpl errorToken = SettingsResources.navigationLabel;
                Object accessRecord = composer.rememberedValue();
                // The lambda captures only showFlag, so it is remembered without a key, and the
                // row receives it as an Action.
                if (accessRecord == emptyMarker) {
                    accessRecord = new ShowSettingsLambda(showFlag, (byte) 1);
                    composer.updateRememberedValue(accessRecord);
                }
                Action controlsDelegate = (Action) accessRecord;
                CoroutineUtils.showRow(null, markStale2, errorToken, controlsDelegate, composer, 3456, 1);
                composer.endReplaceGroup();
                // The false branch returns here after closing its group; the true branch reaches
                // the return after the if.
                return Unit.INSTANCE;
            }

            return Unit.INSTANCE;
        } else {
            // Nothing is emitted; the composer moves past the group's existing content.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
