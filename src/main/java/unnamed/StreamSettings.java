/*
 * Immutable value holding 22 streaming settings: booleans, ints and six strings that must not be
 * null. The constructor rejects null for those strings. copy builds a changed instance, keeping
 * each field from the source when its mask bit is set. equals, hashCode and toString each cover
 * all 22 fields, so instances behave as plain values in comparisons and hashed collections.
 */
package unnamed;

public final class StreamSettings {
    public final boolean askForRestart;
    public final boolean bypassNetworkCheck;
    public final boolean bypassResolutionVerification;
    public final int connMax;
    public final boolean debugWebViews;
    public final String enhancedRtmp;
    public final String idleTimeout;
    public final boolean isSubscribed;
    public final String ntpServer;
    public final boolean reconnectEnabled;
    public final int reconnectTimeout;
    public final boolean seiTimecode;
    public final int streamingAutostartDelay;
    public final boolean streamingAutostart;
    public final String videoCodecType;
    public final boolean trustAllCerts;
    public final boolean useUvcCamera;
    public final String uvcFormat;
    public final int uvcFps;
    public final int uvcHeight;
    public final int uvcWidth;
    public final String volumeKeysAction;

    /**
     * Parameter order differs from field declaration order. z through z10 map to isSubscribed,
     * bypassNetworkCheck, reconnectEnabled, streamingAutostart, seiTimecode, trustAllCerts,
     * bypassResolutionVerification, debugWebViews, useUvcCamera and askForRestart. i through i6
     * map to connMax, reconnectTimeout, streamingAutostartDelay, uvcWidth, uvcHeight and uvcFps.
     */
    public StreamSettings(boolean z, int i, boolean z2, boolean z3, int i2, boolean z4, int i3, String enhancedRtmp, boolean z5, String ntpServer, boolean z6, String idleTimeout, String volumeKeysAction, boolean z7, boolean z8, boolean z9, String uvcFormat, int i4, int i5, int i6, String videoCodecType, boolean z10) {
        // Each getClass() throws NullPointerException on a null string before any field is
        // assigned, so construction fails outright instead of leaving a null string field.
        enhancedRtmp.getClass();
        ntpServer.getClass();
        idleTimeout.getClass();
        volumeKeysAction.getClass();
        uvcFormat.getClass();
        videoCodecType.getClass();
        this.isSubscribed = z;
        this.connMax = i;
        this.bypassNetworkCheck = z2;
        this.reconnectEnabled = z3;
        this.reconnectTimeout = i2;
        this.streamingAutostart = z4;
        this.streamingAutostartDelay = i3;
        this.enhancedRtmp = enhancedRtmp;
        this.seiTimecode = z5;
        this.ntpServer = ntpServer;
        this.trustAllCerts = z6;
        this.idleTimeout = idleTimeout;
        this.volumeKeysAction = volumeKeysAction;
        this.bypassResolutionVerification = z7;
        this.debugWebViews = z8;
        this.useUvcCamera = z9;
        this.uvcFormat = uvcFormat;
        this.uvcWidth = i4;
        this.uvcHeight = i5;
        this.uvcFps = i6;
        this.videoCodecType = videoCodecType;
        this.askForRestart = z10;
    }

