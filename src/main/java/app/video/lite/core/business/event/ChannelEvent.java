package app.video.lite.core.business.event;

/**
 * Tells listeners which channel of a paged feed is now selected.
 */
public class ChannelEvent {
    public boolean isSelected;
    public String channelId;
    public String channelTitle;

    public ChannelEvent(boolean isSelected, String channelId, String channelTitle) {
        this.isSelected = isSelected;
        this.channelId = channelId;
        this.channelTitle = channelTitle;
    }
}
