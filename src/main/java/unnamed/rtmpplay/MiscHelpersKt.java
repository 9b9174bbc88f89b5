// The AMF0 writers the RTMP player calls under MiscHelpersKt's name, handing on to Amf0Helper.
package unnamed.rtmpplay;

public final class MiscHelpersKt extends unnamed.Amf0Helper {
    private MiscHelpersKt() {
    }
}
