// Marker of a settings navigation route (a NavRoute the settings back stack holds).
package unnamed;

public interface NavRouteKey {
}
