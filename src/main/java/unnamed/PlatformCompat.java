/*
 * Chooses the platform helper once, when the class loads: ByteTagged when the SDK level is unknown
 * or at least 26, CodecFactory for lower levels.
 */
package unnamed;

public abstract class PlatformCompat {
    public static final PlatformHelper platformHelper;

    static {
        Integer sdkInt = PlatformVersion.sdkInt;
        int useModern = (sdkInt == null || sdkInt.intValue() >= 26) ? 1 : 0;
        if (useModern != 0) {
            platformHelper = new ByteTagged((byte) 7);
        } else {
            platformHelper = new CodecFactory((byte) 8);
        }
    }
}
