/*
 * A draw callback whose kind picks the content. Kind 0 draws the current bitmap at the crop
 * rectangle's position and size. Any other kind draws a fixed-size ring, with a filled circle
 * inside whose size comes from a float state.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;

public final class DrawLayer implements ValueSetter {
    public final byte kind;
    public final State iconState;
    public final State sizeState;

    public DrawLayer(State mutableStateHolder, State mutableStateHolder2, byte b) {
        this.kind = b;
        this.iconState = mutableStateHolder;
        this.sizeState = mutableStateHolder2;
    }

    @Override
    public final Object setValue(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        State mutableStateHolder = this.sizeState;
        State mutableStateHolder2 = this.iconState;
        // Both states are read at draw time, so every draw uses their latest values.
        ClipDrawUtils clipDrawUtils = (ClipDrawUtils) obj;
        switch (b) {
            case 0:
                BitmapHolder bitmapHolder = (BitmapHolder) mutableStateHolder2.getValue();
                // Nothing is drawn while no bitmap is set.
                if (bitmapHolder != null) {
                    // Pack the integer x/y into the high and low halves of a long.
                    long offset = (long) (int) ((CropRect) mutableStateHolder.getValue()).x << 32
                            | (int) ((CropRect) mutableStateHolder.getValue()).y & 0xffffffffL;
                    // packedSize holds the width and height as float bits in its high and low
                    // halves. Each half is turned back into a float, truncated to an int and
                    // repacked, so a size of 120.7 by 80.2 is drawn as 120 by 80.
                    long size = ((CropRect) mutableStateHolder.getValue()).packedSize();
                    ClipDrawUtils.drawBitmapDefault(clipDrawUtils, bitmapHolder, 0L, offset,
                            (long) (int) Float.intBitsToFloat((int) (size >> 32)) << 32
                            | (int) Float.intBitsToFloat((int) (size & 0xffffffffL)) & 0xffffffffL, 0.0f, null, 0, 998);
                }
                break;
            default:
                // The stroke is 2 dp wide. The ring's radius is half of DEFAULT_SIZE less half the
                // stroke, so the stroke lies inside the circle; if DEFAULT_SIZE were 24, the
                // radius would be 12 − 1 = 11 dp.
                float fDp = clipDrawUtils.dp(2.0f);
                long color = ((ColorPalette) mutableStateHolder2.getValue()).color;
                float radius = clipDrawUtils.dp(CommonUtils.DEFAULT_SIZE / 2.0f);
                float fDp2 = fDp / 2.0f;
                ClipDrawUtils.drawCircleDefault(clipDrawUtils, color, radius - fDp2, 0L, new ClipBrushHolder(fDp, 0.0f, 0, 0, null, 30), 108);
                // The inner filled circle appears only for a value above zero. Its radius is that
                // value in dp less 1 dp, so a value of 6 gives 5 dp.
                if (FloatValue.compare(((FloatValue) mutableStateHolder.getValue()).value, 0.0f) > 0) {
                    ClipDrawUtils.drawCircleDefault(clipDrawUtils, ((ColorPalette) mutableStateHolder2.getValue()).color, clipDrawUtils.dp(((FloatValue) mutableStateHolder.getValue()).value) - fDp2, 0L, FillStyle.INSTANCE, 108);
                }
                break;
        }
        return unit;
    }
}
