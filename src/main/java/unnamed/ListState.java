// The camera settings screen's state (ComposeUtils.requestCameraPermission collects it from its view model's uiState and
// hands the one State to StreamSettingsContent, VideoSettingsContent2, ListContentBuilder and ComposeLambda2): the
// fields those screens read, typed as they use them. Inferred from its callers; the map named it ListState.
package unnamed;

import java.util.List;

public final class ListState {

    /** A list of info rows (fps ranges, stabilization or noise reduction modes the camera offers). */
    public static final class InfoList {
        public final List items;

        public InfoList(List items) {
            this.items = items;
        }
    }

    /** False until the camera list and its settings are read; the screen shows a progress bar. */
    public final boolean loaded;
    /** The camera permission was denied once: the rationale dialog is shown. */
    public final boolean showRationale;
    /** The camera list: the section of back/front cameras and the section of the others (external, physical). */
    public final List primaryItems;
    public final List secondaryItems;
    /** The levels (percent) the slider steps through; SetVolume sends one divided by 100. */
    public final List volumeLevels;

    public final boolean concurrentCameraSupported;
    public final String concurrentCameraMode;
    /** Preview of the camera while the settings are open. */
    public final boolean previewed;
    public final boolean checked;

    /** Exposure compensation: the index and the step, the EV shown is index times step. */
    public final int evIndex;
    public final float evStepValue;

    public final String videoProfile;
    public final List<String> videoProfileValues;
    public final List<String> videoProfileLabels;
    public final List primaryEntries;
    public final List secondaryEntries;
    public final String resolution;
    public final List<String> resolutions;
    public final String cameraPosition;
    public final List<String> cameraPositionValues;
    public final List<String> cameraPositionLabels;
    public final InfoList fpsRanges;
    public final boolean fpsMixingWarning;
    public final String videoOrientation;
    public final String rotationMode;

    public final String blackLevel;
    public final List blackLevelValues;
    public final List blackLevelEntries;
    public final String stereo3d;
    public final List stereo3dValues;
    public final List stereo3dEntries;
    public final String laser;
    public final List laserValues;
    public final List laserEntries;
    public final String antibanding;
    public final List antibandingValues;
    public final List antibandingEntries;
    public final String als;
    public final List alsValues;

    public final String videoStabilization;
    public final InfoList videoStabilizationInfo;
    public final String opticalStabilization;
    public final InfoList opticalStabilizationInfo;
    public final String noiseReduction;
    public final InfoList noiseReductionInfo;

    /** The camera controls (ContentLambda kind 6): the zoom slider runs over the indexes of zoomRatios. */
    public final float zoom;
    public final List zoomRatios;
    public final String focusMode;
    public final String whiteBalance;
    public final float focusDistance;
    public final FocusRange focusRange;

    /** The camera list's checked rows: the keys (RenderBlock.value) of the cameras chosen to run beside the main one. */
    public final java.util.Set<String> selectedIds;

    /** The state before anything is read: not loaded, every list empty. */
    public ListState() {
        List empty = java.util.Collections.emptyList();
        InfoList none = new InfoList(empty);
        this.loaded = false;
        this.showRationale = false;
        this.primaryItems = empty;
        this.secondaryItems = empty;
        this.volumeLevels = empty;
        this.concurrentCameraSupported = false;
        this.concurrentCameraMode = "0";
        this.previewed = false;
        this.checked = false;
        this.evIndex = 0;
        this.evStepValue = 0.0f;
        this.videoProfile = "";
        this.videoProfileValues = empty;
        this.videoProfileLabels = empty;
        this.primaryEntries = empty;
        this.secondaryEntries = empty;
        this.resolution = "";
        this.resolutions = empty;
        this.cameraPosition = "";
        this.cameraPositionValues = empty;
        this.cameraPositionLabels = empty;
        this.fpsRanges = none;
        this.fpsMixingWarning = false;
        this.videoOrientation = "0";
        this.rotationMode = "0";
        this.blackLevel = "";
        this.blackLevelValues = empty;
        this.blackLevelEntries = empty;
        this.stereo3d = "";
        this.stereo3dValues = empty;
        this.stereo3dEntries = empty;
        this.laser = "";
        this.laserValues = empty;
        this.laserEntries = empty;
        this.antibanding = "";
        this.antibandingValues = empty;
        this.antibandingEntries = empty;
        this.als = "";
        this.alsValues = empty;
        this.videoStabilization = "-1";
        this.videoStabilizationInfo = none;
        this.opticalStabilization = "-1";
        this.opticalStabilizationInfo = none;
        this.noiseReduction = "-1";
        this.noiseReductionInfo = none;
        this.zoom = 0.0f;
        this.zoomRatios = empty;
        this.focusMode = "0";
        this.whiteBalance = "0";
        this.focusDistance = 0.0f;
        this.focusRange = new FocusRange(0, 0);
        this.selectedIds = java.util.Collections.emptySet();
    }

