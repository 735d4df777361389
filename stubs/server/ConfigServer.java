// A stand-in for the ad-config server (not the real one): on loopback, it answers
// POST /v1/get_app.php with the bytes of a JSON config file; anything else is 404.
// Run: java stubs/server/ConfigServer.java [port] [configFile]  (defaults 8765, stubs/server/config.json)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        String config = args.length > 1 ? args[1] : "stubs/server/config.json";
        HttpServer server = start(port, config);
        System.out.println("ConfigServer on http://127.0.0.1:" + server.getAddress().getPort() + "/ serving " + config);
    }

    // Port 0 takes a free port (see getAddress().getPort()). The file is read on each request.
    public static HttpServer start(int port, String configFile) throws IOException {
        final Path config = Paths.get(configFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if ("POST".equals(exchange.getRequestMethod())
                        && "/v1/get_app.php".equals(exchange.getRequestURI().getPath())) {
                    byte[] body = Files.readAllBytes(config);
                    exchange.getResponseHeaders().set("Content-Type", "application/json");
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
        return server;
    }
}
