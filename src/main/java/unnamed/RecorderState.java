/*
 * Immutable snapshot of recorder settings: stream and split recording, storage, camera
 * availability, resolution, bitrate, and codec, bitrate-mode and profile choices, each choice
 * stored beside two related lists. copy builds a changed instance, using two bit masks to choose,
 * field by field, between the current value and the passed one; it then rejects null in the merged
 * reference fields. equals, hashCode and toString all cover every field in declaration order.
 */
package unnamed;

import java.util.List;

public final class RecorderState {

    /**
     * Every field is public and final, so changes go through copy or the constructor; the
     * constructor stores values as given, without checks.
     */
    public final boolean recordStream;
    public final boolean splitRecord;
    public final int recordDuration;
    public final String filePrefix;
    public final int reservedSpace;
    public final String safUri;
    public final boolean showSafPermissionErrorDialog;
    public final boolean useCustomRecorder;
    /**
     * copy has no parameter for this flag. It keeps the flag only when mask bit 256 is set and
     * otherwise sets it to true, so only the constructor can produce false.
     */
    public final boolean isInitialized;
    public final boolean noCameraFound;
    public final boolean concurrentCameraSupported;
    /**
     * String and list fields can be null only in instances made directly by the constructor; copy
     * rejects a null result for any of them.
     */
    public final String concurrentCameraMode;
    /**
     * Must be non-null: equals calls resolution.equals and hashCode calls resolution.hashCode with
     * no null check.
     */
    public final Size2 resolution;
    /**
     * resolutionList and resolutionListItems are set independently in copy, through mask bits 8192
     * and 16384.
     */
    public final List resolutionList;
    public final List resolutionListItems;
    public final String concurrentCameraResolution;
    public final int bitrateKbps;
    public final String codec;
    public final List codecValues;
    public final List codecItems;
    /**
     * Each codec-related choice has its own Values and Items lists, each with its own copy bit.
     * For example, avcProfile, avcProfileValues and avcProfileItems use bits 67108864, 134217728
     * and 268435456.
     */
    public final String avcBitrateMode;
    public final List avcBitrateModeValues;
    public final List avcBitrateModeItems;
    public final String hevcBitrateMode;
    public final List hevcBitrateModeValues;
    public final List hevcBitrateModeItems;
    public final String avcProfile;
    public final List avcProfileValues;
    public final List avcProfileItems;
    public final String hevcProfile;
    public final List hevcProfileValues;
    public final List hevcProfileItems;
    /**
     * This is the 33rd field, past the 32 bits of mask, so copy controls it with bit 1 of mask2.
     */
    public final boolean recordingWithOverlays;

    /**
     * Parameters follow field order, including isInitialized, which copy does not take as a
     * parameter.
     */
    public RecorderState(boolean recordStream, boolean splitRecord, int recordDuration, String filePrefix, int reservedSpace, String safUri, boolean showSafPermissionErrorDialog, boolean useCustomRecorder, boolean isInitialized, boolean noCameraFound, boolean concurrentCameraSupported, String concurrentCameraMode, Size2 resolution, List resolutionList, List resolutionListItems, String concurrentCameraResolution, int bitrateKbps, String codec, List codecValues, List codecItems, String avcBitrateMode, List avcBitrateModeValues, List avcBitrateModeItems, String hevcBitrateMode, List hevcBitrateModeValues, List hevcBitrateModeItems, String avcProfile, List avcProfileValues, List avcProfileItems, String hevcProfile, List hevcProfileValues, List hevcProfileItems, boolean recordingWithOverlays) {
        this.recordStream = recordStream;
        this.splitRecord = splitRecord;
        this.recordDuration = recordDuration;
        this.filePrefix = filePrefix;
        this.reservedSpace = reservedSpace;
        this.safUri = safUri;
        this.showSafPermissionErrorDialog = showSafPermissionErrorDialog;
        this.useCustomRecorder = useCustomRecorder;
        this.isInitialized = isInitialized;
        this.noCameraFound = noCameraFound;
        this.concurrentCameraSupported = concurrentCameraSupported;
        this.concurrentCameraMode = concurrentCameraMode;
        this.resolution = resolution;
        this.resolutionList = resolutionList;
        this.resolutionListItems = resolutionListItems;
        this.concurrentCameraResolution = concurrentCameraResolution;
        this.bitrateKbps = bitrateKbps;
        this.codec = codec;
        this.codecValues = codecValues;
        this.codecItems = codecItems;
        this.avcBitrateMode = avcBitrateMode;
        this.avcBitrateModeValues = avcBitrateModeValues;
        this.avcBitrateModeItems = avcBitrateModeItems;
        this.hevcBitrateMode = hevcBitrateMode;
        this.hevcBitrateModeValues = hevcBitrateModeValues;
        this.hevcBitrateModeItems = hevcBitrateModeItems;
        this.avcProfile = avcProfile;
        this.avcProfileValues = avcProfileValues;
        this.avcProfileItems = avcProfileItems;
        this.hevcProfile = hevcProfile;
        this.hevcProfileValues = hevcProfileValues;
        this.hevcProfileItems = hevcProfileItems;
        this.recordingWithOverlays = recordingWithOverlays;
    }

