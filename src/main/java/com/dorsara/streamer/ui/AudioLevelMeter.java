/*
 * Shows one segmented vertical bar per audio channel, filled according to a per-channel animated
 * level on a -80 to 0 scale. Each channel owns a ValueAnimator whose updates this view receives.
 * Only updates from the last channel's animator trigger a refresh, which turns all animated values
 * into fractions from 0 to 1 and invalidates. onDraw snaps each fraction to whole segments and
 * strokes a dashed path whose gradient colours the zones. onMeasure records the layout sizes and
 * marks the paint for rebuilding. setChannels swaps in a new set of animators and level arrays.
 */
package com.dorsara.streamer.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.dorsara.streamer.R;

public class AudioLevelMeter extends View implements ValueAnimator.AnimatorUpdateListener {
    public boolean animating;
    public int channelCount;
    /**
     * Number of dashed segments along the long side; 30 unless the styled attribute sets it.
     */
    public final int segmentCount;
    /**
     * Despite the names, the gradient below makes greenCount the size of the top red band and
     * yellowCount the size of the band beneath it.
     */
    public int greenCount;
    public int yellowCount;
    public int shortSide;
    public int longSide;

    public ValueAnimator[] animators;
    public double[] levelSamples;
    public float[] levels;
    public float[] normalizedLevels;

    public final Paint barPaint;
    public final Path barPath;
    /**
     * Set by onMeasure so onDraw rebuilds stroke width, dashes and gradient for the new size
     * before the next frame.
     */
    public boolean needsRebuild = true;
    public boolean monochrome;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public int pendingCount = 0;
    public float levelOffset = 0;

