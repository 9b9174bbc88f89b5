// The page a web screen of the settings shows (VideoSettingsContent kind 22): its address.
package unnamed;

public final class WebScreenState {
    public final String url;

    public WebScreenState(String url) {
        this.url = url;
    }
}
