// Stand-in: the one HTTP server on this machine that the setting "atm.server" points the app at
// (com.talrelor.http.HostSetting). The server stand-ins register the hosts they play; a request for
// http://<host>/<path> arrives as /<host>/<path> and goes to that host's handler with the path
// "/<path>".
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class HostServer {
    /** One host's answers: the path after the host, the query, the request body; null is 404. */
    public interface Host {
        Answer answer(String path, String query, String body) throws Exception;
    }

    public static class Answer {
        final String type;
        final byte[] body;

        public Answer(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        public static Answer json(String json) {
            return new Answer("application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer server;

    private HostServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free port of 127.0.0.1 and points the setting at it. */
    public static HostServer start() throws IOException {
        return start(0);
    }

    public static HostServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.start();
        HostServer hosts = new HostServer(server);
        System.setProperty("atm.server", "127.0.0.1:" + hosts.port());
        return hosts;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void host(String name, Host host) {
        String prefix = "/" + name;
        server.createContext(prefix + "/", exchange -> {
            try {
                String path = exchange.getRequestURI().getRawPath().substring(prefix.length());
                Answer answer = host.answer(path, exchange.getRequestURI().getRawQuery(), read(exchange.getRequestBody()));
                send(exchange, answer == null ? 404 : 200, answer == null ? new Answer("text/plain", new byte[0]) : answer);
            } catch (Exception e) {
                send(exchange, 500, new Answer("text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
            }
        });
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("atm.server");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, Answer answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(code, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }
}
