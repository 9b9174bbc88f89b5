// Shrunk name of Compose's vector PathBuilder as ButtonLambda traces its icon, handing on to the served PathBuilder.
package unnamed;

import java.util.List;

public final class co {
    public final androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
    /** The served builder's node list (the same list, growing as commands are added). */
    public final List a = this.path.getNodes();

    /** close(). */
    public final void f() {
        this.path.close();
    }

    /** curveTo(x1, y1, x2, y2, x3, y3). */
    public final void g(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.path.curveTo(x1, y1, x2, y2, x3, y3);
    }

    /** curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3). */
    public final void h(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        this.path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /** horizontalLineToRelative(dx). */
    public final void j(float dx) {
        this.path.horizontalLineToRelative(dx);
    }

    /** lineToRelative(dx, dy). */
    public final void l(float dx, float dy) {
        this.path.lineToRelative(dx, dy);
    }

    /** moveTo(x, y). */
    public final void m(float x, float y) {
        this.path.moveTo(x, y);
    }

    /** reflectiveCurveTo(x1, y1, x2, y2). */
    public final void n(float x1, float y1, float x2, float y2) {
        this.path.reflectiveCurveTo(x1, y1, x2, y2);
    }

    /** reflectiveCurveToRelative(dx1, dy1, dx2, dy2). */
    public final void o(float dx1, float dy1, float dx2, float dy2) {
        this.path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    /** verticalLineTo(y). */
    public final void p(float y) {
        this.path.verticalLineTo(y);
    }

    /** verticalLineToRelative(dy). */
    public final void q(float dy) {
        this.path.verticalLineToRelative(dy);
    }
}
