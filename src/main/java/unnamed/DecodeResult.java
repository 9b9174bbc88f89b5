// The result of decoding a scanned code; title is what a TitledItem shows.
package unnamed;

public class DecodeResult {
    public String title;
    /** The decoded text, its barcode format, its raw bytes and ZXing's ResultMetadataType map, as the scan result intent reads them. */
    public String text;
    public com.google.zxing.BarcodeFormat format;
    public byte[] rawBytes;
    public java.util.Map metadata;
}
