// The update of UiAndUriUtils.PositionedBox's WebView (kind 6): the view shows the page at the captured url, loaded
// again only when the url differs from the one it shows (inferred from its one caller, which rebuilds it when the url
// changes, and from the WebView its factory, ActionHandler kind 4, makes).
package unnamed;

import android.webkit.WebView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewUpdateLambda implements Function1 {
    public final String url;
    public final byte kind;

    public ViewUpdateLambda(String url, byte kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        WebView webView = (WebView) view;
        if (!this.url.equals(webView.getUrl())) {
            webView.loadUrl(this.url);
        }
        return Unit.INSTANCE;
    }
}
