// The failing branch of Kotlin's require(...) that the decompiled Java calls under this name.
package unnamed;

public final class Requirements {
    private Requirements() {
    }

    /** Throws the IllegalArgumentException of a failed requirement with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
