// A barcode the QR scanner read (zxing-android-embedded's BarcodeResult): the decoded result and the camera frame it
// was read from.
package unnamed;

public final class ScanResult {
    public final DecodeResult decodeResult;
    public final RawFrame rawFrame;

    public ScanResult(DecodeResult decodeResult, RawFrame rawFrame) {
        this.decodeResult = decodeResult;
        this.rawFrame = rawFrame;
    }
}
