// A plain stand-in for the app-info server (the maker's server of the settings menu's messages), which is not rebuilt
// here: an HTTPS server on loopback whose /broadcaster/content.json answers, as JSON, the blocks of entries a test gives
// it (serve). Its certificate is made for 127.0.0.1 when it starts (the JDK's keytool); trust() lets this JVM's HTTPS
// clients accept it.
package appinfostandin;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfoServerStandIn implements AutoCloseable {
    private static final char[] PASSWORD = "standin".toCharArray();

    private final JSONObject content = new JSONObject();
    private final HttpsServer server;
    private final SSLContext context;

    public AppInfoServerStandIn() throws Exception {
        File store = new File(Files.createTempDirectory("appinfo").toFile(), "standin.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD)).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/broadcaster/content.json", exchange -> {
            byte[] body;
            synchronized (content) {
                body = content.toString().getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /** Serves entries (each an object of the app-info entry's fields) as the block named block. */
    public void serve(String block, JSONObject... entries) throws JSONException {
        synchronized (content) {
            content.put(block, new JSONArray(entries));
        }
    }

    /** "127.0.0.1:port", the value for the app's streamer.appinfo.host setting. */
    public String hostAndPort() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** Makes this JVM's HTTPS connections trust the stand-in's certificate (and only it). */
    public void trust() {
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
