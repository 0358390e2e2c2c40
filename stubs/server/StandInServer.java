// Stand-in for the app's REST server (which can't be had here): it answers every path with
// {code: 0, msg: "ok", data: <the JSON file data/<path>.json>}, and a path with no file with a
// non-zero code and a message, so the app shows its own error path. Listens on 127.0.0.1 only.
// Run: java stubs/server/StandInServer.java [port]   (port also from -Dstandin.port, default 8089)

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StandInServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8089);
        Path data = Paths.get(System.getProperty("standin.data", "stubs/server/data")).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = data.resolve(path.replaceFirst("^/+", "") + ".json").normalize();
            String body;
            if (file.startsWith(data) && Files.isRegularFile(file)) {
                body = "{\"code\":0,\"msg\":\"ok\",\"data\":" + new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim() + "}";
            } else {
                body = "{\"code\":1,\"msg\":\"stand-in server has no data for " + path.replace("\"", "") + "\",\"data\":null}";
            }
            System.out.println(exchange.getRequestMethod() + " " + path + (body.startsWith("{\"code\":0") ? "" : " (no data)"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("stand-in server on http://127.0.0.1:" + port + " serving " + data);
    }
}
