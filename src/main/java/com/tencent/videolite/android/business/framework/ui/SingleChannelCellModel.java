package com.tencent.videolite.android.business.framework.ui;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

/**
 * One channel name in the channels grid; lines is the line count every cell of the grid shares.
 */
public final class SingleChannelCellModel extends SimpleModel<String> {
    public boolean selected;
    public int lines = 1;

    public SingleChannelCellModel(String channelName) {
        super(channelName);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getLines() {
        return lines;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    @Override
    public SimpleItem<?> createItem() {
        return new SingleChannelCellItem(this);
    }
}
