// The connection editor's route (NavRoute.ConnectionEditor): which form to open and the connection it edits.
package unnamed;

/**
 * isTalkback opens the talkback (playback) form, isNdi the NDI form, forceWebRtc accepts only
 * WebRTC URLs; id is the connection edited, 0 for a new one. The route's serializer is
 * ConnectionEditorSerializer.
 */
public final class StreamConfig implements NavRouteKey {
    public final boolean isTalkback;
    public final boolean isNdi;
    public final boolean forceWebRtc;
    public final long id;

    /** The serializer's constructor: mask has a bit for each element read (elements not read keep 0 / false). */
    public StreamConfig(int mask, boolean isTalkback, boolean isNdi, boolean forceWebRtc, long id) {
        this.isTalkback = (mask & 1) != 0 && isTalkback;
        this.isNdi = (mask & 2) != 0 && isNdi;
        this.forceWebRtc = (mask & 4) != 0 && forceWebRtc;
        this.id = (mask & 8) != 0 ? id : 0L;
    }

    /** A route with every element given (DeferredListAction opens the talkback editor for a new connection). */
    public StreamConfig(boolean isTalkback, boolean isNdi, boolean forceWebRtc, long id) {
        this(15, isTalkback, isNdi, forceWebRtc, id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamConfig)) {
            return false;
        }
        StreamConfig other = (StreamConfig) obj;
        return isTalkback == other.isTalkback && isNdi == other.isNdi && forceWebRtc == other.forceWebRtc && id == other.id;
    }

    @Override
    public int hashCode() {
        return ((Boolean.hashCode(isTalkback) * 31 + Boolean.hashCode(isNdi)) * 31 + Boolean.hashCode(forceWebRtc)) * 31 + Long.hashCode(id);
    }

    @Override
    public String toString() {
        return "ConnectionEditor(isTalkback=" + isTalkback + ", isNdi=" + isNdi + ", forceWebRtc=" + forceWebRtc + ", id=" + id + ")";
    }
}
