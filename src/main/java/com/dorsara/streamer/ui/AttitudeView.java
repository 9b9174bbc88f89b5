/*
 * Draws an aircraft-style pitch ladder whose horizontal rungs scroll with the pitch in degrees.
 * The whole canvas is rotated by roll around the view's centre. A fixed horizon line is drawn at
 * the middle; it is green when roll is within 2 degrees of level and yellow otherwise. Callers set
 * the public degrees and roll fields and then invalidate. onDraw maps a window of plus or minus
 * pitchRange degrees onto the padded height. onMeasure gives a 50 by 30 dp default size, and
 * instance state keeps only degrees across recreation.
 */
package com.dorsara.streamer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import unnamed.Painter;

public class AttitudeView extends View {
    /**
     * Pitch in the middle of the window; survives recreation through the saved Bundle.
     */
    public float degrees;
    /**
     * Rotation in degrees applied around the view centre. It is not saved in instance state, so it
     * is 0 after restore until set again.
     */
    public float roll;

    public final float textSize;
    public final int backgroundColor;
    public final int lineColor;
    public final int textColor;
    /**
     * Half the visible pitch span. With 20, the view shows 40 degrees of ladder over its padded
     * height.
     */
    public final float pitchRange;
    public final Paint labelPaint;
    public final Paint titlePaint;
    public final Paint boldLabelPaint;
    public final Paint fillPaint;
    public final Paint thickLinePaint;
    public final Paint mediumLinePaint;
    public final Paint thinLinePaint;
    public final Paint horizonPaint;

