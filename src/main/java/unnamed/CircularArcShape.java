/*
 * Builds a quarter-circle path whose radius r is fraction times size: one 90° arc from 180° inside
 * a square of side 2r at the origin, then sets the current angle to 270° and the path end to the
 * arc's top point.
 */
package unnamed;

public final class CircularArcShape extends ClipSizeUtils {
    @Override
    public final void buildPath(PathBuilder path, float size, float fraction) {
        float radius = fraction * size;
        path.start(radius, 180.0F, 90.0F);
        float diameter = radius * 2.0F;
        ArcSegment arc = new ArcSegment(0.0F, 0.0F, diameter, diameter);
        arc.startAngle = 180.0F;
        arc.sweepAngle = 90.0F;
        path.segments.add(arc);
        ArcConnector connector = new ArcConnector(arc);
        path.angleTo(180.0F);
        path.connectors.add(connector);
        path.currentAngle = 270.0F;
        float centerX = (0.0F + diameter) * 0.5F;
        float halfSize = (diameter - 0.0F) / 2.0F;
        // Example: size 100 and fraction 0.2 give r 20 and a center at (20, 20), so the end is
        // about (20, 0), since cos 270° is near zero and sin 270° is -1.
        path.endX = (float) Math.cos(Math.toRadians(270.0)) * halfSize + centerX;
        path.endY = halfSize * (float) Math.sin(Math.toRadians(270.0)) + centerX;
    }
}
