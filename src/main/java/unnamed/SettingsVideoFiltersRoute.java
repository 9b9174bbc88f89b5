// The settings route NavRoute.SettingsVideoFilters (an argument-free route object; its serializer is ValueFactory's NavRouteEntry).
package unnamed;

public final class SettingsVideoFiltersRoute implements NavRouteKey {
    public static final SettingsVideoFiltersRoute INSTANCE = new SettingsVideoFiltersRoute();

    private SettingsVideoFiltersRoute() {
    }

    @Override
    public String toString() {
        return "SettingsVideoFilters";
    }
}
