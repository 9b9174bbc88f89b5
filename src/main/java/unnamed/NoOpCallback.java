/*
 * A NoArgCallback whose invoke returns at once with no effect.
 */
package unnamed;

public final class NoOpCallback implements NoArgCallback {
    @Override
    public final void invoke() {
    }
}
