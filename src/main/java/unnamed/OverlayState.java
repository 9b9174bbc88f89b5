// State of the overlay a screen host shows; UiHelpers hands it on to the overlay lambdas.
package unnamed;

public interface OverlayState {
}
