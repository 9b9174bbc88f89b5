// A request URL as text and its protocol (DeferredAction kind 19 reads its path from them, as Ktor's Url.encodedPath
// does); the protocol is the served Ktor URLProtocol.
package unnamed;

import io.ktor.http.URLProtocol;

public final class UrlRequest {
    public final String url;
    public final URLProtocol scheme;

    public UrlRequest(String url, URLProtocol scheme) {
        this.url = url;
        this.scheme = scheme;
    }
}
