/*
 * Immutable snapshot of one scene source's editing state, with fields named for record identity,
 * URL and cache, placement and size, refresh interval, web-view options, pending prompts, error
 * entries and a loaded overlay bitmap. Nothing is ever mutated; each change builds a new instance.
 * That happens through the full constructor, through the mask constructor that fills in defaults,
 * or through copy, which keeps or replaces each field by mask bit. equals, hashCode and toString
 * each cover all 34 fields, so two snapshots are equal only when every field matches.
 */
package unnamed;

public final class SceneSourceState {
    public final boolean active;
    public final boolean askForDelete;
    public final boolean askForDiscardChanges;
    public final String cacheUrl;
    public final boolean closeSelf;
    public final int displayPosIdx;
    public final float displayPosX;
    public final float displayPosY;
    public final float displaySize;
    public final boolean fileTooLarge;
    /**
     * Set to -1 by the mask constructor when bit 128 is set.
     */
    public final long id;
    public final boolean isOverlay;
    public final int layerOrientation;
    public final LoadedBitmap loadedOverlay;
    public final ProfileEntry loadOverlayError;
    public final boolean localFile;
    public final String name;
    public final boolean newRecord;
    public final ProfileEntry saveError;
    public final int type;
    public final ProfileEntry urlError;
    public final boolean updateIntervalOn;
    public final int updateInterval;
    public final String url;
    /**
     * The mask constructor defaults this to 100 when the sign bit (Integer.MIN_VALUE) of mask is
     * set.
     */
    public final int webScaleInPercents;
    /**
     * Unlike the other booleans, the mask constructor defaults this to true, selected by bit
     * 134217728.
     */
    public final boolean webSizeRelative;
    /**
     * webDrawOn, webPlayMedia, webCustomCss and the four Float sizes are boxed or reference types
     * that may be null, which is their mask-constructor default; hashCode counts each null as 0.
     */
    public final Integer webDrawOn;
    public final Boolean webPlayMedia;
    public final String webCustomCss;
    public final Float webWidthRelative;
    public final Float webHeightRelative;
    public final Float webWidthPx;
    public final Float webHeightPx;
    public final int zIndex;

    /**
     * Stores all 34 arguments unchanged with no checks: z4 becomes fileTooLarge, and f, f2 and f3
     * become displaySize, displayPosX and displayPosY. saveError and urlError must be non-null for
     * hashCode to work, while loadOverlayError and loadedOverlay may be null.
     */
    public SceneSourceState(boolean closeSelf, boolean newRecord, ProfileEntry saveError, boolean askForDelete, boolean askForDiscardChanges, boolean z4, boolean isOverlay, long j, String name, int type, String url, boolean localFile, ProfileEntry urlError, String cacheUrl, boolean active, int zIndex, float f, float f2, float f3, int displayPosIdx, int updateInterval, boolean updateIntervalOn, int layerOrientation, Float webWidthPx, Float webHeightPx, Float webWidthRelative, Float webHeightRelative, boolean webSizeRelative, String webCustomCss, Integer webDrawOn, Boolean webPlayMedia, int webScaleInPercents, ProfileEntry loadOverlayError, LoadedBitmap loadedOverlay) {
        this.closeSelf = closeSelf;
        this.newRecord = newRecord;
        this.saveError = saveError;
        this.askForDelete = askForDelete;
        this.askForDiscardChanges = askForDiscardChanges;
        this.fileTooLarge = z4;
        this.isOverlay = isOverlay;
        this.id = j;
        this.name = name;
        this.type = type;
        this.url = url;
        this.localFile = localFile;
        this.urlError = urlError;
        this.cacheUrl = cacheUrl;
        this.active = active;
        this.zIndex = zIndex;
        this.displaySize = f;
        this.displayPosX = f2;
        this.displayPosY = f3;
        this.displayPosIdx = displayPosIdx;
        this.updateInterval = updateInterval;
        this.updateIntervalOn = updateIntervalOn;
        this.layerOrientation = layerOrientation;
        this.webWidthPx = webWidthPx;
        this.webHeightPx = webHeightPx;
        this.webWidthRelative = webWidthRelative;
        this.webHeightRelative = webHeightRelative;
        this.webSizeRelative = webSizeRelative;
        this.webCustomCss = webCustomCss;
        this.webDrawOn = webDrawOn;
        this.webPlayMedia = webPlayMedia;
        this.webScaleInPercents = webScaleInPercents;
        this.loadOverlayError = loadOverlayError;
        this.loadedOverlay = loadedOverlay;
    }

