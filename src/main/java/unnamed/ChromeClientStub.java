// The WebChromeClient of a web-page layer: the default behaviour, set so that the page may use the chrome features.
package unnamed;

import android.webkit.WebChromeClient;

public final class ChromeClientStub extends WebChromeClient {
}