    // Fields whose bit is clear in mask/mask2 take the given value; isInitialized becomes true unless kept
    public static RecorderState copy(RecorderState recorderState, boolean recordStream, boolean splitRecord, int recordDuration, String filePrefix, int reservedSpace, String safUri, boolean showSafPermissionErrorDialog, boolean useCustomRecorder, boolean noCameraFound, boolean concurrentCameraSupported, String concurrentCameraMode, Size2 resolution, List resolutionList, List resolutionListItems, String concurrentCameraResolution, int bitrateKbps, String codec, List codecValues, List codecItems, String avcBitrateMode, List avcBitrateModeValues, List avcBitrateModeItems, String hevcBitrateMode, List hevcBitrateModeValues, List hevcBitrateModeItems, String avcProfile, List avcProfileValues, List avcProfileItems, String hevcProfile, List hevcProfileValues, List hevcProfileItems, boolean recordingWithOverlays, int mask, int mask2) {
        // Field k in declaration order maps to mask bit 1 << k; isInitialized counts as field 8
        // and owns bit 256. For example, mask 5 = 1 + 4 keeps recordStream and recordDuration from
        // recorderState and takes every other value from the arguments.
        boolean newRecordStream = (mask & 1) != 0 ? recorderState.recordStream : recordStream;
        boolean newSplitRecord = (mask & 2) != 0 ? recorderState.splitRecord : splitRecord;
        int newRecordDuration = (mask & 4) != 0 ? recorderState.recordDuration : recordDuration;
        String newFilePrefix = (mask & 8) != 0 ? recorderState.filePrefix : filePrefix;
        int newReservedSpace = (mask & 16) != 0 ? recorderState.reservedSpace : reservedSpace;
        String newSafUri = (mask & 32) != 0 ? recorderState.safUri : safUri;
        boolean newShowSafPermissionErrorDialog = (mask & 64) != 0 ? recorderState.showSafPermissionErrorDialog : showSafPermissionErrorDialog;
        boolean newUseCustomRecorder = (mask & 128) != 0 ? recorderState.useCustomRecorder : useCustomRecorder;
        boolean newIsInitialized = (mask & 256) != 0 ? recorderState.isInitialized : true;
        boolean newNoCameraFound = (mask & 512) != 0 ? recorderState.noCameraFound : noCameraFound;
        boolean newConcurrentCameraSupported = (mask & 1024) != 0 ? recorderState.concurrentCameraSupported : concurrentCameraSupported;
        String newConcurrentCameraMode = (mask & 2048) != 0 ? recorderState.concurrentCameraMode : concurrentCameraMode;
        Size2 newResolution = (mask & 4096) != 0 ? recorderState.resolution : resolution;
        List newResolutionList = (mask & 8192) != 0 ? recorderState.resolutionList : resolutionList;
        List newResolutionListItems = (mask & 16384) != 0 ? recorderState.resolutionListItems : resolutionListItems;
        String newConcurrentCameraResolution = (mask & 32768) != 0 ? recorderState.concurrentCameraResolution : concurrentCameraResolution;
        int newBitrateKbps = (mask & 65536) != 0 ? recorderState.bitrateKbps : bitrateKbps;
        String newCodec = (mask & 131072) != 0 ? recorderState.codec : codec;
        List newCodecValues = (mask & 262144) != 0 ? recorderState.codecValues : codecValues;
        List newCodecItems = (mask & 524288) != 0 ? recorderState.codecItems : codecItems;
        String newAvcBitrateMode = (mask & 1048576) != 0 ? recorderState.avcBitrateMode : avcBitrateMode;
        List newAvcBitrateModeValues = (mask & 2097152) != 0 ? recorderState.avcBitrateModeValues : avcBitrateModeValues;
        List newAvcBitrateModeItems = (mask & 4194304) != 0 ? recorderState.avcBitrateModeItems : avcBitrateModeItems;
        String newHevcBitrateMode = (mask & 8388608) != 0 ? recorderState.hevcBitrateMode : hevcBitrateMode;
        List newHevcBitrateModeValues = (mask & 16777216) != 0 ? recorderState.hevcBitrateModeValues : hevcBitrateModeValues;
        List newHevcBitrateModeItems = (mask & 33554432) != 0 ? recorderState.hevcBitrateModeItems : hevcBitrateModeItems;
        String newAvcProfile = (mask & 67108864) != 0 ? recorderState.avcProfile : avcProfile;
        List newAvcProfileValues = (mask & 134217728) != 0 ? recorderState.avcProfileValues : avcProfileValues;
        List newAvcProfileItems = (mask & 268435456) != 0 ? recorderState.avcProfileItems : avcProfileItems;
        String newHevcProfile = (mask & 536870912) != 0 ? recorderState.hevcProfile : hevcProfile;
        List newHevcProfileValues = (mask & 1073741824) != 0 ? recorderState.hevcProfileValues : hevcProfileValues;
        // Bit 31 is written as 0x80000000, a negative int. The test checks for a non-zero result
        // rather than a positive one, so it still works.
        List newHevcProfileItems = (mask & 0x80000000) != 0 ? recorderState.hevcProfileItems : hevcProfileItems;
        boolean newRecordingWithOverlays = (mask2 & 1) != 0 ? recorderState.recordingWithOverlays : recordingWithOverlays;
        // Calls getClass() on the source and on each merged reference field, which throws
        // NullPointerException on null. This applies to kept values too, so a null field in the
        // source also throws when its bit keeps it.
        recorderState.getClass();
        newFilePrefix.getClass();
        newSafUri.getClass();
        newConcurrentCameraMode.getClass();
        newResolution.getClass();
        newResolutionList.getClass();
        newResolutionListItems.getClass();
        newConcurrentCameraResolution.getClass();
        // For example, passing null for codec with bit 131072 clear throws here, while the same
        // null with the bit set is ignored.
        newCodec.getClass();
        newCodecValues.getClass();
        newCodecItems.getClass();
        newAvcBitrateMode.getClass();
        newAvcBitrateModeValues.getClass();
        newAvcBitrateModeItems.getClass();
        newHevcBitrateMode.getClass();
        newHevcBitrateModeValues.getClass();
        newHevcBitrateModeItems.getClass();
        newAvcProfile.getClass();
        newAvcProfileValues.getClass();
        newAvcProfileItems.getClass();
        newHevcProfile.getClass();
        newHevcProfileValues.getClass();
        newHevcProfileItems.getClass();
        // The merged values go into a new instance through the plain constructor; recorderState
        // itself is left unchanged.
        return new RecorderState(newRecordStream, newSplitRecord, newRecordDuration, newFilePrefix, newReservedSpace, newSafUri, newShowSafPermissionErrorDialog, newUseCustomRecorder, newIsInitialized, newNoCameraFound, newConcurrentCameraSupported, newConcurrentCameraMode, newResolution, newResolutionList, newResolutionListItems, newConcurrentCameraResolution, newBitrateKbps, newCodec, newCodecValues, newCodecItems, newAvcBitrateMode, newAvcBitrateModeValues, newAvcBitrateModeItems, newHevcBitrateMode, newHevcBitrateModeValues, newHevcBitrateModeItems, newAvcProfile, newAvcProfileValues, newAvcProfileItems, newHevcProfile, newHevcProfileValues, newHevcProfileItems, newRecordingWithOverlays);
    }

