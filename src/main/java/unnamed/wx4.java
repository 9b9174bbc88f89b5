package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import java.lang.invoke.MethodHandle;

/**
 * Shrunk name of material3 Text(String). The shrunk form keeps 13 of Text's parameters; the
 * ones it dropped (font style, font family, text align, onTextLayout) always take their
 * defaults. Its default mask counts 18 parameters: bits 1 to 3 are modifier, color and font
 * size, the kept parameters after them sit one bit higher than in the served Text, and bit 17 is
 * the style.
 */
public class wx4 {
    private static final MethodHandle TEXT = ServedHandles.find(TextKt.class, "Text--4IGK_g", void.class, String.class,
            Modifier.class, long.class, long.class, androidx.compose.ui.text.font.FontStyle.class, FontWeight.class,
            androidx.compose.ui.text.font.FontFamily.class, long.class, TextDecoration.class,
            androidx.compose.ui.text.style.TextAlign.class, long.class, int.class, boolean.class, int.class, int.class,
            kotlin.jvm.functions.Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class);

    wx4() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, TextDecoration textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // served parameter index for each kept one after font size, and its bit in the shrunk mask
        int[] served = {5, 7, 8, 10, 11, 12, 13, 14, 16};
        int mask = defaults & 0b1110;
        for (int served_i : served) {
            int shrunkBit = served_i == 16 ? 17 : served_i + 1;
            if ((defaults & (1 << shrunkBit)) != 0) {
                mask |= 1 << served_i;
            }
        }
        mask |= (1 << 4) | (1 << 6) | (1 << 9) | (1 << 15);
        try {
            TEXT.invokeExact(text, modifier, color, fontSize, (androidx.compose.ui.text.font.FontStyle) null, fontWeight,
                    (androidx.compose.ui.text.font.FontFamily) null, letterSpacing, textDecoration,
                    (androidx.compose.ui.text.style.TextAlign) null, lineHeight, overflow, softWrap, maxLines, minLines,
                    (kotlin.jvm.functions.Function1) null, style, composer, changed, changed1, mask);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
