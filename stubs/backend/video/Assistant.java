package backend.video;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChatHistoryRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ChatHistoryResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONAChatMessageItem;

import java.util.ArrayList;

import backend.Backend;
import backend.Data;

/**
 * Job 19, the AI assistant's chat history (data/video/assistant.json): its greeting and the quick
 * questions it offers, one more about the match the page was opened for (data/video/matches.json).
 * The answers themselves come from the AI answer stream, which this stand-in doesn't serve.
 */
final class Assistant {

    /** ONAChatMessageItem.type of the assistant's messages (0 is the user's). */
    private static final int FROM_ASSISTANT = 1;

    private Assistant() {
    }

    static void register() {
        Backend.register("ChatHistory", (request, head) -> {
            ChatHistoryRequest history = (ChatHistoryRequest) request;
            JsonObject data = Data.object("video/assistant");
            ChatHistoryResponse response = new ChatHistoryResponse();
            response.title = Data.struct(data.get("title"), ActorItem.class);
            ONAChatMessageItem greeting = new ONAChatMessageItem();
            greeting.message = Videos.text(Data.string(data, "greeting"));
            greeting.type = FROM_ASSISTANT;
            greeting.timestamp = System.currentTimeMillis();
            greeting.head = response.title;
            response.data = new ArrayList<>();
            response.data.add(Wire.item(176, greeting, "greeting"));
            response.querys = new ArrayList<>();
            for (JsonElement query : data.getAsJsonArray("querys")) {
                response.querys.add(query.getAsString());
            }
            for (JsonElement element : Data.object("video/matches").getAsJsonArray("games")) {
                JsonObject game = element.getAsJsonObject();
                if (Data.string(game, "gameID").equals(history.matchID)) {
                    response.querys.add(0, Data.string(game, "home") + "对" + Data.string(game, "away") + "的比分");
                }
            }
            return Wire.complete(response);
        });
    }
}
