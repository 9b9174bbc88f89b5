// Loads a web-page layer's page once the presentation that holds its WebView is shown on the virtual display.
package unnamed;

import android.content.DialogInterface;
import android.webkit.WebView;

public final class PresentationShowListener implements DialogInterface.OnShowListener {
    public final DisplayResources resources;
    public final StreamRequest request;

    public PresentationShowListener(DisplayResources resources, StreamRequest request) {
        this.resources = resources;
        this.request = request;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        WebView webView = resources.webView;
        // A layer released before its presentation showed has no web view left; nothing is loaded then.
        if (webView != null && request.url != null) {
            webView.loadUrl(request.url);
        }
    }
}
