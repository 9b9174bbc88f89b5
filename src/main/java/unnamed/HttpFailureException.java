// An HTTP request of the WebRTC signalling answered with a failing status code.
package unnamed;

public final class HttpFailureException extends Exception {
    public final int statusCode;

    public HttpFailureException(int statusCode) {
        super("HTTP status " + statusCode);
        this.statusCode = statusCode;
    }
}
