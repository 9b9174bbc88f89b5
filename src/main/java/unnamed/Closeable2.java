// A closeable callback (inferred from its users): CloseableRegistry closes its listeners and fans its enabled flag out
// to them (each stays enabled only while its own flag is set), LifecycleAdapter activates it on start, deactivates it
// on stop and closes it on destroy.
package unnamed;

public abstract class Closeable2 {
    /** The callback's own enabled flag. */
    public boolean enabled;

    public abstract void close();

    /** The enabled state that the registry hands on (its own flag and the registry's). */
    public abstract void setEnabled(boolean enabled);

    /** Started (true) or stopped (false) with its lifecycle. */
    public abstract void setActive(boolean active);
}
