// Compose's "nothing remembered yet" sentinel under the name the update screen reads it by (the same value as ComposerConstants.EMPTY).
package unnamed;

public final class ComposerDefaults {
    public static final Object EMPTY = ComposerConstants.EMPTY;

    private ComposerDefaults() {
    }
}
