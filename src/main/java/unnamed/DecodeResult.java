// The result of decoding a scanned code; title is what a TitledItem shows.
package unnamed;

public class DecodeResult {
    public String title;
}