    /**
     * Compares primitives with == and most other fields with ObjectEquality.areEqual; resolution
     * uses its own equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof RecorderState)) {
            return false;
        }
        RecorderState recorderState = (RecorderState) obj;
        return this.recordStream == recorderState.recordStream && this.splitRecord == recorderState.splitRecord && this.recordDuration == recorderState.recordDuration && ObjectEquality.areEqual(this.filePrefix, recorderState.filePrefix) && this.reservedSpace == recorderState.reservedSpace && ObjectEquality.areEqual(this.safUri, recorderState.safUri) && this.showSafPermissionErrorDialog == recorderState.showSafPermissionErrorDialog && this.useCustomRecorder == recorderState.useCustomRecorder && this.isInitialized == recorderState.isInitialized && this.noCameraFound == recorderState.noCameraFound && this.concurrentCameraSupported == recorderState.concurrentCameraSupported && ObjectEquality.areEqual(this.concurrentCameraMode, recorderState.concurrentCameraMode) && this.resolution.equals(recorderState.resolution) && ObjectEquality.areEqual(this.resolutionList, recorderState.resolutionList) && ObjectEquality.areEqual(this.resolutionListItems, recorderState.resolutionListItems) && ObjectEquality.areEqual(this.concurrentCameraResolution, recorderState.concurrentCameraResolution) && this.bitrateKbps == recorderState.bitrateKbps && ObjectEquality.areEqual(this.codec, recorderState.codec) && ObjectEquality.areEqual(this.codecValues, recorderState.codecValues) && ObjectEquality.areEqual(this.codecItems, recorderState.codecItems) && ObjectEquality.areEqual(this.avcBitrateMode, recorderState.avcBitrateMode) && ObjectEquality.areEqual(this.avcBitrateModeValues, recorderState.avcBitrateModeValues) && ObjectEquality.areEqual(this.avcBitrateModeItems, recorderState.avcBitrateModeItems) && ObjectEquality.areEqual(this.hevcBitrateMode, recorderState.hevcBitrateMode) && ObjectEquality.areEqual(this.hevcBitrateModeValues, recorderState.hevcBitrateModeValues) && ObjectEquality.areEqual(this.hevcBitrateModeItems, recorderState.hevcBitrateModeItems) && ObjectEquality.areEqual(this.avcProfile, recorderState.avcProfile) && ObjectEquality.areEqual(this.avcProfileValues, recorderState.avcProfileValues) && ObjectEquality.areEqual(this.avcProfileItems, recorderState.avcProfileItems) && ObjectEquality.areEqual(this.hevcProfile, recorderState.hevcProfile) && ObjectEquality.areEqual(this.hevcProfileValues, recorderState.hevcProfileValues) && ObjectEquality.areEqual(this.hevcProfileItems, recorderState.hevcProfileItems) && this.recordingWithOverlays == recorderState.recordingWithOverlays;
    }

    /**
     * Passes the running value through helpers together with 31 and the next field, in declaration
     * order, so each field that equals compares also feeds the hash.
     */
    @Override
    public final int hashCode() {
        int hash = JsonUtils.hashBoolean(Boolean.hashCode(this.recordStream) * 31, 31, this.splitRecord);
        int hash1 = JsonUtils.hashString(StrategyCollection.hashInt(this.recordDuration, hash, 31), 31, this.filePrefix);
        int hash2 = JsonUtils.hashString(JsonUtils.hashBoolean(JsonUtils.hashBoolean(JsonUtils.hashBoolean(JsonUtils.hashBoolean(JsonUtils.hashBoolean(JsonUtils.hashString(StrategyCollection.hashInt(this.reservedSpace, hash1, 31), 31, this.safUri), 31, this.showSafPermissionErrorDialog), 31, this.useCustomRecorder), 31, this.isInitialized),
                31, this.noCameraFound), 31, this.concurrentCameraSupported), 31, this.concurrentCameraMode);
        // resolution is folded in by hand: its hash plus the running value, times 31.
        int hash3 = (this.resolution.hashCode() + hash2) * 31;
        int hash4 = JsonUtils.hashList(this.resolutionList, hash3, 31);
        int hash5 = JsonUtils.hashString(JsonUtils.hashList(this.resolutionListItems, hash4, 31), 31, this.concurrentCameraResolution);
        int hash6 = JsonUtils.hashString(StrategyCollection.hashInt(this.bitrateKbps, hash5, 31), 31, this.codec);
        int hash7 = JsonUtils.hashList(this.codecValues, hash6, 31);
        int hash8 = JsonUtils.hashString(JsonUtils.hashList(this.codecItems, hash7, 31), 31, this.avcBitrateMode);
        int hash9 = JsonUtils.hashList(this.avcBitrateModeValues, hash8, 31);
        int hash10 = JsonUtils.hashString(JsonUtils.hashList(this.avcBitrateModeItems, hash9, 31), 31, this.hevcBitrateMode);
        int hash11 = JsonUtils.hashList(this.hevcBitrateModeValues, hash10, 31);
        int hash12 = JsonUtils.hashString(JsonUtils.hashList(this.hevcBitrateModeItems, hash11, 31), 31, this.avcProfile);
        int hash13 = JsonUtils.hashList(this.avcProfileValues, hash12, 31);
        int hash14 = JsonUtils.hashString(JsonUtils.hashList(this.avcProfileItems, hash13, 31), 31, this.hevcProfile);
        int hash15 = JsonUtils.hashList(this.hevcProfileValues, hash14, 31);
        int hash16 = JsonUtils.hashList(this.hevcProfileItems, hash15, 31);
        // The last field's hash is added without another multiplication by 31.
        return Boolean.hashCode(this.recordingWithOverlays) + hash16;
    }

