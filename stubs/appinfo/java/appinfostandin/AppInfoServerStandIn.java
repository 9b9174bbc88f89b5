// A plain stand-in for the app-info server (the maker's server of the settings menu's messages), which is not rebuilt
// here: an HTTPS server on loopback whose /broadcaster/content.json answers, as JSON, the blocks of entries a test gives
// it (serve). Its certificate is made for 127.0.0.1 when it starts (the JDK's keytool); trust() lets this JVM's HTTPS
// clients accept it.
package appinfostandin;

import httpsstandin.LoopbackHttpsServer;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Its host is the value for the app's streamer.appinfo.host setting. */
public final class AppInfoServerStandIn extends LoopbackHttpsServer {
    private final JSONObject content = new JSONObject();

    public AppInfoServerStandIn() throws Exception {
        start("/broadcaster/content.json", exchange -> {
            byte[] body;
            synchronized (content) {
                body = content.toString().getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    /** Serves entries (each an object of the app-info entry's fields) as the block named block. */
    public void serve(String block, JSONObject... entries) throws JSONException {
        synchronized (content) {
            content.put(block, new JSONArray(entries));
        }
    }
}
