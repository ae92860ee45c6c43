// Stand-in for the app's content web server (content.example, not reachable here): serves the sample files
// under stubs/content/ from 127.0.0.1 and points the app's URLs and the remote config URL at itself.
package server;

import com.galretra.development.MyApplication;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Each path is looked up first in the put overrides, where a null body gives 404, then as a file
 * under the root, refusing any path with ..; start binds once to a free port but re-points the
 * URLs on every call.
 */
public class ContentServer {
    private static final File ROOT = new File("stubs/content");
    private static final Map<String, String> overrides = new HashMap<>();
    private static String base;

    public static synchronized String start() throws IOException {
        if (base == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ContentServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "ContentServer");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        point(base);
        return base;
    }

    public static void point(String base) {
        MyApplication.appsUrl = base + "apps/";
        MyApplication.wallpapersUrl = base + "wallpapers/";
        MyApplication.thumbnailsUrl = base + "wallpapers/thumbnails/";
        MyApplication.serverUrl = base + "test/test.json";
        System.setProperty("remoteconfig.url", base + "remoteconfig.json");
    }

    public static synchronized void put(String path, String body) {
        overrides.put(path, body);
    }

    public static synchronized void reset() {
        overrides.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] bytes = body(exchange.getRequestURI().getPath().replaceFirst("^/+", ""));
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static byte[] body(String path) throws IOException {
        synchronized (ContentServer.class) {
            if (overrides.containsKey(path)) {
                String body = overrides.get(path);
                return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
            }
        }
        File file = new File(ROOT, path);
        return !path.contains("..") && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }
}
