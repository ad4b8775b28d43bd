// Stand-in for the app's sticker server (ApiService names a fixed address that can't be reached
// here). Run as `java stubs/server/StickerServer.java PORT`; it serves GET /api/app/all as the flat
// JSON array the app reads, one row per sticker (title, icon_url, sticker_url, author_name),
// computed from the folders under stubs/server/packs (one folder a pack, its images the stickers,
// an optional author.txt), and serves those images under /packs/.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class StickerServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File packs = new File(System.getProperty("packs.dir", "stubs/server/packs"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/app/all", exchange -> {
            String base = "http://127.0.0.1:" + port + "/packs/";
            StringBuilder json = new StringBuilder("[");
            for (File pack : sorted(packs.listFiles(File::isDirectory))) {
                File authorFile = new File(pack, "author.txt");
                String author = authorFile.exists() ? Files.readString(authorFile.toPath()).trim() : "";
                File[] images = sorted(pack.listFiles((dir, name) -> name.endsWith(".png")));
                for (File image : images) {
                    if (json.length() > 1) json.append(',');
                    json.append("{\"title\":").append(quote(pack.getName()))
                        .append(",\"icon_url\":").append(quote(base + pack.getName() + "/" + images[0].getName()))
                        .append(",\"sticker_url\":").append(quote(base + pack.getName() + "/" + image.getName()))
                        .append(",\"author_name\":").append(quote(author)).append('}');
                }
            }
            send(exchange, 200, "application/json", json.append(']').toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/packs/", exchange -> {
            File file = new File(packs, exchange.getRequestURI().getPath().substring("/packs/".length()));
            boolean inside = file.getCanonicalPath().startsWith(packs.getCanonicalPath() + File.separator);
            if (inside && file.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("Sticker server on http://127.0.0.1:" + port + "/api/app/all");
    }

    private static File[] sorted(File[] files) {
        File[] list = files == null ? new File[0] : files;
        Arrays.sort(list);
        return list;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
