// A downloadable font that a font provider returned (androidx.core's FontsContractCompat.FontInfo): its result code
// (0: OK), its file and the served FontInfo itself.
package unnamed;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

public final class FontInfo {
    public final FontsContractCompat.FontInfo served;
    public final int resultCode;
    public final Uri uri;

    public FontInfo(FontsContractCompat.FontInfo served) {
        this.served = served;
        this.resultCode = served.getResultCode();
        this.uri = served.getUri();
    }
}
