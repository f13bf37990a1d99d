package backend.live;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import backend.Backend;
import backend.Data;

/** The backend stand-in's commands of TV and live (jobs 5-12), and the player's video info. */
public final class LiveHandlers {

    private LiveHandlers() {
    }

    public static void register() {
        Tv.register();
        Guide.register();
        Rooms.register();
        RoomTabs.register();
        Messages.register();
        Moments.register();
        Backend.route("/playvinfo", LiveHandlers::playInfo);
    }

    /**
     * The video-info host of the player (UrlConfig's vinfo_cgi_host): 200 for a vid of the
     * catalogue (data/videos.json) or a live id (pid or stream id) of the live data, 404 otherwise.
     */
    private static void playInfo(HttpExchange exchange) throws IOException {
        String vid = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("vid=")) {
                vid = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
            }
        }
        Backend.log("playvinfo " + vid + (known(vid) ? "" : " refused"));
        if (known(vid)) {
            Backend.reply(exchange, 200, "application/json", "{\"vid\":\"" + vid + "\"}");
        } else {
            Backend.reply(exchange, 404, "text/plain", "no video " + vid);
        }
    }

    private static boolean known(String vid) {
        for (JsonElement video : Data.array("videos")) {
            if (Data.string(video.getAsJsonObject(), "vid").equals(vid)) {
                return true;
            }
        }
        return !vid.isEmpty() && Live.liveIds().contains(vid);
    }
}
