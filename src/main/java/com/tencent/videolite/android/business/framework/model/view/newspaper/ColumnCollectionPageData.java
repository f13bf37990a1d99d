package com.tencent.videolite.android.business.framework.model.view.newspaper;

/**
 * What one page of a column collection loads: its module, the request scene and the channel.
 */
public final class ColumnCollectionPageData {
    private final String modId;
    private final String scene;
    private final String channelId;

    public ColumnCollectionPageData(String modId, String scene, String channelId) {
        this.modId = modId;
        this.scene = scene;
        this.channelId = channelId;
    }

    public String getModId() {
        return modId;
    }

    public String getScene() {
        return scene;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public String toString() {
        return "ColumnCollectionPageData{modId=" + modId + ", scene=" + scene + ", channelId=" + channelId + '}';
    }
}
