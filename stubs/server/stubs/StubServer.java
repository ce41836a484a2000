// Stand-in for the app's outside servers, which can't be had here: the remote config host, the two
// external-IP echo services and the IP geolocation service. One small HTTP server on this machine
// answers for all of them; the app's address settings (wificonnect.*_url) point at it.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * GET /files/NAME  the file NAME of the served folder, or 404;
 * GET /ip/         the caller's address as plain text;
 * GET /json/       where the caller's address is, from a CSV of address ranges
 *                  (first,last,country,regionName,city,lat,lon,timezone), as JSON.
 */
public class StubServer {
    private final HttpServer server;

    public StubServer(int port, Path folder, Path ranges) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/files/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
            if (file.startsWith(folder) && Files.isRegularFile(file)) {
                send(exchange, 200, "text/plain", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/ip/", exchange -> send(exchange, 200, "text/plain",
                (caller(exchange) + "\n").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/json/", exchange -> send(exchange, 200, "application/json",
                locate(caller(exchange), Files.readAllLines(ranges)).getBytes(StandardCharsets.UTF_8)));
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base address that an app setting takes for a service of this server. */
    public String url(String service) {
        return "http://127.0.0.1:" + port() + "/" + service + "/";
    }

    private static String caller(HttpExchange exchange) {
        return exchange.getRemoteAddress().getAddress().getHostAddress();
    }

    static String locate(String address, List<String> ranges) throws IOException {
        BigInteger value = new BigInteger(1, InetAddress.getByName(address).getAddress());
        for (String line : ranges) {
            String[] f = line.split(",");
            if (f.length < 8 || line.startsWith("#")) {
                continue;
            }
            BigInteger first = new BigInteger(1, InetAddress.getByName(f[0].trim()).getAddress());
            BigInteger last = new BigInteger(1, InetAddress.getByName(f[1].trim()).getAddress());
            if (value.compareTo(first) >= 0 && value.compareTo(last) <= 0) {
                return "{\"status\":\"success\",\"country\":\"" + f[2].trim() + "\",\"regionName\":\"" + f[3].trim()
                        + "\",\"city\":\"" + f[4].trim() + "\",\"lat\":" + f[5].trim() + ",\"lon\":" + f[6].trim()
                        + ",\"timezone\":\"" + f[7].trim() + "\",\"query\":\"" + address + "\"}";
            }
        }
        return "{\"status\":\"fail\",\"message\":\"reserved range\",\"query\":\"" + address + "\"}";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server on its own: port, served folder, ranges CSV. */
    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(Integer.parseInt(args[0]), Path.of(args[1]).toAbsolutePath(), Path.of(args[2])).start();
        System.out.println("stub server on " + stub.url("files"));
    }
}
