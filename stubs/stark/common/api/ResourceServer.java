/*
 * Stand-in for the stark resource server behind api.example and res.example, run on this machine.
 * It serves resource/getTagResourceList/TAG from a data file (tags.txt), one page at a time by
 * the page and pageSize that StkApi sends, the placeholder images its entries point at (img/NAME)
 * and a small page for each entry's read_url (read/HASHID).
 * Run: java -cp target/classes stark.common.api.ResourceServer [port] [data folder]
 */
package stark.common.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ResourceServer {

    public static final String DEFAULT_DATA = "stubs/server";

    /** Each tag's entries, each entry: hashid, name, desc, tag_name, image. */
    private final Map<String, List<String[]>> tags = new LinkedHashMap<>();
    private final File imgDir;
    private final HttpServer server;

    private ResourceServer(int port, File dataDir) throws IOException {
        imgDir = new File(dataDir, "img");
        List<String[]> current = null;
        for (String line : Files.readAllLines(new File(dataDir, "tags.txt").toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("[")) {
                current = new ArrayList<>();
                tags.put(line.substring(1, line.length() - 1), current);
            } else {
                current.add(line.split("\\|", -1));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/resource/getTagResourceList/", this::tagList);
        server.createContext("/img/", this::image);
        server.createContext("/read/", this::readPage);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** Starts a server on the port (0 takes a free one) with the data folder given. */
    public static ResourceServer start(int port, File dataDir) throws IOException {
        return new ResourceServer(port, dataDir);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base url that StkApi.SERVER_PROPERTY takes to reach this server. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void tagList(HttpExchange ex) throws IOException {
        String tag = last(ex);
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        List<String[]> items = tags.get(tag);
        if (items == null) {
            send(ex, 404, "application/json", "{\"code\":404,\"msg\":\"No such tag: " + esc(tag) + "\"}");
            return;
        }
        int page, size;
        try {
            page = Integer.parseInt(query.getOrDefault("page", "1"));
            size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
        } catch (NumberFormatException e) {
            page = size = 0;
        }
        if (page < 1 || size < 1) {
            send(ex, 400, "application/json", "{\"code\":400,\"msg\":\"Bad page or pageSize\"}");
            return;
        }
        StringBuilder list = new StringBuilder();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(items.size(), from + size); i++) {
            String[] e = items.get((int) i);
            if (list.length() > 0) list.append(',');
            list.append("{\"hashid\":\"").append(esc(e[0])).append("\",\"name\":\"").append(esc(e[1]))
                    .append("\",\"desc\":\"").append(esc(e[2])).append("\",\"tag_name\":\"").append(esc(e[3]))
                    .append("\",\"thumbnail_url\":\"https://res.example/img/").append(esc(e[4]))
                    .append("\",\"read_url\":\"https://res.example/").append(e.length > 5 ? esc(e[5]) : "read/" + esc(e[0])).append("\"}");
        }
        send(ex, 200, "application/json", "{\"code\":0,\"msg\":\"success\",\"data\":{\"total\":" + items.size()
                + ",\"page\":" + page + ",\"pageSize\":" + size + ",\"list\":[" + list + "]}}");
    }

    private void image(HttpExchange ex) throws IOException {
        File file = new File(imgDir, last(ex));
        if (!file.isFile() || !file.getName().equals(last(ex))) {
            send(ex, 404, "text/plain", "Not found");
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void readPage(HttpExchange ex) throws IOException {
        String id = last(ex);
        for (List<String[]> items : tags.values()) {
            for (String[] e : items) {
                if (e[0].equals(id)) {
                    send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>" + e[1] + "</h1><p>" + e[2] + "</p></body></html>");
                    return;
                }
            }
        }
        send(ex, 404, "text/plain", "Not found");
    }

    private static String last(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        ResourceServer server = start(port, new File(args.length > 1 ? args[1] : DEFAULT_DATA));
        System.out.println("Resource server on " + server.getBaseUrl() + " (set -D" + StkApi.SERVER_PROPERTY + "=" + server.getBaseUrl() + ")");
    }
}
