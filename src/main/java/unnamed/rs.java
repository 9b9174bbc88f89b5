// Holder of a disposable handle, disposed together with the others of its group on cancel.
package unnamed;

public final class rs {
    public Disposable handle;
}
