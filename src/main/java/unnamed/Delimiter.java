/*
 * Pairs a delimiter character with the int passed to ShaderSource.
 */
package unnamed;

public final class Delimiter extends ShaderSource {
    public final char delimiter;

    public Delimiter(int i, char c) {
        super(i);
        this.delimiter = c;
    }
}