    /**
     * Bit n of mask, from 1 for isSubscribed doubling up to 1048576 for videoCodecType in
     * parameter order, keeps that field from streamSettings; a clear bit takes the argument.
     * askForRestart has no argument and uses bit 2097152. Example: with all 22 bits set (4194303)
     * except bit 2, that is mask = 4194301, and i = 5, the result differs from streamSettings only
     * in connMax, which becomes 5.
     */
    public static StreamSettings copy(StreamSettings streamSettings, boolean z, int i, boolean z2, boolean z3, int i2, boolean z4, int i3, String str, boolean z5, String str2, boolean z6, String str3, String str4, boolean z7, boolean z8, boolean z9, String str5, int i4, int i5, int i6, String str6, int mask) {
        boolean z10 = (mask & 1) != 0 ? streamSettings.isSubscribed : z;
        int i7 = (mask & 2) != 0 ? streamSettings.connMax : i;
        boolean z11 = (mask & 4) != 0 ? streamSettings.bypassNetworkCheck : z2;
        boolean z12 = (mask & 8) != 0 ? streamSettings.reconnectEnabled : z3;
        int i8 = (mask & 16) != 0 ? streamSettings.reconnectTimeout : i2;
        boolean z13 = (mask & 32) != 0 ? streamSettings.streamingAutostart : z4;
        int i9 = (mask & 64) != 0 ? streamSettings.streamingAutostartDelay : i3;
        String enhancedRtmp = (mask & 128) != 0 ? streamSettings.enhancedRtmp : str;
        boolean z14 = (mask & 256) != 0 ? streamSettings.seiTimecode : z5;
        String ntpServer = (mask & 512) != 0 ? streamSettings.ntpServer : str2;
        boolean z15 = (mask & 1024) != 0 ? streamSettings.trustAllCerts : z6;
        String idleTimeout = (mask & 2048) != 0 ? streamSettings.idleTimeout : str3;
        String volumeKeysAction = (mask & 4096) != 0 ? streamSettings.volumeKeysAction : str4;
        boolean z16 = (mask & 8192) != 0 ? streamSettings.bypassResolutionVerification : z7;
        boolean z17 = (mask & 16384) != 0 ? streamSettings.debugWebViews : z8;
        boolean z18 = (mask & 32768) != 0 ? streamSettings.useUvcCamera : z9;
        String uvcFormat = (mask & 65536) != 0 ? streamSettings.uvcFormat : str5;
        int i10 = (131072 & mask) != 0 ? streamSettings.uvcWidth : i4;
        int i11 = (262144 & mask) != 0 ? streamSettings.uvcHeight : i5;
        int i12 = (mask & 524288) != 0 ? streamSettings.uvcFps : i6;
        String videoCodecType = (mask & 1048576) != 0 ? streamSettings.videoCodecType : str6;
        // Clearing bit 2097152 forces askForRestart to true instead of taking any value.
        boolean z19 = (mask & 2097152) != 0 ? streamSettings.askForRestart : true;
        // These null checks run after the choices above, so a null string argument throws only
        // when its bit is clear and the argument is actually used.
        streamSettings.getClass();
        enhancedRtmp.getClass();
        ntpServer.getClass();
        idleTimeout.getClass();
        volumeKeysAction.getClass();
        uvcFormat.getClass();
        videoCodecType.getClass();
        return new StreamSettings(z10, i7, z11, z12, i8, z13, i9, enhancedRtmp, z14, ntpServer, z15, idleTimeout, volumeKeysAction, z16, z17, z18, uvcFormat, i10, i11, i12, videoCodecType, z19);
    }

