/*
 * Picks the shared char-array pool once, at class load, from a system property: true selects
 * NoPool, and anything else, or an absent property, selects a CharBufferPool built with 4096.
 */
package unnamed;

public abstract class CharArrayPools {
    public static final Pool CHAR_ARRAY_POOL;

    static {
        final String property = System.getProperty("ktor.internal.cio.disable.chararray.pooling");
        final boolean disablePooling = property != null ? Boolean.parseBoolean(property) : false;

        CHAR_ARRAY_POOL = disablePooling ? new NoPool() : new CharBufferPool(4096);
    }
}
