/*
 * Groups seven values that the constructor sets once: title, subtitle, cover URL, video id, a tag
 * list kept by reference, and live and VIP flags, all held as public fields.
 */
package app.player.model;

import java.util.ArrayList;

public class FeedParams {

    public String title;
    public String subtitle;

    public String coverUrl;
    public String videoId;
    public ArrayList<String> tags;

    public boolean isLive;
    public boolean isVip;

    public FeedParams(String title, String subtitle, String coverUrl, String videoId,
            ArrayList<String> tags, boolean isLive, boolean isVip) {
        this.title = title;
        this.subtitle = subtitle;
        this.coverUrl = coverUrl;
        this.videoId = videoId;
        this.tags = tags;
        this.isLive = isLive;
        this.isVip = isVip;
    }
}
