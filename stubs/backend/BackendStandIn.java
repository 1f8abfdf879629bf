/*
 * Stand-in for the app's backend server, which can't be had: for each action key it answers with
 * the reply file of that name (key.json) from the folder given at its start, and records the params
 * that it received. A test may pick a variant of a key's reply (key.variant.json). In a reply,
 * {base_url} stands for the stand-in's own address; a name with an extension, such as an image
 * that a reply points at, is served as the file itself.
 * Run alone: java backend.BackendStandIn FOLDER PORT
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendStandIn {
    private final File folder;
    private final HttpServer server;
    private final Map<String, List<Map<String, String>>> received = new ConcurrentHashMap<>();
    private final Map<String, String> variants = new ConcurrentHashMap<>();

    public BackendStandIn(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = new BackendStandIn(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Backend stand-in at " + backend.getUrl());
    }

    /** The base URL of the app's setting api.base.url. */
    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** From now on the key is answered with key.variant.json; null goes back to key.json. */
    public void useVariant(String key, String variant) {
        if (variant == null) {
            variants.remove(key);
        } else {
            variants.put(key, variant);
        }
    }

    /** The params of each request with this key, oldest first. */
    public List<Map<String, String>> requests(String key) {
        List<Map<String, String>> list = received.get(key);
        return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(list);
    }

    /** The params of the latest request with this key, or null when none came. */
    public Map<String, String> lastRequest(String key) {
        List<Map<String, String>> list = requests(key);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String key = path.substring(path.lastIndexOf('/') + 1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.computeIfAbsent(key, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(parse(body));
        String variant = variants.get(key);
        File reply = key.contains(".") ? new File(folder, key)
                : new File(folder, key + (variant == null ? "" : "." + variant) + ".json");
        byte[] bytes = reply.isFile() ? Files.readAllBytes(reply.toPath())
                : ("no reply file " + reply.getName()).getBytes(StandardCharsets.UTF_8);
        if (!key.contains(".")) {
            bytes = new String(bytes, StandardCharsets.UTF_8).replace("{base_url}", getUrl()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        }
        exchange.sendResponseHeaders(reply.isFile() ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
