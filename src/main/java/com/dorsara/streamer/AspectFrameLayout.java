/*
 * FrameLayout that, unless resizeMode is FILL, rewrites the measure specs so the content area
 * (size minus padding) matches aspectRatio. FrameLayout then measures with exact specs. A
 * non-positive ratio leaves the specs unchanged. The setters request a new layout only when the
 * value actually changes.
 */
package com.dorsara.streamer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ResizeMode;

public class AspectFrameLayout extends FrameLayout {
    public ResizeMode resizeMode = ResizeMode.FIT_ASPECT;
    public double aspectRatio = -1;

    public AspectFrameLayout(Context context) {
        super(context);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (resizeMode == ResizeMode.FILL) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (aspectRatio > 0) {
            int specWidth = MeasureSpec.getSize(widthMeasureSpec);
            int specHeight = MeasureSpec.getSize(heightMeasureSpec);
            int paddingWidth = getPaddingLeft() + getPaddingRight();
            int paddingHeight = getPaddingTop() + getPaddingBottom();
            // Width over height of the space left after padding; a content height of zero makes
            // this Infinity or NaN.
            double viewRatio = ((double) (specWidth - paddingWidth)) / (specHeight - paddingHeight);
            double ratioRatio = aspectRatio / viewRatio;
            // Positive when the wanted ratio is wider than the space. Example: aspectRatio 16/9
            // (about 1.778) in a 1000x1000 area gives ratioDiff about 0.778, so the width stays
            // 1000 and the height becomes 562.
            double ratioDiff = ratioRatio - 1;

            if (resizeMode == ResizeMode.FILL_ASPECT) {
                // FILL_ASPECT flips the sign so the other side is kept and the view grows past the
                // space. In the same example the height stays 1000 and the width becomes 1777.
                ratioDiff = -ratioDiff;
            }

            // Within 1% of the target the original specs pass through unchanged.
            if (Math.abs(ratioDiff) < 0.01) {
                // fit
            } else {
                int newWidth;
                int newHeight;
                if (ratioDiff > 0) {
                    newWidth = specWidth - paddingWidth;
                    newHeight = (int)(newWidth / aspectRatio);
                } else {
                    newHeight = specHeight - paddingHeight;
                    newWidth = (int)(newHeight * aspectRatio);
                }
                // Padding is added back, and EXACTLY makes this view take precisely the computed
                // size.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth + paddingWidth, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight + paddingHeight, MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Calling either setter again with the same value does not trigger another layout pass.
     */
    public void setResizeMode(ResizeMode mode) {
        if (resizeMode != mode) {
            resizeMode = mode;
            requestLayout();
        }
    }

    public void setAspectRatio(double ratio) {
        if (ratio < 0) {
            aspectRatio = -1;
        }
        if (aspectRatio != ratio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }
}
