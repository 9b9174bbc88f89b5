// A screen the app's navigation shows (e.g. OverlayPreview); the back stack holds these, as it holds every route.
package unnamed;

public interface ScreenItem extends NavRouteKey {
}
