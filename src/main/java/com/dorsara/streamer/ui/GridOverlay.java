package com.dorsara.streamer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Overlay that draws rule-of-thirds lines and aspect ratio frames.
 */
public class GridOverlay extends View {

    public final Paint gridPaint;

    public boolean showThirds;
    public boolean showRatios;
    public Set<String> ratios = new HashSet<>();
    public int marginPercent = 5;

    public GridOverlay(Context context) {
        super(context);
        gridPaint = new Paint();
        // 2 dp plus half a pixel: 4.5 px at density 2.
        gridPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public GridOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint = new Paint();
        gridPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Draws a frame of ratio r centred in the view, with marginPercent of space on the constrained
     * side. r and cr are both long side over short side, so r applies along whichever axis is
     * longer. For 1920x1080, r 1.333 and margin 5: fy 54, fh 972, fw 1296, fx 312.
     */
    public final void drawRatioFrame(Canvas canvas, double r, double cr, int theColor, int opacity) {
        gridPaint.setColor(theColor);
        gridPaint.setAlpha(opacity);

        // Calculate frame rectangle based on aspect ratios
        // r = target aspect ratio
        // cr = view's aspect ratio (calculated in onDraw)

        final int h = getHeight();
        final int w = getWidth();

        int fx, fy, fw, fh; // Frame coordinates

        // A ratio within 0.01 of the view's is treated as not wider, so the matching frame gets
        // the short-side margins.
        if (r < cr || Math.abs(r - cr) < 0.01) {
            // Target is not wider than the view
            if (w > h) {
                // Horizontal orientation, margins top/bottom
                fy = (int) Math.round(marginPercent * h / 100.0);
                fh = h - 2 * fy;  // height minus both margins
                fw = (int) Math.round(fh * r);  // Scale proportionally
                fx = (w - fw) / 2;  // Center horizontally
            } else {
                // Vertical orientation, margins left/right
                fx = (int) Math.round(marginPercent * w / 100.0);
                fw = w - 2 * fx;  // width minus both margins
                // In portrait r is also long over short, so the frame height is its width times r.
                fh = (int) Math.round(fw * r);  // Scale proportionally
                fy = (h - fh) / 2;  // Center vertically
            }
        } else {
            // Target is wider than the view
            if (w > h) {
                // Horizontal orientation, margins left/right
                fx = (int) Math.round(marginPercent * w / 100.0);
                fw = w - 2 * fx;  // width minus both margins
                fh = (int) Math.round(fw / r);  // Scale proportionally (INVERTED)
                fy = (h - fh) / 2;  // Center vertically
            } else {
                // Vertical orientation, margins top/bottom
                fy = (int) Math.round(marginPercent * h / 100.0);
                fh = h - 2 * fy;  // height minus both margins
                fw = (int) Math.round(fh / r);  // Scale proportionally (INVERTED)
                fx = (w - fw) / 2;  // Center horizontally
            }
        }

        // Draw frame rectangle
        canvas.drawLine(fx, fy, fx + fw, fy, gridPaint);              // Top
        canvas.drawLine(fx, fy, fx, fy + fh, gridPaint);              // Left
        canvas.drawLine(fx + fw, fy, fx + fw, fy + fh, gridPaint);    // Right
        canvas.drawLine(fx, fy + fh, fx + fw, fy + fh, gridPaint);    // Bottom
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        // Draw Rule of Thirds (white lines)
        if (showThirds) {
            gridPaint.setColor(Color.WHITE);
            // Alpha 100 of 255 keeps the lines faint.
            gridPaint.setAlpha(100);

            final int w = getWidth();
            final int h = getHeight();

            // Integer division puts lines at whole-pixel thirds: 1000 px gives 333 and 666.
            final int thirdW = w / 3;
            final int thirdH = h / 3;

            for (int i = 1; i < 3; i++) {
                // Horizontal lines
                canvas.drawLine(0, thirdH * i, w, thirdH * i, gridPaint);

                // Vertical lines
                canvas.drawLine(thirdW * i, 0, thirdW * i, h, gridPaint);
            }
        }

        // Draw ratio frames
        if (showRatios && !ratios.isEmpty()) {

            final int h = getHeight();
            final int w = getWidth();

            double cr; // Calculate view's current aspect ratio (actual orientation)
            // cr is always long side over short side, so it is at least 1. It matches ratios
            // written the same way, such as 1.7778 for either orientation of a 16:9 view.
            if (w > h) {
                // Landscape: width/height
                cr = (double) w / (double) h;
            } else {
                // Portrait: height/width
                cr = (double) h / (double) w;
            }

            // Check if any target ratio matches view's current ratio
            boolean hasMatch = false;

            for (final String ratioStr : ratios) {
                try {
                    // Ratios must be decimal strings such as "2.35". Anything that does not parse,
                    // such as "16:9", is skipped silently.
                    double r = Double.parseDouble(ratioStr); // Parse target ratio
                    if (Math.abs(r - cr) < 0.01) {
                        hasMatch = true;
                    } else {
                        drawRatioFrame(canvas, r, cr, Color.YELLOW, 100); // Draw yellow frames for other ratios
                    }
                } catch (NumberFormatException e) {
                    // Invalid ratio format, skip it
                }
            }
            // The matching frame is drawn once, after the yellow ones and with alpha 150, so it
            // stays on top.
            if (hasMatch) {
                drawRatioFrame(canvas, cr, cr, Color.RED, 150); // Draw red frame for the view's own ratio
            }
        }
    }
}
