/*
 * TextPaint that remembers the last color, brush, draw style, blend mode, shadow and decoration it
 * applied, so each apply method compares the new value with the remembered one and touches the
 * underlying paint only on a change. Color and brush exclude each other. Applying a color clears
 * the cached brush and shader, and applying a shader brush clears the cached color, so the next
 * call of the other kind is not skipped by mistake. Some settings go through a lazily created
 * PaintWrapper around this paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class StyledTextPaint extends TextPaint {

    public PaintWrapper extPaint;

    public ColorHolder currentColor;

    public ClipShape currentBrush;

    public DerivedState shaderState;

    public PixelOffset lastShaderSize;

    public DrawMode drawStyle;

    public int blendMode;

    public ShadowSpec shadow;

    public TextDecorationMask textDecoration;

    public StyledTextPaint(int i) {
        super(i);
    }

    /**
     * Creates the wrapper on first use and reuses it afterwards.
     */
    public final PaintWrapper getExtPaint() {
        PaintWrapper existing = this.extPaint;
        if (existing != null) {
            return existing;
        }
        StyledTextPaint textPaint = this;
        PaintWrapper androidPaint = new PaintWrapper(textPaint);

        this.extPaint = androidPaint;
        return androidPaint;
    }

    public final void setBlendMode(int i) {
        // blendMode starts at 0, so a first request for mode 0 is skipped without touching the
        // paint.
        if (i != this.blendMode) {
            getExtPaint().setBlendMode(i);
            this.blendMode = i;
        }
    }

    public final void applyBrush(ClipShape brush, long shaderSize, float alpha) {
        if (brush == null) {
            this.shaderState = null;
            this.currentBrush = null;
            this.lastShaderSize = null;
            setShader(null);
            return;
        }
        if (brush instanceof SolidBrush) {
            applyColor(IntParser.withAlpha(alpha, ((SolidBrush) brush).color));
            return;
        }
        if (!(brush instanceof ShaderSource)) {
            ErrorReporter2.reportUnexpected();
            return;
        }
        boolean unchanged = false;
        // The shader is rebuilt only when the brush or the size differs from the last one; e.g.
        // the same brush at the same size reuses the cached derived state.
        if (ObjectEquality.areEqual(this.currentBrush, brush)) {
            PixelOffset pixelOffset = this.lastShaderSize;
            if (pixelOffset == null ? false : PixelOffset.areEqual(pixelOffset.packed, shaderSize)) {
                unchanged = true;
            }
        }
        // 9205357640488583168L packs two NaN floats, i.e. no known size
        if (!unchanged && shaderSize != 9205357640488583168L) {
            this.currentBrush = brush;
            this.lastShaderSize = new PixelOffset(shaderSize);
            this.shaderState = StateFactories.derivedOf(new BrushShaderProvider(brush, shaderSize));
        }
        PaintWrapper paint2 = getExtPaint();
        DerivedState state2 = this.shaderState;
        // With an unknown size and no earlier state, the shader set here is null.
        paint2.setShader(state2 != null ? (Shader) state2.getValue() : null);
        this.currentColor = null;
        Painter.applyAlpha(this, alpha);
    }

    public final void applyColor(long color) {
        ColorHolder colorHolder = this.currentColor;
        if (colorHolder == null ? true : !ColorValues.areEqual(colorHolder.value, color)) {
            // A color equal to 16 leaves both the paint and the cached color untouched.
            if (!(color != 16)) {
                return;
            }
            this.currentColor = new ColorHolder(color);
            setColor(ComposableRunner.toArgb(color));
            this.shaderState = null;
            this.currentBrush = null;
            this.lastShaderSize = null;
            setShader(null);
        }
    }

    public final void applyDrawStyle(DrawMode style) {
        if (style != null && !ObjectEquality.areEqual(this.drawStyle, style)) {
            this.drawStyle = style;
            // drawStyle is stored before the type check, so an unexpected style is reported once
            // and then skipped on repeat calls.
            if (style.equals(FillMode.INSTANCE)) {
                setStyle(Paint.Style.FILL);
                return;
            }
            if (style instanceof ClipBrushHolder) {
                getExtPaint().setStyle(1);
                ClipBrushHolder stroke = (ClipBrushHolder) style;
                getExtPaint().setStrokeWidth(stroke.width);
                float f = stroke.miter;
                PaintWrapper paint = getExtPaint();
                paint.paint.setStrokeMiter(f);

                getExtPaint().setStrokeJoin(stroke.join);
                getExtPaint().setStrokeCap(stroke.cap);
                getExtPaint().setPathEffect(stroke.pathEffect);
                return;
            }
            ErrorReporter2.reportUnexpected();
        }
    }

    public final void applyShadow(ShadowSpec newShadow) {
        if (newShadow != null && !ObjectEquality.areEqual(this.shadow, newShadow)) {
            this.shadow = newShadow;
            if (newShadow.equals(ShadowSpec.NONE)) {
                clearShadowLayer();
                return;
            }
            ShadowSpec shadow = this.shadow;
            // A blur of 0 is replaced by Float.MIN_VALUE because setShadowLayer removes the shadow
            // when the radius is 0; the x offset comes from the high 32 bits of offset and the y
            // offset from the low 32 bits.
            setShadowLayer(shadow.blurRadius == 0.0f ? Float.MIN_VALUE : shadow.blurRadius, Float.intBitsToFloat((int) (shadow.offset >> 32)), Float.intBitsToFloat((int) (shadow.offset & 4294967295L)), ComposableRunner.toArgb(shadow.color));
        }
    }

    public final void applyTextDecoration(TextDecorationMask decoration) {
        if (decoration != null && !ObjectEquality.areEqual(this.textDecoration, decoration)) {
            this.textDecoration = decoration;
            int i = decoration.mask;
            // A bit is set when OR-ing it in leaves the mask unchanged; e.g. mask 3 turns on both
            // underline and strike-through, while mask 2 turns on strike-through only.
            setUnderlineText((i | 1) == i);
            int i2 = this.textDecoration.mask;
            setStrikeThruText((i2 | 2) == i2);
        }
    }
}
