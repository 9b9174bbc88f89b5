// An outgoing body held as one byte array (the copy of Ktor's OutgoingContent.ByteArrayContent): its type, its
// length and its bytes.
package unnamed;

public abstract class ByteArrayBody {
    /** The body's media type; none unless a subclass says. */
    public MediaType getContentType() {
        return null;
    }

    /** The body's length in bytes; unknown unless a subclass says. */
    public Long getContentLength() {
        return null;
    }

    /** The whole body. */
    public abstract byte[] toBytes();
}
