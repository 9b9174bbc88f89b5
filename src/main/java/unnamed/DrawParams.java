/*
 * Mutable bundle of density, layout direction, canvas and packed size, with value equality over
 * all four and a readable toString. Size comparison and formatting go through j94.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.Canvas;
import kotlin.jvm.internal.Intrinsics;

public final class DrawParams {
    public Density density;
    public LayoutDirection layoutDirection;
    public Canvas canvas;
    public long size;



    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrawParams)) return false;
        DrawParams that = (DrawParams) other;
        // density and canvas compare with null-safe Intrinsics.areEqual, and layoutDirection by
        // reference, which suffices for an enum.
        if (!Intrinsics.areEqual(this.density, that.density)) return false;
        if (this.layoutDirection != that.layoutDirection) return false;
        if (!Intrinsics.areEqual(this.canvas, that.canvas)) return false;
        if (!j94.a(this.size, that.size)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain in field order: ((density·31 + direction)·31 + canvas)·31 +
        // Long.hashCode(size). Unlike equals, it calls hashCode on density, layoutDirection and
        // canvas directly, so all three must be non-null.
        int hashCode = this.density.hashCode();
        int i = (this.layoutDirection.hashCode() + (hashCode * 31)) * 31;
        int hashCode2 = this.canvas.hashCode();
        return Long.hashCode(this.size) + ((hashCode2 + i) * 31);
    }

    @Override
    public final String toString() {
        Density density = this.density;
        LayoutDirection layoutDirection = this.layoutDirection;
        Canvas canvas = this.canvas;
        long j = this.size;
        StringBuilder sb = new StringBuilder();
        sb.append("DrawParams(density=");
        sb.append(density);
        sb.append(", layoutDirection=");
        sb.append(layoutDirection);
        sb.append(", canvas=");
        sb.append(canvas);
        sb.append(", size=");
        // size is printed through j94.d rather than as the raw long.
        sb.append(j94.d(j));
        sb.append(")");
        return sb.toString();
    }
}
