/*
 * Stand-in ad server, not the real one: a plain server on 127.0.0.1 for trying the SDK and for its
 * tests. It answers a spot's banner request with that spot's campaign file from a folder
 * (<folder>/<spot>.json), serves the images under <folder>/images/, answers impression URLs, and
 * prints each request it answers. Run: java stubs/adserver/StandInAdServer.java [port] [folder]
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandInAdServer {

    private final HttpServer server;
    private final Path folder;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public StandInAdServer(int port, Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Each request answered so far, as its path and query. */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = null;
        String type = "text/plain";
        if (path.equals("/banner")) {
            file = folder.resolve(queryValue(exchange.getRequestURI().getRawQuery(), "spot") + ".json");
            type = "application/json";
        } else if (path.startsWith("/images/")) {
            file = folder.resolve("images").resolve(path.substring("/images/".length()));
            type = "image/png";
        }

        byte[] body;
        int status;
        if (path.startsWith("/impression/")) {
            body = new byte[0];
            status = 200;
        } else if (file != null && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
            status = 200;
        } else {
            body = "not found".getBytes(StandardCharsets.UTF_8);
            status = 404;
        }

        String request = exchange.getRequestURI().toString();
        requests.add(request);
        System.out.println("stand-in ad server: " + exchange.getRequestMethod() + " " + request + " -> " + status);

        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String queryValue(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/campaigns");
        new StandInAdServer(port, folder).start();
        System.out.println("stand-in ad server on http://127.0.0.1:" + port + " serving " + folder.toAbsolutePath());
    }
}
