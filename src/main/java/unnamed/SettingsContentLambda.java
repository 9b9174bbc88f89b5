/*
 * Two composable bodies over a captured settings activity, chosen by the kind byte. Kind 0 draws a
 * button whose action is a SettingsFinisher remembered against the activity. Any other kind sets
 * up navigation at the root settings route: it remembers a route holder, builds a RouteResult
 * through AnimationUtils3.remember, and shows a composable given the activity and that result.
 * Both branches call skipToGroupEnd when shouldExecute declines.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.dorsara.streamer.SettingsActivity;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsContentLambda implements Function2 {
    public final byte kind;
    public final SettingsActivity activity;

    public SettingsContentLambda(SettingsActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object target, Object flags) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object emptyMarker = ComposerConstants.EMPTY;
        SettingsActivity activity = this.activity;
        boolean flag = false;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) target;
                    int intValue = (Integer) flags;
                    // Bit 0 of flags goes to shouldExecute, and the body also runs whenever the
                    // low two bits are not exactly 2.
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : flag, intValue & 1)) {
                        boolean changed = composer.changed(activity);
                        Object value = composer.rememberedValue();
                        // A new SettingsFinisher is made only when the activity changed or the
                        // slot is still empty, so recompositions with the same activity reuse the
                        // stored action.
                        if (changed || value == emptyMarker) {
                            value = new SettingsFinisher(activity, (byte) 1);
                            composer.updateRememberedValue(value);
                        }
                        ButtonRenderer.render((Action) value, null, false, null, null, null, IconResources.DEFAULT, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) target;
                    int intValue = (Integer) flags;
                    int none = SettingsActivity.$stable;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        NavRouteKey[] routes = {SettingsRootRoute.INSTANCE};
                        Object[] emptyArgs = new Object[0];
                        // RouteState, both route lambdas and the request are rebuilt each time
                        // this body runs; only the holder and the result go through remember.
                        RouteState routeState = new RouteState(new RouteStateDefault(), (byte) 1);
                        boolean changed = composer.changed(routes);
                        Object value = composer.rememberedValue();
                        if (changed || value == emptyMarker) {
                            value = new StateHolder(routes, (byte) 14);
                            composer.updateRememberedValue(value);
                        }
                        Action action = (Action) value;
                        Identity identity = Identity.INSTANCE;
                        ComposeLambda2 lambda2 = new ComposeLambda2(routeState, identity, (byte) 15);
                        RouteLambda routeLambda = new RouteLambda(routeState, identity, (byte) 17);
                        DownloadRequest request = new DownloadRequest(lambda2, routeLambda, (byte) 18);
                        RouteResult result = (RouteResult) AnimationUtils3.remember(Arrays.copyOf(emptyArgs, 0), request, action, composer, 384);
                        // The content lambda receives the activity and the RouteResult through
                        // ComposeLambda2 of kind 16.
                        ByteKeyedAction.show(false, false, ComposableLambdaFactory.composableLambda(1436055366, new ComposeLambda2(activity, result, (byte) 16), composer), composer, 384);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
