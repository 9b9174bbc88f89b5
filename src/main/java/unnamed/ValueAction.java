// The click of one main-menu row (ScreenContent): hands the row's settings route to the menu's navigate callback.
package unnamed;

public final class ValueAction implements Action {
    public final ValueCallback navigate;
    public final byte row;

    public ValueAction(ValueCallback navigate, byte row) {
        this.navigate = navigate;
        this.row = row;
    }

    /**
     * The route of each row, 1 to 14 in drawing order. Inferred from the rows' texts (ComposableLambdas.LAMBDA_L0 to
     * LAMBDA_Y0) and the permission each row's state reads: camera for video and camera, microphone for audio,
     * storage for recording.
     */
    public static NavRouteKey route(int row) {
        switch (row) {
            case 1: return SettingsSectionRoute.CONNECTIONS;
            case 2: return SettingsTalkbackRoute.INSTANCE;
            case 3: return SettingsVideoEncodingRoute.INSTANCE;
            case 4: return SettingsSectionRoute.CAMERA;
            case 5: return SettingsSectionRoute.AUDIO;
            case 6: return SettingsSectionRoute.DISPLAY;
            case 7: return SettingsSectionRoute.OVERLAYS;
            case 8: return SettingsVideoFiltersRoute.INSTANCE;
            case 9: return SettingsSectionRoute.PAUSE_MODE;
            case 10: return SettingsSectionRoute.RECORD;
            case 11: return SettingsSectionRoute.GROVE;
            case 12: return SettingsTunerRoute.INSTANCE;
            case 13: return SettingsSubscriptionsRoute.INSTANCE;
            default: return SettingsSupportRoute.INSTANCE;
        }
    }

    @Override
    public Object invoke() {
        navigate.invoke(route(row));
        return kotlin.Unit.INSTANCE;
    }
}