    /**
     * Compares fields in constructor order and returns false at the first mismatch; strings go
     * through Equality.areEqual.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreamSettings)) {
            return false;
        }
        StreamSettings streamSettings = (StreamSettings) other;
        if (this.isSubscribed != streamSettings.isSubscribed) {
            return false;
        }
        if (this.connMax != streamSettings.connMax) {
            return false;
        }
        if (this.bypassNetworkCheck != streamSettings.bypassNetworkCheck) {
            return false;
        }
        if (this.reconnectEnabled != streamSettings.reconnectEnabled) {
            return false;
        }
        if (this.reconnectTimeout != streamSettings.reconnectTimeout) {
            return false;
        }
        if (this.streamingAutostart != streamSettings.streamingAutostart) {
            return false;
        }
        if (this.streamingAutostartDelay != streamSettings.streamingAutostartDelay) {
            return false;
        }
        if (!Equality.areEqual(this.enhancedRtmp, streamSettings.enhancedRtmp)) {
            return false;
        }
        if (this.seiTimecode != streamSettings.seiTimecode || !Equality.areEqual(this.ntpServer, streamSettings.ntpServer)) {
            return false;
        }
        if (this.trustAllCerts != streamSettings.trustAllCerts) {
            return false;
        }
        if (!Equality.areEqual(this.idleTimeout, streamSettings.idleTimeout)) {
            return false;
        }
        if (!Equality.areEqual(this.volumeKeysAction, streamSettings.volumeKeysAction)) {
            return false;
        }
        if (this.bypassResolutionVerification != streamSettings.bypassResolutionVerification) {
            return false;
        }
        if (this.debugWebViews != streamSettings.debugWebViews) {
            return false;
        }
        if (this.useUvcCamera != streamSettings.useUvcCamera) {
            return false;
        }
        if (!Equality.areEqual(this.uvcFormat, streamSettings.uvcFormat)) {
            return false;
        }
        if (this.uvcWidth != streamSettings.uvcWidth) {
            return false;
        }
        if (this.uvcHeight != streamSettings.uvcHeight) {
            return false;
        }
        if (this.uvcFps != streamSettings.uvcFps) {
            return false;
        }
        if (!Equality.areEqual(this.videoCodecType, streamSettings.videoCodecType)) {
            return false;
        }
        return this.askForRestart == streamSettings.askForRestart;
    }

    /**
     * Starts from isSubscribed and folds each following field in equals order, multiplying the
     * running value by 31 between fields.
     */
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.isSubscribed) * 31;
        int hash1 = DataClassSupport.hashBoolean(DataClassSupport.hashBoolean(StringFormatter.hashInt(this.connMax, hashCode, 31), 31, this.bypassNetworkCheck), 31, this.reconnectEnabled);
        int hash2 = DataClassSupport.hashBoolean(StringFormatter.hashInt(this.reconnectTimeout, hash1, 31), 31, this.streamingAutostart);
        // This nested chain covers streamingAutostartDelay through uvcFormat and reads inside out:
        // the innermost call handles streamingAutostartDelay and the outermost handles uvcFormat.
        int hash3 = DataClassSupport.hashString(DataClassSupport.hashBoolean(DataClassSupport.hashBoolean(DataClassSupport.hashBoolean(DataClassSupport.hashString(DataClassSupport.hashString(DataClassSupport.hashBoolean(DataClassSupport.hashString(DataClassSupport.hashBoolean(DataClassSupport.hashString(StringFormatter.hashInt(this.streamingAutostartDelay, hash2, 31), 31, this.enhancedRtmp), 31, this.seiTimecode), 31, this.ntpServer), 31, this.trustAllCerts), 31, this.idleTimeout), 31, this.volumeKeysAction), 31, this.bypassResolutionVerification), 31, this.debugWebViews), 31, this.useUvcCamera), 31, this.uvcFormat);
        int hash4 = StringFormatter.hashInt(this.uvcWidth, hash3, 31);
        int hash5 = StringFormatter.hashInt(this.uvcHeight, hash4, 31);
        int hash6 = DataClassSupport.hashString(StringFormatter.hashInt(this.uvcFps, hash5, 31), 31, this.videoCodecType);
        // askForRestart is added last with no trailing multiply.
        return Boolean.hashCode(this.askForRestart) + hash6;
    }

    public final String toString() {
        // The label is State( rather than the class name, followed by every field in constructor
        // order.
        StringBuilder sb = new StringBuilder("State(isSubscribed=");
        sb.append(this.isSubscribed);
        sb.append(", connMax=");
        sb.append(this.connMax);
        sb.append(", bypassNetworkCheck=");
        sb.append(this.bypassNetworkCheck);
        sb.append(", reconnectEnabled=");
        sb.append(this.reconnectEnabled);
        sb.append(", reconnectTimeout=");
        sb.append(this.reconnectTimeout);
        sb.append(", streamingAutostart=");
        sb.append(this.streamingAutostart);
        sb.append(", streamingAutostartDelay=");
        sb.append(this.streamingAutostartDelay);
        sb.append(", enhancedRtmp=");
        sb.append(this.enhancedRtmp);
        sb.append(", seiTimecode=");
        sb.append(this.seiTimecode);
        sb.append(", ntpServer=");
        sb.append(this.ntpServer);
        sb.append(", trustAllCerts=");
        sb.append(this.trustAllCerts);
        sb.append(", idleTimeout=");
        sb.append(this.idleTimeout);
        sb.append(", volumeKeysAction=");
        sb.append(this.volumeKeysAction);
        sb.append(", bypassResolutionVerification=");
        sb.append(this.bypassResolutionVerification);
        sb.append(", debugWebViews=");
        sb.append(this.debugWebViews);
        sb.append(", useUvcCamera=");
        sb.append(this.useUvcCamera);
        sb.append(", uvcFormat=");
        sb.append(this.uvcFormat);

        sb.append(", uvcWidth=");
        sb.append(this.uvcWidth);
        sb.append(", uvcHeight=");
        sb.append(this.uvcHeight);
        sb.append(", uvcFps=");
        sb.append(this.uvcFps);
        sb.append(", videoCodecType=");
        sb.append(this.videoCodecType);
        sb.append(", askForRestart=");
        sb.append(this.askForRestart);
        sb.append(")");
        return sb.toString();
    }
}
