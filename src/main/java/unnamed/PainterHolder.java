// Shows a Drawable in the UI (ComposeLambda2 kind 19 re-runs draw with the same drawable): an android ImageView in an
// AndroidView whose drawable is updated on each recomposition, on the served AndroidView (IconResources.androidView).
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PainterHolder {
    /** The modifier of the image view; null is the plain Modifier. */
    public final androidx.compose.ui.Modifier modifier;

    public PainterHolder(androidx.compose.ui.Modifier modifier) {
        this.modifier = modifier;
    }

    /**
     * The drawable in an ImageView: the view is made once and given the drawable on each update (inferred from the
     * name the caller gives it, updateImageViewPainter; no body of it is in the tree).
     */
    public void draw(Drawable drawable, Composer composer, int changed) {
        Function1<Context, ImageView> factory = ImageView::new;
        Function1<ImageView, Unit> update = view -> {
            view.setImageDrawable(drawable);
            return Unit.INSTANCE;
        };
        IconResources.androidView(factory, modifier, update, composer, 0);
    }
}
