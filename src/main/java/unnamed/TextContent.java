/*
 * A body built from a string. The text is encoded once at construction, using the media type's
 * charset or CharsetDefaults.DEFAULT when it declares none. The body then serves those bytes,
 * their length and the media type.
 */
package unnamed;

import java.nio.charset.Charset;

public final class TextContent extends ByteArrayBody {
    public final byte[] bytes;
    public final MediaType mediaType;
    public final String text;

    public TextContent(String str, MediaType mediaType) {
        super();
        // getClass throws NullPointerException on a null argument, so a null text or media type
        // fails at construction.
        str.getClass();
        mediaType.getClass();
        this.text = str;
        this.mediaType = mediaType;
        Charset declared = ContentTypes.charsetOf(mediaType);
        Charset charset = declared == null ? CharsetDefaults.DEFAULT : declared;
        // Encoding happens once here. toBytes returns this same array on every call, and changes
        // to it alter the body.
        this.bytes = TextEncoding.encode(str, charset);
    }

    @Override
    public final MediaType getContentType() {
        return this.mediaType;
    }

    @Override
    public final byte[] toBytes() {
        return this.bytes;
    }

    @Override
    public final Long getContentLength() {
        return Long.valueOf(this.bytes.length);
    }

    @Override
    public final String toString() {
        MediaType mediaType = this.mediaType;
        String str = this.text;
        // The text shown is first passed through StringUtils.truncate with a limit of 30.
        return "TextContent[" + mediaType + "] \"" + StringUtils.truncate(30, str) + "\"";
    }
}