    // Bits of mask select the defaults for the matching parameters
    public SceneSourceState(boolean z, long j, String str, int i, String str2, boolean z2, String str3, boolean z3, int i2, float f, float f2, float f3, int i3, int i4, boolean z4, int i5, Float f4, Float f5, Float f6, Float f7, boolean z5, String str4, Integer num, Boolean bool, int i6, int mask) {
        // Bit positions match copy's first mask, from 64 (isOverlay) up to Integer.MIN_VALUE
        // (webScaleInPercents); bits 1, 4, 8, 16, 32 and 4096 select nothing. closeSelf,
        // askForDelete, askForDiscardChanges and fileTooLarge are always false, and saveError and
        // urlError are always EmptyProfileEntry.INSTANCE. loadOverlayError and loadedOverlay are
        // always null. newRecord has no argument and is true only when bit 2 is set. Example: mask
        // = 128 | 256 = 384 gives id -1 and name null, takes every other field from its argument,
        // and leaves newRecord false.
        this(false, (mask & 2) != 0, EmptyProfileEntry.INSTANCE, false, false, false, (mask & 64) != 0 ? false : z, (mask & 128) != 0 ? -1L : j, (mask & 256) != 0 ? null : str, (mask & 512) != 0 ? 0 : i, (mask & 1024) != 0 ? null : str2, (mask & 2048) != 0 ? false : z2, EmptyProfileEntry.INSTANCE, (mask & 8192) != 0 ? null : str3, (mask & 16384) != 0 ? false : z3, (mask & 32768) != 0 ? 0 : i2, (mask & 65536) != 0 ? 0.0f : f, (mask & 131072) != 0 ? 0.0f : f2, (mask & 262144) != 0 ? 0.0f : f3, (mask & 524288) != 0 ? 0 : i3, (mask & 1048576) != 0 ? 0 : i4, (mask & 2097152) != 0 ? false : z4, (mask & 4194304) != 0 ? 0 : i5, (mask & 8388608) != 0 ? null : f4, (mask & 16777216) != 0 ? null : f5, (mask & 33554432) != 0 ? null : f6, (mask & 67108864) != 0 ? null : f7, (mask & 134217728) != 0 ? true : z5, (mask & 268435456) != 0 ? null : str4, (mask & 536870912) != 0 ? null : num, (mask & 1073741824) != 0 ? null : bool, (mask & Integer.MIN_VALUE) != 0 ? 100 : i6, null, null);
    }

