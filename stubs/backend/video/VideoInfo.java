package backend.video;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/**
 * The video-info server of the player (vinfo_cgi_host, GET /playvinfo?vid=..&defn=..): answers for a
 * video of the catalogue, 404 for a vid it doesn't know.
 */
final class VideoInfo {

    private VideoInfo() {
    }

    static void register() {
        Backend.route("/playvinfo", VideoInfo::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String vid = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("vid=")) {
                vid = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
            }
        }
        if (Videos.find(vid) == null) {
            Backend.log("playvinfo refused: no video " + vid);
            Backend.reply(exchange, 404, "text/plain", "no video " + vid);
        } else {
            Backend.log("playvinfo " + vid);
            Backend.reply(exchange, 200, "application/json", "{\"vid\":\"" + vid + "\",\"duration\":"
                    + Videos.find(vid).get("duration").getAsInt() + "}");
        }
    }
}
