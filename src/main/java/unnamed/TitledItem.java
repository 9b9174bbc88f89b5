/*
 * Pairs a decoded result with its raw frame; toString shows only the title from details and throws
 * NullPointerException while details is unset.
 */
package unnamed;

public final class TitledItem {
    public DecodeResult details;
    public RawFrame file;

    @Override
    public final String toString() {
        return details.title;
    }
}
