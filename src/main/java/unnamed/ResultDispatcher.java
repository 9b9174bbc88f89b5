// Holder of the API 31 edge-effect calls that the code makes under ResultDispatcher (the copy of androidx's
// EdgeEffectCompat.Api31Impl), handing on to android.widget.EdgeEffect.
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ResultDispatcher {
    private ResultDispatcher() {
    }

    /** A new edge effect with no attributes (API 31 and above). */
    public static EdgeEffect a(Context context) {
        return new EdgeEffect(context, null);
    }

    /** How far the effect is stretched (API 31 and above). */
    public static float h(EdgeEffect effect) {
        return effect.getDistance();
    }

    /** Shows the translated texts a view translation brought (Compose content capture), handing on to the served manager. */
    public static void dispatch(Session session, android.util.LongSparseArray responses) {
        session.manager.onVirtualViewTranslationResponses$ui_release(session.manager, responses);
    }
}
