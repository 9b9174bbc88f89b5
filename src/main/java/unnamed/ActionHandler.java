/*
 * Implements one Function1 whose behaviour is chosen by the variant byte. Each branch casts the
 * captured object and the argument to the types it needs, and uses the flag as a switch. Variant 0
 * pushes the flag into both halves of a StatePair and returns a DualStateController for the effect
 * scope; 1 calls a callback with the inverted flag; 2 writes accessibility semantics for a
 * progress value; 3 sets a graphics layer's alpha and scale; any other value builds a configured
 * WebView. The two constructors differ only in parameter order.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ActionHandler implements Function1 {
    /**
     * Selects the branch in invoke; values other than 0 to 3 fall through to the WebView branch.
     */
    public final byte variant;
    public final Object captured;
    public final boolean flag;

    public ActionHandler(Object captured, boolean flag, byte variant) {
        this.variant = variant;
        this.captured = captured;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object captured = this.captured;
        switch (variant) {
            case 0:
                {
                    StatePair pair = (StatePair) captured;
                    DisposableEffectScope owner = (DisposableEffectScope) arg;
                    // Both halves receive the flag before the controller is created around the
                    // scope and the pair.
                    pair.first.applyState(flag);
                    pair.second.syncState(flag);
                    return new DualStateController(owner, pair);
                }
            case 1:
                {
                    Function1 callback = (Function1) captured;
                    ((Boolean) arg).booleanValue();
                    callback.invoke(!flag);
                    return unit;
                }
            case 2:
                {
                    ProgressSource source = (ProgressSource) captured;
                    SemanticsPropertyReceiver properties = (SemanticsPropertyReceiver) arg;
                    // A disabled node gets the disabled marker; an enabled one sets nothing for
                    // that key.
                    if (!flag) {
                        KProperty[] refs = Defaults.properties;
                        properties.set(ParameterName.disabled, unit);
                    }
                    // The progress is multiplied by 100, passed through roundToInt and divided by
                    // 100.0F, which keeps two decimals of the fraction. For example, 0.4567 gives
                    // 45.67, which rounds to 46 if rounding is to nearest, giving "0.46".
                    String valueText = String.valueOf(StateFlowCollector.roundToInt(source.progress.getFloatValue() * 100.0F) / 100.0F);
                    KProperty[] refs = Defaults.properties;
                    SemanticsPropertyKey valueKey = ParameterName.valueText;
                    KProperty ref = Defaults.properties[0];
                    valueKey.getClass();
                    properties.set(valueKey, valueText);
                    // The accessibility action has no label and wraps a ProgressCallback over the
                    // same source.
                    ProgressCallback callback = new ProgressCallback(source, (byte) 1);
                    properties.set(ParameterKeys.progressAction, new AccessibilityAction(null, callback));
                    return unit;
                }
            case 3:
                {
                    State state = (State) captured;
                    GraphicsLayer layer = (GraphicsLayer) arg;
                    layer.getClass();
                    // Enabled layers are opaque and disabled ones are drawn at 30 percent alpha;
                    // both scale axes read the same state value, so scaling is uniform.
                    layer.setAlpha(flag ? 1.0F : 0.3F);
                    layer.setScaleX(((Number) state.getValue()).floatValue());
                    layer.setScaleY(((Number) state.getValue()).floatValue());
                    return unit;
                }
            default:
                {
                    String url = (String) captured;
                    Context context = (Context) arg;
                    context.getClass();
                    WebView view = new WebView(context);
                    view.setWebViewClient(new WebViewClientStub(url, (byte) 1));
                    // -1 for both dimensions is MATCH_PARENT, so the WebView fills its parent.
                    view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    WebSettings settings = view.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setDomStorageEnabled(true);
                    // Media may start without a user gesture only when the flag is set.
                    if (flag) {
                        settings.setMediaPlaybackRequiresUserGesture(false);
                    }
                    view.setBackgroundColor(Box.toArgb(ColorPalette.backgroundColor));
                    // A TouchConsumer becomes the touch listener of every WebView built here.
                    view.setOnTouchListener(new TouchConsumer());
                    return view;
                }
        }
    }

    /**
     * Sets the same fields as the first constructor, with the flag placed before the captured
     * object.
     */
    public ActionHandler(boolean flag, Object captured, byte variant) {
        this.variant = variant;
        this.flag = flag;
        this.captured = captured;
    }
}