    /**
     * Builds a changed copy: for each field except active, a set bit in mask keeps the value from
     * state, and a clear bit takes the matching argument. Bits run in constructor field order: 1
     * is closeSelf, 2 is newRecord, and each next field doubles, up to Integer.MIN_VALUE for
     * webScaleInPercents. Bits 1 and 2 of mask2 do the same for loadOverlayError and
     * loadedOverlay. Example: passing a new name as str with mask = ~256 and mask2 = 3 changes
     * only name. With mask = -1 and mask2 = 3 the result equals state.
     */
    public static SceneSourceState copy(SceneSourceState state, boolean z, ProfileEntry profileEntry, boolean z2, boolean z3, boolean z4, boolean z5, long j, String str, int i, String str2, ProfileEntry profileEntry2, String str3, int i2, float f, float f2, float f3, int i3, int i4, boolean z6, int i5, Float f4, Float f5, Float f6, Float f7, boolean z7, String str4, Integer num, Boolean bool, int i6, ProfileEntry profileEntry3, LoadedBitmap loadedBitmap, int mask, int mask2) {
        // closeSelf has no argument, so clearing bit 1 forces it to true.
        boolean z8 = (mask & 1) != 0 ? state.closeSelf : true;
        boolean z9 = (mask & 2) != 0 ? state.newRecord : z;
        ProfileEntry error = (mask & 4) != 0 ? state.saveError : profileEntry;
        boolean z10 = (mask & 8) != 0 ? state.askForDelete : z2;
        boolean z11 = (mask & 16) != 0 ? state.askForDiscardChanges : z3;
        boolean z12 = (mask & 32) != 0 ? state.fileTooLarge : z4;
        boolean z13 = (mask & 64) != 0 ? state.isOverlay : z5;
        long j2 = (mask & 128) != 0 ? state.id : j;
        String name = (mask & 256) != 0 ? state.name : str;
        int i7 = (mask & 512) != 0 ? state.type : i;
        String url = (mask & 1024) != 0 ? state.url : str2;
        // localFile also has no argument, so clearing bit 2048 sets it to true.
        boolean z14 = (mask & 2048) != 0 ? state.localFile : true;
        ProfileEntry uError = (mask & 4096) != 0 ? state.urlError : profileEntry2;
        String str5 = (mask & 8192) != 0 ? state.cacheUrl : str3;
        // active is always taken from state; bit 16384 is never read, so copy cannot change it.
        boolean z15 = state.active;
        int i8 = (mask & 32768) != 0 ? state.zIndex : i2;
        float f8 = (mask & 65536) != 0 ? state.displaySize : f;
        float f9 = (mask & 131072) != 0 ? state.displayPosX : f2;
        float f10 = (mask & 262144) != 0 ? state.displayPosY : f3;
        int i9 = (mask & 524288) != 0 ? state.displayPosIdx : i3;
        int i10 = (mask & 1048576) != 0 ? state.updateInterval : i4;
        boolean z16 = (mask & 2097152) != 0 ? state.updateIntervalOn : z6;
        int i11 = (mask & 4194304) != 0 ? state.layerOrientation : i5;
        Float f11 = (mask & 8388608) != 0 ? state.webWidthPx : f4;
        Float f12 = (mask & 16777216) != 0 ? state.webHeightPx : f5;
        Float f13 = (mask & 33554432) != 0 ? state.webWidthRelative : f6;
        Float f14 = (mask & 67108864) != 0 ? state.webHeightRelative : f7;
        boolean z17 = (mask & 134217728) != 0 ? state.webSizeRelative : z7;
        String str6 = (mask & 268435456) != 0 ? state.webCustomCss : str4;
        Integer num2 = (mask & 536870912) != 0 ? state.webDrawOn : num;
        Boolean bool2 = (mask & 1073741824) != 0 ? state.webPlayMedia : bool;
        int i12 = (mask & Integer.MIN_VALUE) != 0 ? state.webScaleInPercents : i6;
        // mask2 exists because the 32 bits of mask are already taken by the first 32 fields,
        // including the unread bit for active.
        ProfileEntry loadOverlayError = (mask2 & 1) != 0 ? state.loadOverlayError : profileEntry3;
        LoadedBitmap loadedOverlay = (mask2 & 2) != 0 ? state.loadedOverlay : loadedBitmap;
        state.getClass();
        // These checks run after the field choices, so a null saveError or urlError argument
        // throws NullPointerException only when its bit is clear and the argument is actually
        // used.
        error.getClass();
        uError.getClass();
        return new SceneSourceState(z8, z9, error, z10, z11, z12, z13, j2, name, i7, url, z14, uError, str5, z15, i8, f8, f9, f10, i9, i10, z16, i11, f11, f12, f13, f14, z17, str6, num2, bool2, i12, loadOverlayError, loadedOverlay);
    }

