// Holder of the connection form's picker indexes read from a stored connection, handing on to ButtonRenderer's form rules.
package unnamed;

public final class SettingIndexes {
    private SettingIndexes() {
    }

    /** The CDN picker's index of a CDN. */
    public static int ofPlatform(PlatformType cdn) {
        return ButtonRenderer.defaultOption(cdn);
    }

    /** An SRT listener's number of connections as the form shows it (1..10). */
    public static int ofConnectMode(int listenerMaxConnections) {
        return ButtonRenderer.mapCongestionControl(listenerMaxConnections);
    }
}
