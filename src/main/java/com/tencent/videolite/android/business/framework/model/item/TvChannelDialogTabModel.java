/*
 * Holds the state behind one dialog tab: its channel id, the id sent to reporting as item_id, the
 * display text, a selection flag and the source player type. createItem wraps the model in a
 * TvChannelDialogTabItem, whose bindView reads the text and selection flag. A change made through
 * setSelected or setPlayingId therefore appears only after the item is bound again.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class TvChannelDialogTabModel extends SimpleModel {

    public String text;
    public boolean isSelected;
    public String channelId;
    public String playingId;
    public SourcePlayerType sourcePlayerType;

    public TvChannelDialogTabModel(String channelId, String playingId, String text, boolean isSelected,
            SourcePlayerType sourcePlayerType) {
        super(null);
        this.channelId = channelId;
        this.playingId = playingId;
        this.text = text;
        this.isSelected = isSelected;
        this.sourcePlayerType = sourcePlayerType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getPlayingId() {
        return playingId;
    }

    public void setPlayingId(String playingId) {
        this.playingId = playingId;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only the flag changes here; the divider and opacity follow it at the next bind.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public SourcePlayerType getSourcePlayerType() {
        return sourcePlayerType;
    }

    @Override
    public SimpleItem createItem() {
        return new TvChannelDialogTabItem(this);
    }
}
