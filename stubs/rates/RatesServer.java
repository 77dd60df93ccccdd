/*
 * Stand-in for the rates server named in ApiConstant, which can't be had here. It serves
 * /currencies.json and /metals.xml on this machine from the data files of that name in a folder
 * (by default the one beside this file), read again on each request, so an edited file is served
 * at once; a missing file answers 404.
 *
 *   java stubs/rates/RatesServer.java [port] [folder]
 *
 * and start the app with -Dzakat.rates.url=http://127.0.0.1:port.
 */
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

public class RatesServer {

    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/currencies.json", serve(folder.resolve("currencies.json"), "application/json"));
        server.createContext("/metals.xml", serve(folder.resolve("metals.xml"), "application/xml"));
        server.start();
        return server;
    }

    private static HttpHandler serve(final Path file, final String contentType) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (Files.isRegularFile(file)) {
                    byte[] body = Files.readAllBytes(file);
                    exchange.getResponseHeaders().set("Content-Type", contentType);
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        };
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/rates");
        HttpServer server = start(port, folder);
        System.out.println("Rates server on http://127.0.0.1:" + server.getAddress().getPort() + " serving " + folder.toAbsolutePath());
    }
}
