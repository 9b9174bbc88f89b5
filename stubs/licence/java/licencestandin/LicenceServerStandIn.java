// A plain stand-in for the licence ("tuner") server, which is not rebuilt here: an HTTPS server on loopback that
// records each request's path and refuses every one (HTTP 403), so no licence is ever granted. Its certificate is
// made for 127.0.0.1 when it starts (the JDK's keytool); trust() lets this JVM's HTTPS clients accept it.
package licencestandin;

import httpsstandin.LoopbackHttpsServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Its host is the value for the app's streamer.tuner.host setting. */
public final class LicenceServerStandIn extends LoopbackHttpsServer {
    /** The paths asked for, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public LicenceServerStandIn() throws Exception {
        start("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
    }
}
