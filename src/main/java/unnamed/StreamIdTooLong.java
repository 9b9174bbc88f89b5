/*
 * Stateless CodecProfileLabel value: all instances equal each other, hashCode is always 512, and
 * toString reports maxLen 512.
 */
package unnamed;

public final class StreamIdTooLong extends CodecProfileLabel {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof StreamIdTooLong;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(512);
    }

    @Override
    public final String toString() {
        return "StreamidTooLong(maxLen=512)";
    }
}
