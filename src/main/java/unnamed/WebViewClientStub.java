// The WebViewClient of an app WebView: pages open inside the view; for a web-page layer (kind 0) the layer's custom
// CSS is added to each loaded page.
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/** kind 0: state is the layer's DisplayResources. kind 1: state is the url the view was opened with. */
public final class WebViewClientStub extends WebViewClient {
    public final Object state;
    public final byte kind;

    public WebViewClientStub(Object state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links load in this view rather than in a browser.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (kind != 0) {
            return;
        }
        StreamRequest source = ((DisplayResources) state).source;
        String css = source != null ? source.customCss : null;
        if (css == null || css.isEmpty()) {
            return;
        }
        // The CSS goes in as a JSON string literal, so quotes and line breaks in it stay text.
        String script = "(function(){var s=document.createElement('style');s.textContent=" + JSONObject.quote(css)
                + ";(document.head||document.documentElement).appendChild(s);})();";
        view.evaluateJavascript(script, null);
    }
}