    /**
     * Prints every field as name=value in declaration order under the label State rather than the
     * class name; lists print through their own toString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("State(recordStream=");
        sb.append(this.recordStream);
        sb.append(", splitRecord=");
        sb.append(this.splitRecord);
        sb.append(", recordDuration=");
        sb.append(this.recordDuration);
        sb.append(", filePrefix=");
        sb.append(this.filePrefix);
        sb.append(", reservedSpace=");
        sb.append(this.reservedSpace);
        sb.append(", safUri=");
        sb.append(this.safUri);
        sb.append(", showSafPermissionErrorDialog=");
        sb.append(this.showSafPermissionErrorDialog);
        sb.append(", useCustomRecorder=");
        sb.append(this.useCustomRecorder);
        sb.append(", isInitialized=");
        sb.append(this.isInitialized);
        sb.append(", noCameraFound=");
        sb.append(this.noCameraFound);
        sb.append(", concurrentCameraSupported=");
        sb.append(this.concurrentCameraSupported);
        sb.append(", concurrentCameraMode=");
        sb.append(this.concurrentCameraMode);
        sb.append(", resolution=");
        sb.append(this.resolution);
        sb.append(", resolutionList=");
        sb.append(this.resolutionList);
        sb.append(", resolutionListItems=");
        sb.append(this.resolutionListItems);
        sb.append(", concurrentCameraResolution=");
        sb.append(this.concurrentCameraResolution);
        sb.append(", bitrateKbps=");
        sb.append(this.bitrateKbps);
        sb.append(", codec=");
        sb.append(this.codec);
        sb.append(", codecValues=");
        sb.append(this.codecValues);
        sb.append(", codecItems=");
        sb.append(this.codecItems);
        sb.append(", avcBitrateMode=");
        sb.append(this.avcBitrateMode);
        sb.append(", avcBitrateModeValues=");
        sb.append(this.avcBitrateModeValues);
        sb.append(", avcBitrateModeItems=");
        sb.append(this.avcBitrateModeItems);
        sb.append(", hevcBitrateMode=");
        sb.append(this.hevcBitrateMode);
        sb.append(", hevcBitrateModeValues=");
        sb.append(this.hevcBitrateModeValues);
        sb.append(", hevcBitrateModeItems=");
        sb.append(this.hevcBitrateModeItems);
        sb.append(", avcProfile=");
        sb.append(this.avcProfile);
        sb.append(", avcProfileValues=");
        sb.append(this.avcProfileValues);
        sb.append(", avcProfileItems=");
        sb.append(this.avcProfileItems);
        sb.append(", hevcProfile=");
        sb.append(this.hevcProfile);
        sb.append(", hevcProfileValues=");
        sb.append(this.hevcProfileValues);
        sb.append(", hevcProfileItems=");
        sb.append(this.hevcProfileItems);
        sb.append(", recordingWithOverlays=");
        sb.append(this.recordingWithOverlays);
        sb.append(")");
        return sb.toString();
    }
}
