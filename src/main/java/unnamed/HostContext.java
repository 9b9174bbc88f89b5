// Context part of a screen host (ScreenHost joins it with HostScope).
package unnamed;

public interface HostContext {
}
