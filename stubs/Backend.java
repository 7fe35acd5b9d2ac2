// Stands in for the backend: on port 8089 it answers every request with the bytes it was sent.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class Backend {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(8089), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
