// A plain stand-in for the remote-management server (a server that commands other machines, not rebuilt here): an
// HTTPS server on loopback that records each request it is sent (method, path, authorization, body) and answers each path with what
// the test gives it; a path it was given nothing for is answered 404. Its certificate is made for 127.0.0.1 when it
// starts (the JDK's keytool); trust() lets this JVM's HTTPS clients accept it.
package remotestandin;

import httpsstandin.LoopbackHttpsServer;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Its host is the one a tuner names for the remote management. */
public final class RemoteServerStandIn extends LoopbackHttpsServer {
    /** One request as it came: its method, path, Authorization header and body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String authorization;
        public final String body;

        Request(String method, String path, String authorization, String body) {
            this.method = method;
            this.path = path;
            this.authorization = authorization;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + authorization + " " + body;
        }
    }

    private static final class Answer {
        final int status;
        final String contentType;
        final byte[] body;

        Answer(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** The requests, in order. */
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, List<Answer>> answers = new HashMap<>();

    public RemoteServerStandIn() throws Exception {
        start("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(new Request(exchange.getRequestMethod(), path,
                    exchange.getRequestHeaders().getFirst("Authorization"),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            Answer answer = next(path);
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().add("Content-Type", answer.contentType);
                exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
                if (answer.body.length > 0) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(answer.body);
                    }
                }
            }
            exchange.close();
        });
    }

    /** Adds an answer for the path: each request takes the next one given, and the last one given stays. */
    public synchronized void answer(String path, int status, String contentType, String body) {
        answers.computeIfAbsent(path, p -> new ArrayList<>()).add(new Answer(status, contentType, body));
    }

    private synchronized Answer next(String path) {
        List<Answer> given = answers.get(path);
        if (given == null || given.isEmpty()) {
            return null;
        }
        return given.size() > 1 ? given.remove(0) : given.get(0);
    }

    /** The requests sent to the path, in order. */
    public List<Request> requestsTo(String path) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests) {
            if (request.path.equals(path)) {
                found.add(request);
            }
        }
        return found;
    }
}