    /**
     * Checks fields in constructor order and returns false at the first mismatch. Reference and
     * boxed fields go through Equality.areEqual and float fields through Float.compare.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SceneSourceState)) {
            return false;
        }
        SceneSourceState sceneSourceState = (SceneSourceState) other;
        if (this.closeSelf != sceneSourceState.closeSelf) {
            return false;
        }
        if (this.newRecord != sceneSourceState.newRecord) {
            return false;
        }
        if (!Equality.areEqual(this.saveError, sceneSourceState.saveError)) {
            return false;
        }
        if (this.askForDelete != sceneSourceState.askForDelete) {
            return false;
        }
        if (this.askForDiscardChanges != sceneSourceState.askForDiscardChanges) {
            return false;
        }
        if (this.fileTooLarge != sceneSourceState.fileTooLarge) {
            return false;
        }
        if (this.isOverlay != sceneSourceState.isOverlay) {
            return false;
        }
        if (this.id != sceneSourceState.id) {
            return false;
        }
        if (!Equality.areEqual(this.name, sceneSourceState.name) || this.type != sceneSourceState.type || !Equality.areEqual(this.url, sceneSourceState.url)) {
            return false;
        }
        if (this.localFile != sceneSourceState.localFile) {
            return false;
        }
        if (!Equality.areEqual(this.urlError, sceneSourceState.urlError)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and treats 0.0f as different from -0.0f, unlike
        // ==.
        if (!Equality.areEqual(this.cacheUrl, sceneSourceState.cacheUrl) || this.active != sceneSourceState.active || this.zIndex != sceneSourceState.zIndex || Float.compare(this.displaySize, sceneSourceState.displaySize) != 0) {
            return false;
        }
        if (Float.compare(this.displayPosX, sceneSourceState.displayPosX) != 0) {
            return false;
        }
        if (Float.compare(this.displayPosY, sceneSourceState.displayPosY) != 0) {
            return false;
        }
        if (this.displayPosIdx != sceneSourceState.displayPosIdx) {
            return false;
        }
        if (this.updateInterval != sceneSourceState.updateInterval) {
            return false;
        }
        if (this.updateIntervalOn != sceneSourceState.updateIntervalOn) {
            return false;
        }
        if (this.layerOrientation != sceneSourceState.layerOrientation) {
            return false;
        }
        if (!Equality.areEqual(this.webWidthPx, sceneSourceState.webWidthPx)) {
            return false;
        }
        if (!Equality.areEqual(this.webHeightPx, sceneSourceState.webHeightPx)) {
            return false;
        }
        if (!Equality.areEqual(this.webWidthRelative, sceneSourceState.webWidthRelative)) {
            return false;
        }
        if (!Equality.areEqual(this.webHeightRelative, sceneSourceState.webHeightRelative)) {
            return false;
        }
        if (this.webSizeRelative != sceneSourceState.webSizeRelative) {
            return false;
        }
        if (!Equality.areEqual(this.webCustomCss, sceneSourceState.webCustomCss)) {
            return false;
        }
        if (!Equality.areEqual(this.webDrawOn, sceneSourceState.webDrawOn)) {
            return false;
        }
        if (!Equality.areEqual(this.webPlayMedia, sceneSourceState.webPlayMedia)) {
            return false;
        }
        if (this.webScaleInPercents != sceneSourceState.webScaleInPercents) {
            return false;
        }
        if (!Equality.areEqual(this.loadOverlayError, sceneSourceState.loadOverlayError)) {
            return false;
        }
        if (!Equality.areEqual(this.loadedOverlay, sceneSourceState.loadedOverlay)) {
            return false;
        }
        return true;
    }

    /**
     * Folds all fields in the same order that equals checks them, multiplying the running value by
     * 31 between fields; nullable references add 0 when null.
     */
    public final int hashCode() {
        int iHashCode = DataClassSupport.hashBoolean(Boolean.hashCode(this.closeSelf) * 31, 31, this.newRecord);
        // saveError.hashCode() here and urlError.hashCode() below have no null check, so either
        // field being null makes hashCode throw NullPointerException.
        int iHashCode2 = StringFormatter.hashLong(DataClassSupport.hashBoolean(DataClassSupport.hashBoolean(DataClassSupport.hashBoolean(DataClassSupport.hashBoolean((this.saveError.hashCode() + iHashCode) * 31, 31, this.askForDelete), 31, this.askForDiscardChanges), 31, this.fileTooLarge), 31, this.isOverlay), 31, this.id);
        String str = this.name;
        int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        int iC = StringFormatter.hashInt(this.type, iHashCode3, 31);
        String str2 = this.url;
        int iHashCode4 = DataClassSupport.hashBoolean((iC + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.localFile);
        int iHashCode5 = (this.urlError.hashCode() + iHashCode4) * 31;
        String str3 = this.cacheUrl;
        int iHashCode6 = DataClassSupport.hashBoolean((iHashCode5 + (str3 == null ? 0 : str3.hashCode())) * 31, 31, this.active);
        int iC2 = StringFormatter.hashInt(this.zIndex, iHashCode6, 31);
        int iB = StringFormatter.hashFloat(this.displaySize, iC2, 31);
        int iB2 = StringFormatter.hashFloat(this.displayPosX, iB, 31);
        int iB3 = StringFormatter.hashFloat(this.displayPosY, iB2, 31);
        int iC3 = StringFormatter.hashInt(this.displayPosIdx, iB3, 31);
        int iHashCode7 = DataClassSupport.hashBoolean(StringFormatter.hashInt(this.updateInterval, iC3, 31), 31, this.updateIntervalOn);
        int iC4 = StringFormatter.hashInt(this.layerOrientation, iHashCode7, 31);
        Float f = this.webWidthPx;
        int iHashCode9 = (iC4 + (f == null ? 0 : f.hashCode())) * 31;
        Float f2 = this.webHeightPx;
        int iHashCode10 = (iHashCode9 + (f2 == null ? 0 : f2.hashCode())) * 31;
        Float f3 = this.webWidthRelative;
        int iHashCode11 = (iHashCode10 + (f3 == null ? 0 : f3.hashCode())) * 31;
        Float f4 = this.webHeightRelative;
        int iHashCode12 = DataClassSupport.hashBoolean((iHashCode11 + (f4 == null ? 0 : f4.hashCode())) * 31, 31, this.webSizeRelative);
        String str4 = this.webCustomCss;
        int iHashCode13 = (iHashCode12 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Integer num = this.webDrawOn;
        int iHashCode14 = (iHashCode13 + (num == null ? 0 : num.hashCode())) * 31;
        Boolean bool = this.webPlayMedia;
        int iC5 = StringFormatter.hashInt(this.webScaleInPercents, (iHashCode14 + (bool == null ? 0 : bool.hashCode())) * 31, 31);
        ProfileEntry profileEntry = this.loadOverlayError;
        int iHashCode15 = (iC5 + (profileEntry == null ? 0 : profileEntry.hashCode())) * 31;
        LoadedBitmap loadedBitmap = this.loadedOverlay;
        // The last field, loadedOverlay, is added without a trailing multiply by 31.
        return iHashCode15 + (loadedBitmap != null ? loadedBitmap.hashCode() : 0);
    }

    public final String toString() {
        // The label is State( rather than the class name, followed by every field in constructor
        // order, each printed through its own toString.
        return "State(closeSelf=" + this.closeSelf + ", newRecord=" + this.newRecord + ", saveError=" + this.saveError + ", askForDelete=" + this.askForDelete + ", askForDiscardChanges=" + this.askForDiscardChanges + ", fileTooLarge=" + this.fileTooLarge + ", isOverlay=" + this.isOverlay + ", id=" + this.id + ", name=" + this.name + ", type=" + this.type + ", url=" + this.url + ", localFile=" + this.localFile + ", urlError=" + this.urlError + ", cacheUrl=" + this.cacheUrl + ", active=" + this.active + ", zIndex=" + this.zIndex + ", displaySize=" + this.displaySize + ", displayPosX=" + this.displayPosX + ", displayPosY=" + this.displayPosY + ", displayPosIdx=" + this.displayPosIdx + ", updateInterval=" + this.updateInterval + ", updateIntervalOn=" + this.updateIntervalOn + ", layerOrientation=" + this.layerOrientation + ", webWidthPx=" + this.webWidthPx + ", webHeightPx=" + this.webHeightPx + ", webWidthRelative=" + this.webWidthRelative + ", webHeightRelative=" + this.webHeightRelative + ", webSizeRelative=" + this.webSizeRelative + ", webCustomCss=" + this.webCustomCss + ", webDrawOn=" + this.webDrawOn + ", webPlayMedia=" + this.webPlayMedia + ", webScaleInPercents=" + this.webScaleInPercents + ", loadOverlayError=" + this.loadOverlayError + ", loadedOverlay=" + this.loadedOverlay + ")";
    }
}
