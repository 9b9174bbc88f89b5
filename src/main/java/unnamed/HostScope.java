// Scope part of a screen host (ScreenHost joins it with HostContext).
package unnamed;

public interface HostScope {
}
