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
    }
}
