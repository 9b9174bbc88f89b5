/*
 * Mutable Box holding a Config plus active and paused flags.
 */
package unnamed;

public final class DeferredConfig extends Box {
    public Config config;
    public boolean isActive;
    public boolean isPaused;
}
