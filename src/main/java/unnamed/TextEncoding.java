// Holder of the text encoding the code calls under TextEncoding (Ktor's String.toByteArray(charset)).
package unnamed;

import java.nio.charset.Charset;

public final class TextEncoding {
    private TextEncoding() {
    }

    /** The bytes of text in charset. */
    public static byte[] encode(String text, Charset charset) {
        return text.getBytes(charset);
    }
}
