// Holder of Compose's named colour spaces (androidx.compose.ui.graphics.colorspace.ColorSpaces) under the names CompatUtils compares with.
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

public final class Anchors {
    public static final ColorSpace srgb = ColorSpaces.INSTANCE.getSrgb();
    public static final ColorSpace aces = ColorSpaces.INSTANCE.getAces();
    public static final ColorSpace acescg = ColorSpaces.INSTANCE.getAcescg();
    public static final ColorSpace adobeRgb = ColorSpaces.INSTANCE.getAdobeRgb();
    public static final ColorSpace bt2020 = ColorSpaces.INSTANCE.getBt2020();
    public static final ColorSpace bt709 = ColorSpaces.INSTANCE.getBt709();
    public static final ColorSpace cieLab = ColorSpaces.INSTANCE.getCieLab();
    public static final ColorSpace cieXyz = ColorSpaces.INSTANCE.getCieXyz();
    public static final ColorSpace dciP3 = ColorSpaces.INSTANCE.getDciP3();
    public static final ColorSpace displayP3 = ColorSpaces.INSTANCE.getDisplayP3();
    public static final ColorSpace extendedSrgb = ColorSpaces.INSTANCE.getExtendedSrgb();
    public static final ColorSpace linearExtendedSrgb = ColorSpaces.INSTANCE.getLinearExtendedSrgb();
    public static final ColorSpace linearSrgb = ColorSpaces.INSTANCE.getLinearSrgb();
    public static final ColorSpace ntsc1953 = ColorSpaces.INSTANCE.getNtsc1953();
    public static final ColorSpace proPhotoRgb = ColorSpaces.INSTANCE.getProPhotoRgb();
    public static final ColorSpace smpteC = ColorSpaces.INSTANCE.getSmpteC();

    private Anchors() {
    }
}
