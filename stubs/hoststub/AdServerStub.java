// Stand-in for the app's ad server (the URL SplashActivity and AdActivityLast post to, AdConfig.adServerUrl):
// answers the POST of form field packagename with the file adserver/<packagename>.json ("{base}" in it
// replaced by this server's URL), {"success":0} for an unknown package, and serves the icons it names.
package hoststub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdServerStub {
    static final Path DIR = Paths.get("stubs", "hoststub");

    /** Starts a server on 127.0.0.1 (ephemeral port) and returns its base URL, e.g. http://127.0.0.1:4321/ */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            if (exchange.getRequestMethod().equals("POST")) answer(exchange, base);
            else send(exchange, "image/png", Files.readAllBytes(DIR.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName())));
        });
        server.start();
        return base;
    }

    static void answer(HttpExchange exchange, String base) throws IOException {
        String pkg = "";
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
            if (pair.startsWith("packagename=")) pkg = URLDecoder.decode(pair.substring(12), "UTF-8");
        Path file = DIR.resolve("adserver").resolve(pkg + ".json");
        String body = Files.exists(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{base}", base) : "{\"success\":0}";
        send(exchange, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
