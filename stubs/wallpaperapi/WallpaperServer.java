// Stand-in for the wallpaper API server and its image mirror, which can't be had here: the JDK's
// HttpServer on 127.0.0.1 serving catalogue.json. start() points the app's settings
// wallpapers.host and wallpapers.mirror at it, so it must run before ApiUrls first loads.
package wallpaperapi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class WallpaperServer {
    static final class Wallpaper {
        int id;
        String title;
        String category;
        int views;
        String color;
        String thumb;
    }

    private static WallpaperServer running;

    private final List<Wallpaper> catalogue;
    private final HttpServer server;

    private WallpaperServer() throws IOException {
        catalogue = new Gson().fromJson(new InputStreamReader(
                        WallpaperServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8),
                new TypeToken<List<Wallpaper>>() {
                }.getType());
        for (Wallpaper w : catalogue) w.thumb = "thumbs/" + w.id + ".png";
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/wallpaper/api/wallpapers", this::wallpapers);
        server.createContext("/wallpaper/api/view", this::view);
        server.createContext("/wallpaper/thumbs/", this::thumb);
        server.start();
    }

    /** Starts the server once and points the app at it; later calls return the same one. */
    public static synchronized WallpaperServer start() throws IOException {
        if (running == null) {
            running = new WallpaperServer();
            String base = "http://127.0.0.1:" + running.server.getAddress().getPort();
            System.setProperty("wallpapers.host", base);
            System.setProperty("wallpapers.mirror", base + "/wallpaper/");
        }
        return running;
    }

    private synchronized void wallpapers(HttpExchange exchange) throws IOException {
        String category = query(exchange, "category");
        List<Wallpaper> answer = new ArrayList<>(catalogue);
        if ("Random".equals(category)) {
            Collections.shuffle(answer);
        } else if ("most-viewed".equals(category)) {
            answer.sort(Comparator.comparingInt((Wallpaper w) -> w.views).reversed());
        } else {
            answer = answer.stream().filter(w -> w.category.equals(category)).collect(Collectors.toList());
        }
        reply(exchange, 200, "application/json", new Gson().toJson(Collections.singletonMap("wallpapers", answer)).getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void view(HttpExchange exchange) throws IOException {
        Wallpaper wallpaper = find(query(exchange, "id"));
        if (wallpaper == null) {
            reply(exchange, 404, "text/plain", "unknown wallpaper".getBytes(StandardCharsets.UTF_8));
        } else {
            wallpaper.views++;
            reply(exchange, 200, "text/plain", String.valueOf(wallpaper.views).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A thumbnail is one solid square in its wallpaper's colour. */
    private synchronized void thumb(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Wallpaper wallpaper = find(path.substring(path.lastIndexOf('/') + 1).replace(".png", ""));
        if (wallpaper == null) {
            reply(exchange, 404, "text/plain", "unknown wallpaper".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(wallpaper.color).getRGB();
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        reply(exchange, 200, "image/png", png.toByteArray());
    }

    private Wallpaper find(String id) {
        for (Wallpaper w : catalogue) if (String.valueOf(w.id).equals(id)) return w;
        return null;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
        }
        return null;
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