    /**
     * A copy of base with the values in changes put in, each under its field's name (the keys CameraSettingEvent
     * uses); SourceListViewModel builds every new state with it.
     */
    public ListState(ListState base, java.util.Map<String, ?> changes) {
        this.loaded = (Boolean) pick(changes, "loaded", base.loaded);
        this.showRationale = (Boolean) pick(changes, "showRationale", base.showRationale);
        this.primaryItems = (List) pick(changes, "primaryItems", base.primaryItems);
        this.secondaryItems = (List) pick(changes, "secondaryItems", base.secondaryItems);
        this.volumeLevels = (List) pick(changes, "volumeLevels", base.volumeLevels);
        this.concurrentCameraSupported = (Boolean) pick(changes, "concurrentCameraSupported", base.concurrentCameraSupported);
        this.concurrentCameraMode = (String) pick(changes, "concurrentCameraMode", base.concurrentCameraMode);
        this.previewed = (Boolean) pick(changes, "previewed", base.previewed);
        this.checked = (Boolean) pick(changes, "checked", base.checked);
        this.evIndex = ((Number) pick(changes, "evIndex", base.evIndex)).intValue();
        this.evStepValue = ((Number) pick(changes, "evStepValue", base.evStepValue)).floatValue();
        this.videoProfile = (String) pick(changes, "videoProfile", base.videoProfile);
        this.videoProfileValues = (List<String>) pick(changes, "videoProfileValues", base.videoProfileValues);
        this.videoProfileLabels = (List<String>) pick(changes, "videoProfileLabels", base.videoProfileLabels);
        this.primaryEntries = (List) pick(changes, "primaryEntries", base.primaryEntries);
        this.secondaryEntries = (List) pick(changes, "secondaryEntries", base.secondaryEntries);
        this.resolution = (String) pick(changes, "resolution", base.resolution);
        this.resolutions = (List<String>) pick(changes, "resolutions", base.resolutions);
        this.cameraPosition = (String) pick(changes, "cameraPosition", base.cameraPosition);
        this.cameraPositionValues = (List<String>) pick(changes, "cameraPositionValues", base.cameraPositionValues);
        this.cameraPositionLabels = (List<String>) pick(changes, "cameraPositionLabels", base.cameraPositionLabels);
        this.fpsRanges = (InfoList) pick(changes, "fpsRanges", base.fpsRanges);
        this.fpsMixingWarning = (Boolean) pick(changes, "fpsMixingWarning", base.fpsMixingWarning);
        this.videoOrientation = (String) pick(changes, "videoOrientation", base.videoOrientation);
        this.rotationMode = (String) pick(changes, "rotationMode", base.rotationMode);
        this.blackLevel = (String) pick(changes, "blackLevel", base.blackLevel);
        this.blackLevelValues = (List) pick(changes, "blackLevelValues", base.blackLevelValues);
        this.blackLevelEntries = (List) pick(changes, "blackLevelEntries", base.blackLevelEntries);
        this.stereo3d = (String) pick(changes, "stereo3d", base.stereo3d);
        this.stereo3dValues = (List) pick(changes, "stereo3dValues", base.stereo3dValues);
        this.stereo3dEntries = (List) pick(changes, "stereo3dEntries", base.stereo3dEntries);
        this.laser = (String) pick(changes, "laser", base.laser);
        this.laserValues = (List) pick(changes, "laserValues", base.laserValues);
        this.laserEntries = (List) pick(changes, "laserEntries", base.laserEntries);
        this.antibanding = (String) pick(changes, "antibanding", base.antibanding);
        this.antibandingValues = (List) pick(changes, "antibandingValues", base.antibandingValues);
        this.antibandingEntries = (List) pick(changes, "antibandingEntries", base.antibandingEntries);
        this.als = (String) pick(changes, "als", base.als);
        this.alsValues = (List) pick(changes, "alsValues", base.alsValues);
        this.videoStabilization = (String) pick(changes, "videoStabilization", base.videoStabilization);
        this.videoStabilizationInfo = (InfoList) pick(changes, "videoStabilizationInfo", base.videoStabilizationInfo);
        this.opticalStabilization = (String) pick(changes, "opticalStabilization", base.opticalStabilization);
        this.opticalStabilizationInfo = (InfoList) pick(changes, "opticalStabilizationInfo", base.opticalStabilizationInfo);
        this.noiseReduction = (String) pick(changes, "noiseReduction", base.noiseReduction);
        this.noiseReductionInfo = (InfoList) pick(changes, "noiseReductionInfo", base.noiseReductionInfo);
        this.zoom = ((Number) pick(changes, "zoom", base.zoom)).floatValue();
        this.zoomRatios = (List) pick(changes, "zoomRatios", base.zoomRatios);
        this.focusMode = (String) pick(changes, "focusMode", base.focusMode);
        this.whiteBalance = (String) pick(changes, "whiteBalance", base.whiteBalance);
        this.focusDistance = ((Number) pick(changes, "focusDistance", base.focusDistance)).floatValue();
        this.focusRange = (FocusRange) pick(changes, "focusRange", base.focusRange);
        this.selectedIds = (java.util.Set<String>) pick(changes, "selectedIds", base.selectedIds);
    }

    private static Object pick(java.util.Map<String, ?> changes, String key, Object current) {
        return changes.containsKey(key) ? changes.get(key) : current;
    }
}
