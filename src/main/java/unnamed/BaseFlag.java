// A JSON primitive element (as kotlinx.serialization's JsonPrimitive): a JSON element whose content is one text.
package unnamed;

public abstract class BaseFlag extends SealedSerialBase {
    /** The primitive's content, unquoted. */
    public abstract String getText();

    @Override
    public String toString() {
        return getText();
    }
}