    public AttitudeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Pixels per sp: applyDimension of 1 sp on API 34 and up, scaledDensity below it. Both
        // include the user's font scale.
        final float actualSize;
        if (Build.VERSION.SDK_INT >= 34) {
            actualSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, metrics);
        } else {
            actualSize = metrics.scaledDensity;
        }

        backgroundColor = Color.BLACK;
        lineColor = Color.WHITE;
        textColor = Color.WHITE;
        // Labels are 15 sp, for example 45 px when one sp is 3 px.
        textSize = 15 * actualSize;
        degrees = 0;
        roll = 0;
        pitchRange = 20;

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setColor(Color.BLACK);
        titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        boldLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boldLabelPaint.setTextAlign(Paint.Align.CENTER);
        boldLabelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        thickLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thickLinePaint.setStrokeWidth(8);

        mediumLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mediumLinePaint.setStrokeWidth(6);

        thinLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thinLinePaint.setStrokeWidth(3);

        horizonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        horizonPaint.setColor(Color.YELLOW);
        horizonPaint.setStyle(Paint.Style.STROKE);
        horizonPaint.setStrokeWidth(5);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public static final int ZERO = 0;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Colours and text size are re-applied on each draw, so changes to these paints made
        // elsewhere do not persist past a frame.
        labelPaint.setColor(textColor);
        labelPaint.setTextSize(textSize);

        boldLabelPaint.setColor(textColor);
        boldLabelPaint.setTextSize(textSize);

        thickLinePaint.setColor(lineColor);
        mediumLinePaint.setColor(lineColor);
        thinLinePaint.setColor(lineColor);
        fillPaint.setColor(backgroundColor);

        canvas.drawColor(Color.TRANSPARENT);

        final int height = getMeasuredHeight();
        final int width = getMeasuredWidth();

        float PITCH_LABEL_OFFSET = 10f;
        final int PITCH_AXIS_LENGTH = 17;
        final int PITCH_SCALE_MAJ = 10;

        final int topPadding = getPaddingTop();
        final int bottomPadding = getPaddingBottom();
        // The padded width is cut into 17 units. For example, 340 px with no padding gives xWidth
        // 20; thin rungs then span 80 px, major rungs 96 px, and labels sit 80 px left of centre.
        final int xWidth = (width - getPaddingLeft() - getPaddingRight()) / PITCH_AXIS_LENGTH;
        final int drawHeight = height - topPadding - bottomPadding;

        // Example: drawHeight 400 and pitchRange 20 give 10 px per degree. With degrees 3, rungs
        // run from -17 to 23; rung -10 lands at topPadding + 70 with the label "10", since labels
        // show -i.
        double precision = 2 * pitchRange;
        final float pitchPx = drawHeight / (float) precision;
        final int startPitch = Math.round(degrees - pitchRange);
        final int endPitch = Math.round(degrees + pitchRange);

        canvas.save();

        // Rotation happens before any drawing so the ladder and the horizon tilt together. The
        // matching restore() undoes it for later drawing.
        canvas.rotate(roll, getWidth() / 2, getHeight() / 2);

        // Rungs outside -90 to 90 are skipped, and so is startPitch itself, so nothing is drawn on
        // the top edge.
        for (int i = startPitch; i <= endPitch; i++) {
            // only pitches within -90..90 are drawn
            if ((i >= -90) && (i <= 90)) {
                // not the first line, so add a line
                if (i != startPitch) {
                    // Java's % keeps the sign of the dividend, so negative multiples such as -15
                    // also give 0 and get rungs.
                    if ((i % 5) == 0) {
                        // Add the pitch offset
                        float y = topPadding + ((i - startPitch) * pitchPx);
                        // Every 5 degrees a thin rung 4 xWidth wide is drawn, centred on the view.
                        canvas.drawLine(width / 2 - 2 * xWidth, y,
                            width / 2 + 2 * xWidth, y, thinLinePaint);
                    }

                    // Every 10 degrees a wider medium rung is drawn over the thin one, plus a
                    // numeric label to its left.
                    if ((i % PITCH_SCALE_MAJ) == 0) {
                        // draw pitch
                        float y = topPadding + ((i - startPitch) * pitchPx);
                        float xPitchAxis = width / 2 - (2.4f * xWidth);
                        float xPitchAxisEnd = width / 2 + (2.4f * xWidth);
                        canvas.drawLine(xPitchAxis, y, xPitchAxisEnd, y,
                            mediumLinePaint);

                        // draw pitch label
                        canvas.drawText(-i + "", width / 2 - 4 * xWidth, y + PITCH_LABEL_OFFSET, labelPaint);
                    }
                }
            }
        }

        // Horizon line: green while the roll is nearly level, yellow otherwise
        final int margin;
        // Roll under 2 degrees either way is shown as level.
        if (Math.abs(roll) < 2) {
            horizonPaint.setColor(Color.GREEN);
        } else {
            horizonPaint.setColor(Color.YELLOW);
        }
        // The horizon spans the middle five sevenths of the width at half height, inside the
        // rotation.
        margin = getWidth() / 7;
        canvas.drawLine(margin, getHeight() / 2, getWidth() - margin, getHeight() / 2, horizonPaint);

        // Pairs with save(), so the roll rotation does not leak into anything drawn after this
        // view.
        canvas.restore();
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Default content width is 50 dp, for example 100 px at density 2.
        final int minWidth = (int) Math.floor(getResources().getDisplayMetrics().density * 50); // constant size
        final int viewWidth;
        // EXACTLY takes the given size. AT_MOST takes the default plus padding, capped by the
        // limit. Any other mode takes the default plus padding unbounded.
        if (measureWidthMode == MeasureSpec.EXACTLY) {
            viewWidth = measureWidth;
        } else if (measureWidthMode == MeasureSpec.AT_MOST) {
            viewWidth = Math.min(minWidth + getPaddingLeft() + getPaddingRight(), measureWidth);
        } else {
            viewWidth = minWidth + getPaddingLeft() + getPaddingRight();
        }

        final int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Default content height is 30 dp, handled per mode in the same way as the width.
        final int minHeight = (int) Math.floor(getResources().getDisplayMetrics().density * 30);
        final int viewHeight;
        if (measureHeightMode == MeasureSpec.EXACTLY) {
            viewHeight = measureHeight;
        } else if (measureHeightMode == MeasureSpec.AT_MOST) {
            viewHeight = Math.min(minHeight + getPaddingTop() + getPaddingBottom(), measureHeight);
        } else {
            viewHeight = minHeight + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle built by onSaveInstanceState is unpacked: degrees is restored, defaulting
        // to 0, and the parent's state stored under "instanceState" is handed on to super.
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            degrees = bundle.getFloat("degrees", 0);
            state = (Parcelable) Painter.getParcelableCompat(bundle, "instanceState", BaseSavedState.class);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Wraps the parent's state together with degrees so both come back in
        // onRestoreInstanceState.
        final Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putFloat("degrees", degrees);
        return bundle;
    }
}