    public AudioLevelMeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AudioLevelMeter);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPath = new Path();
        barPaint.setColor(Color.RED);
        barPaint.setARGB(255, 0, 255, 0);
        barPaint.setStyle(Paint.Style.STROKE);

        // Attribute index 0 is the channel count; values of 0 or less fall back to 1.
        int channels = a.getInt(0, 1);
        channelCount = channels > 0 ? channels : 1;

        segmentCount = a.getInt(1, 30);
        greenCount = a.getInt(2, 0);
        yellowCount = a.getInt(3, 0);
        // Out-of-range band sizes are replaced with defaults. With 30 segments, greenCount becomes
        // 39/10 = 3 and yellowCount becomes 32/3 - 3 = 7.
        if (greenCount <= 0 || greenCount >= segmentCount) {
            greenCount = (segmentCount + 9) / 10;
        }

        if (yellowCount <= 0 || yellowCount >= segmentCount) {
            yellowCount = (segmentCount + 2) / 3 - greenCount;
        }

        resetAnimators();

        a.recycle();
    }

    public static final int ZERO = 0;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing always treats the larger measured side as the bar length and the smaller as the
        // space shared by channels.
        final float longSideScaled = Math.max(shortSide, longSide);
        final float height = Math.min(shortSide, longSide);
        // Each channel gets an equal slice of the short side; the stroke is 90% of it, leaving a
        // gap between bars.
        final float barWidth = height / channelCount;
        final float segmentHeight = longSideScaled / segmentCount;

        if (needsRebuild) {
            barPaint.setStrokeWidth(barWidth * 0.9f);
            // Each segment is two thirds dash and one third gap. The phase equals one full period,
            // so the pattern starts at the path's origin at the bar's base.
            final float[] dash = {segmentHeight * 2f / 3, segmentHeight * 1f / 3};
            barPaint.setPathEffect(new DashPathEffect(dash, segmentHeight));
            // Gradient stops as fractions of the bar. With 30 segments, 3 and 7: red = 20/30 ≈
            // 0.667 and yellow = 27/30 = 0.9.
            final float red = (segmentCount - greenCount - yellowCount - 0f) / segmentCount;
            final float yellow = (segmentCount - greenCount - 0f) / segmentCount;
            final float delta = 0.01f;
            final float[] pos;
            final int[] colors;
            if (monochrome) {
                pos = new float[]{0f, yellow};
                colors = new int[]{0xFF808080, 0xFF808080};
            } else {
                // Stops 0.01 apart make hard colour edges: green up to about 0.657, yellow from
                // 0.667, red from 0.9. CLAMP keeps red to the end.
                pos = new float[]{0f, red - delta, red, yellow - delta, yellow};
                colors = new int[]{0xFF00FF00, 0xFF00FF00, 0xFFFFFF00, 0xFFFFFF00, 0xFFFF0000};
            }
            final LinearGradient gradient;
            if (shortSide > longSide) {
                gradient = new LinearGradient(0, 0, shortSide, 0, colors, pos, Shader.TileMode.CLAMP);
            } else {
                // The vertical gradient runs from the bottom (y = longSide) to the top, so
                // fraction 0 is at the bar's base.
                gradient = new LinearGradient(0, longSide, 0, 0, colors, pos, Shader.TileMode.CLAMP);
            }
            barPaint.setShader(gradient);
            needsRebuild = false;
        }

        for (int i = 0; i < channelCount; i++) {
            // Levels are snapped to whole segments. For example, 0.5 with 30 segments of 10 px
            // gives 15 × 10 = 150 px.
            final float level = Math.round(normalizedLevels[i] * segmentCount) * segmentHeight;
            barPath.reset();
            if (shortSide > longSide) {
                // Each bar sits in the centre of its channel slice, at barWidth × (i + 0.5).
                final float cy = barWidth * (i + 0.5f);
                barPath.moveTo(0, cy);
                barPath.lineTo(level, cy);
            } else {
                final float cX = barWidth * (i + 0.5f);
                final float y2 = longSideScaled - level;
                barPath.moveTo(cX, longSideScaled);
                barPath.lineTo(cX, y2);
            }
            canvas.drawPath(barPath, barPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final ViewGroup.LayoutParams params = getLayoutParams();
        // Sizes come from the layout params rather than the measure specs, so they are only
        // meaningful when the layout gives explicit pixel dimensions.
        final int minSide = Math.min(params.width, params.height);
        final int maxSide = Math.max(params.width, params.height);
        shortSide = minSide;
        longSide = maxSide;
        // The view always reports itself as short side wide and long side tall.
        needsRebuild = true;
        setMeasuredDimension(shortSide, longSide);
    }

    public static final double FULL_SCALE = Math.pow(2, 15);

    /**
     * Replaces all per-channel state. Listeners are removed from the old animators first, so those
     * animators stop calling onAnimationUpdate.
     */
    public void setChannels(int channels) {
        channelCount = channels;
        if (animators != null) {
            for (final ValueAnimator a : animators) {
                a.removeAllListeners();
            }
        }
        resetAnimators();
    }

    public final void resetAnimators() {
        animators = new ValueAnimator[channelCount];
        for (int i = 0; i < channelCount; i++) {
            // Each channel starts at -80, the bottom of the scale, with a 100 ms linear animation
            // that reports to this view.
            final ValueAnimator a = ValueAnimator.ofFloat(-80, -80);
            a.setDuration(100);
            a.addUpdateListener(this);
            a.setInterpolator(new LinearInterpolator());
            animators[i] = a;
        }
        // New zero-filled arrays are allocated, so the previous levels are discarded when the
        // channel count changes.
        levels = new float[channelCount];
        levelSamples = new double[channelCount];
        normalizedLevels = new float[channelCount];
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Updates are ignored unless animating is set, the animators match channelCount, and the
        // update comes from the last channel's animator. That gives one refresh per frame for all
        // channels.
        if (!animating || animators == null || animators.length != channelCount || animation != animators[channelCount - 1]) {
            return;
        }
        for (int i = 0; i < channelCount; i++) {
            final float level = (float) animators[i].getAnimatedValue();
            // Maps -80..0 dB onto 0..1. For example, -40 gives (−40 + 80) / 80 = 0.5.
            normalizedLevels[i] = (level - -80) / 80;
            invalidate();
        }
    }
}
