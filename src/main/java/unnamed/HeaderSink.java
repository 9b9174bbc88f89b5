// The parts of a URL being built and the headers of the request it belongs to, as the copied URL-building helpers
// (UiAndUriUtils.appendPathSegments, appendUriString, authorityOf, joinPath, setPath) and the header lambda
// (LambdaAdapter kind 2) read and write them: Ktor's URLBuilder / HttpRequestBuilder shape, the headers on the served
// HeadersBuilder.
package unnamed;

import io.ktor.http.HeadersBuilder;
import java.util.ArrayList;
import java.util.List;

public final class HeaderSink {
    /** A URL scheme: its name and the port a URL of it leaves out. */
    public static final class Protocol {
        public final String name;
        public final int defaultPort;

        public Protocol(String name, int defaultPort) {
            this.name = name;
            this.defaultPort = defaultPort;
        }
    }

    public Protocol protocol = new Protocol("http", 80);
    public String host = "localhost";
    /** 0 means the protocol's default port. */
    public int port;
    public String user;
    public String password;
    public List pathSegments = new ArrayList();
    /** The query parameters (name to values), in the order they were added. */
    public Object parameters;
    /** A "?" is written even when there are no parameters. */
    public boolean trailingQuery;
    public String fragment = "";
    public final HeadersBuilder headers = new HeadersBuilder();

    public Protocol getProtocol() {
        return protocol;
    }
}
