// The settings route NavRoute.SettingsVideoEncoding (an argument-free route object; its serializer is ValueFactory's NavRouteEntry).
package unnamed;

public final class SettingsVideoEncodingRoute implements NavRouteKey {
    public static final SettingsVideoEncodingRoute INSTANCE = new SettingsVideoEncodingRoute();

    private SettingsVideoEncodingRoute() {
    }

    @Override
    public String toString() {
        return "SettingsVideoEncoding";
    }
}
