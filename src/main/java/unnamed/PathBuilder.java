// Merged builder of the shrunk build: kind 2 is Compose's vector path builder (handing on to the served androidx.compose.ui.graphics.vector.PathBuilder), kind 0 the list of date-time format structures that a format builder appends to.
package unnamed;

import java.util.ArrayList;

public final class PathBuilder {
    public final byte kind;
    /** Kind 2: the served vector path builder that the path commands go to. */
    public final androidx.compose.ui.graphics.vector.PathBuilder path;
    /** Kind 0: the format structures in the order they were appended. */
    public final ArrayList elements;
    /** Kind 2: the served builder's node list (the same list instance, growing as commands are added). */
    public final java.util.List nodes;

    public PathBuilder(byte kind) {
        this.kind = kind;
        this.path = kind == 2 ? new androidx.compose.ui.graphics.vector.PathBuilder() : null;
        this.elements = kind == 2 ? null : new ArrayList();
        this.nodes = kind == 2 ? this.path.getNodes() : null;
    }

    public final PathBuilder moveTo(float x, float y) {
        this.path.moveTo(x, y);
        return this;
    }

    /** Adds a format structure at the end (kind 0). */
    public final void append(FormatStructure structure) {
        this.elements.add(structure);
    }

    /** Adds a format structure at the end (kind 0), as NodeHolder calls it: append. */
    public final void add(FormatStructure structure) {
        append(structure);
    }

    public final PathBuilder lineTo(float x, float y) {
        this.path.lineTo(x, y);
        return this;
    }

    public final PathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.path.curveTo(x1, y1, x2, y2, x3, y3);
        return this;
    }

    public final PathBuilder verticalLineTo(float y) {
        this.path.verticalLineTo(y);
        return this;
    }

    public final PathBuilder horizontalLineToRelative(float dx) {
        this.path.horizontalLineToRelative(dx);
        return this;
    }

    public final PathBuilder close() {
        this.path.close();
        return this;
    }

    public final PathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        this.path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
        return this;
    }

    public final PathBuilder verticalLineToRelative(float dy) {
        this.path.verticalLineToRelative(dy);
        return this;
    }

    public final PathBuilder lineToRelative(float dx, float dy) {
        this.path.lineToRelative(dx, dy);
        return this;
    }

    public final PathBuilder horizontalLineTo(float x) {
        this.path.horizontalLineTo(x);
        return this;
    }

    public final PathBuilder reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        this.path.reflectiveCurveTo(x1, y1, x2, y2);
        return this;
    }

    public final PathBuilder reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        this.path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
        return this;
    }
}
