/*
 * Mutable set of layer drawing properties with change tracking. Each setter stores a new value
 * only when it differs from the current one, then ORs a bit of its own into mChangedProperties,
 * leaving a record of which properties moved. reset() returns every property to its default and
 * clears that bit set. Density queries are forwarded to the density field.
 */
package unnamed;

import androidx.compose.ui.graphics.RenderEffect;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class GraphicsLayer implements Density {

    public MediaUtils internalOutline;
    public float alpha = 1f;
    public BlendModeColorFilter colorFilter;
    // Bit set of the properties changed since the last reset.
    public int mChangedProperties;
    public int compositingStrategy = 3;
    public boolean clip;
    /**
     * Starts from DensityKt.defaultDensity(). getDensity and getFontScale read whichever Density
     * this field holds at call time.
     */
    public Density density = DensityKt.defaultDensity();
    public int drawingState = 0;
    /**
     * reset() writes this same value back.
     */
    public long mSize = 9205357640488583168L;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public RenderEffect renderEffect;
    public float mRotationX;
    public float mRotationY;
    public float mRotationZ;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float cameraDistance = 8.0f;
    public BlendMode blendMode = BlendMode.DEFAULT;
    public Shape shape = BackgroundModifier.DEFAULT_SHAPE;
    public float shadowElevation;
    public long spotShadowColor = GraphicsLayerDefaults.DEFAULT_SHADOW_COLOR;
    public long ambientShadowColor = GraphicsLayerDefaults.DEFAULT_SHADOW_COLOR;
    public float translationX;
    public float translationY;
    public long transformOrigin = TransformOrigin.Center;

    /**
     * Properties that have setters are restored through them. Rotations, camera distance, color
     * filter, compositing strategy, drawing state and blend mode are compared and set inline with
     * their own bits: 256, 512, 1024, 2048, 262144, 524288, 32768 and 1048576.
     */
    public void reset() {
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
        setTranslationX(0f);
        setTranslationY(0f);
        setShadowElevation(0f);
        long defaultShadowColor = GraphicsLayerDefaults.DEFAULT_SHADOW_COLOR;
        setAmbientShadowColor(defaultShadowColor);
        setSpotShadowColor(defaultShadowColor);
        if (mRotationX != 0f) {
            mChangedProperties |= 256;
            mRotationX = 0f;
        }
        if (mRotationY != 0f) {
            mChangedProperties |= 512;
            mRotationY = 0f;
        }
        if (mRotationZ != 0f) {
            mChangedProperties |= 1024;
            mRotationZ = 0f;
        }
        if (cameraDistance != 8f) {
            mChangedProperties |= 2048;
            cameraDistance = 8f;
        }
        setTransformOrigin(TransformOrigin.Center);
        setShape(BackgroundModifier.DEFAULT_SHAPE);
        setClip(false);
        setRenderEffect(null);
        if (!ObjectEquality.areEqual(colorFilter, null)) {
            mChangedProperties |= 262144;
            colorFilter = null;
        }
        if (compositingStrategy != 3) {
            mChangedProperties |= 524288;
            compositingStrategy = 3;
        }
        if (drawingState != 0) {
            mChangedProperties |= 32768;
            drawingState = 0;
        }

        BlendMode defaultBlendMode = BlendMode.DEFAULT;
        if (!ObjectEquality.areEqual(blendMode, defaultBlendMode)) {
            mChangedProperties |= 1048576;
            blendMode = defaultBlendMode;
        }

        // mSize and internalOutline are cleared without setting any bit.
        mSize = 9205357640488583168L;
        internalOutline = null;
        // Zeroing last discards every bit the steps above set, so after reset() the set reports no
        // changes even though values moved.
        mChangedProperties = 0;
    }

    @Override
    public float getDensity() {
        return density.getDensity();
    }

    /**
     * The setter bits are scaleX 1, scaleY 2, alpha 4, translationX 8, translationY 16,
     * shadowElevation 32, ambient shadow 64, spot shadow 128, transformOrigin 4096, shape 8192,
     * clip 16384 and renderEffect 131072. No two properties share a bit.
     */
    public void setAlpha(float alpha) {
        // Floats are compared with ==, so 0f and -0f count as equal and are not marked, while NaN
        // never equals itself and sets bit 4 again on every call.
        if (this.alpha == alpha) {
            return;
        }
        mChangedProperties |= 4;
        this.alpha = alpha;
    }

    public void setAmbientShadowColor(long ambientShadowColor) {
        // Packed colors are compared through PackedLongs.areEqual rather than with raw ==.
        if (!PackedLongs.areEqual(this.ambientShadowColor, ambientShadowColor)) {
            mChangedProperties |= 64;
            this.ambientShadowColor = ambientShadowColor;
        }
    }

    public void setClip(boolean clip) {
        if (this.clip != clip) {
            mChangedProperties |= 16384;
            this.clip = clip;
        }
    }

    public void setRenderEffect(RenderEffect renderEffect) {
        if (!ObjectEquality.areEqual(this.renderEffect, renderEffect)) {
            mChangedProperties |= 131072;
            this.renderEffect = renderEffect;
        }
    }

    public void setScaleX(float scaleX) {
        if (this.scaleX == scaleX) {
            return;
        }
        mChangedProperties |= 1;
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        if (this.scaleY == scaleY) {
            return;
        }
        mChangedProperties |= 2;
        this.scaleY = scaleY;
    }

    public void setShadowElevation(float shadowElevation) {
        if (this.shadowElevation == shadowElevation) {
            return;
        }
        mChangedProperties |= 32;
        this.shadowElevation = shadowElevation;
    }

    public void setShape(Shape shape) {
        if (!ObjectEquality.areEqual(this.shape, shape)) {
            mChangedProperties |= 8192;
            this.shape = shape;
        }
    }

    public void setSpotShadowColor(long spotShadowColor) {
        if (!PackedLongs.areEqual(this.spotShadowColor, spotShadowColor)) {
            mChangedProperties |= 128;
            this.spotShadowColor = spotShadowColor;
        }
    }

    @Override
    public float getFontScale() {
        return density.getFontScale();
    }

    public void setTransformOrigin(long transformOrigin) {
        if (!TransformOrigin.packedEquals(this.transformOrigin, transformOrigin)) {
            mChangedProperties |= 4096;
            this.transformOrigin = transformOrigin;
        }
    }

    public void setTranslationX(float translationX) {
        if (this.translationX == translationX) {
            return;
        }
        mChangedProperties |= 8;
        this.translationX = translationX;
    }

    public void setTranslationY(float translationY) {
        if (this.translationY == translationY) {
            return;
        }
        mChangedProperties |= 16;
        this.translationY = translationY;
    }

}
