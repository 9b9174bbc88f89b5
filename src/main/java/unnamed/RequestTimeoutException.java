/*
 * An IOException for an expired request timeout that keeps the URL and the timeout in
 * milliseconds. createCopy builds a new instance from the same URL, timeout and cause, so the
 * message is rebuilt the same way.
 */
package unnamed;

import java.io.IOException;

public final class RequestTimeoutException extends IOException implements Copyable {
    public final String key;
    public final Long requestTimeout;

    public RequestTimeoutException(String url, Long requestTimeout, Throwable cause) {
        // A null timeout prints as unknown, giving request_timeout=unknown ms.
        super("Request timeout has expired [url=" + url + ", request_timeout=" + (requestTimeout == null ? "unknown" : requestTimeout) + " ms]", cause);
        this.key = url;
        this.requestTimeout = requestTimeout;
    }

    @Override
    public final Throwable createCopy() {
        String url = this.key;
        Long timeout = this.requestTimeout;
        Throwable cause = getCause();
        RequestTimeoutException timeoutException = new RequestTimeoutException(url, timeout, cause);
        return timeoutException;
    }
}
