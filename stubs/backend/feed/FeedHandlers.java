package backend.feed;

import com.google.gson.JsonArray;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListResponse;

import backend.Backend;
import backend.Data;
import backend.Refused;

/** The backend stand-in's commands of the start-up config, splash picture, channels and feeds (jobs 1-4, 21, 29). */
public final class FeedHandlers {

    private FeedHandlers() {
    }

    public static void register() {
        // channels.json: the channel list of each scene (0 home, 1 TV, 2 live, 3 circles), as ChannelItems.
        Backend.register("ChannelList", (request, head) -> {
            String scene = ((ChannelListRequest) request).scene;
            JsonArray channels = Data.object("channels").getAsJsonArray(scene == null ? "" : scene);
            if (channels == null) {
                throw new Refused(404, "no channels of scene " + scene);
            }
            ChannelListResponse response = new ChannelListResponse();
            response.channelList = Data.structs(channels, ChannelItem.class);
            response.editable = true;
            response.errMsg = "";
            return response;
        });
    }
}
