// A screen the app's navigation shows (e.g. OverlayPreview); the back stack holds these.
package unnamed;

public interface ScreenItem {
}
