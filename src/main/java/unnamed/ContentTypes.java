// Holder of the media-type helpers the code calls under ContentTypes (Ktor's ContentType.charset()).
package unnamed;

import java.nio.charset.Charset;

public final class ContentTypes {
    private ContentTypes() {
    }

    /** The charset that mediaType's "charset" parameter names, or null when it names none or an unknown one. */
    public static Charset charsetOf(MediaType mediaType) {
        String name = mediaType.getParameterValue("charset");
        if (name == null) {
            return null;
        }
        try {
            return Charset.forName(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
