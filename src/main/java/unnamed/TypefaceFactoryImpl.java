// Typeface maker of androidx.core (TypefaceCompat's implementation): a typeface from downloaded fonts.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

public final class TypefaceFactoryImpl {
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        FontsContractCompat.FontInfo[] served = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            served[i] = fonts[i].served;
        }
        return TypefaceCompat.createFromFontInfo(context, null, served, style);
    }
}
