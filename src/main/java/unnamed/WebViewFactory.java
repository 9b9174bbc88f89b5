/*
 * Factory and update callbacks for an embedded web view that shows one URL from a list, chosen by
 * an int state. Kind 0 receives a Context and returns the view to embed. Any other kind later
 * receives that view and reloads the currently selected URL into it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.runtime.MutableIntState;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewFactory implements Function1 {
    public final byte kind;
    public final List urls;
    public final MutableIntState index;

    public WebViewFactory(List list, MutableIntState parcelableMutableIntState, byte b) {
        this.kind = b;
        this.urls = list;
        this.index = parcelableMutableIntState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte i = this.kind;
        MutableIntState parcelableMutableIntState = this.index;
        List list = this.urls;
        switch (i) {
            case 0: {
                Context context = (Context) obj;
                Object failure;
                try {
                    WebView webView = new WebView(context);
                    failure = webView;
                    // Full parent width and content height, that is MATCH_PARENT by WRAP_CONTENT.
                    webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    // A plain WebViewClient makes this view load navigated links itself instead of
                    // handing them to another app.
                    webView.setWebViewClient(new WebViewClient());
                    // An index out of range, or any other failure while building the view, is
                    // caught and replaced by the fallback below.
                    webView.loadUrl((String) list.get(parcelableMutableIntState.getIntValue()));
                } catch (Throwable th) {
                    failure = ResultKt.createFailure(th);
                }
                Throwable error = Results.exceptionOrNull(failure);
                if (error != null) {
                    // The fallback is a FrameLayout holding a TextView with the error message, so
                    // the caller always receives a ViewGroup.
                    FrameLayout frameLayout = new FrameLayout(context);
                    failure = frameLayout;
                    TextView textView = new TextView(context);
                    textView.setText("Failed to load view: " + error.getMessage());
                    frameLayout.addView(textView);
                }
                return (ViewGroup) failure;
            }
            default: {
                ViewGroup group = (ViewGroup) obj;
                // Only a WebView is reloaded, and the fallback layout is left unchanged.
                if (group instanceof WebView) {
                    ((WebView) group).loadUrl((String) list.get(parcelableMutableIntState.getIntValue()));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
