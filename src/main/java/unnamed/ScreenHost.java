/*
 * Joins HostScope and HostContext and adds getters for an overlay state and a JSON element.
 */
package unnamed;

public interface ScreenHost extends HostScope, HostContext {
   OverlayState getOverlay();

   kotlinx.serialization.json.JsonElement getSerialBase();
}
