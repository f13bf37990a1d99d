/*
 * Holds one live navigation tab for a recycler list: it wraps a LiveTabInfo with its selected
 * state, tab count, title, pid and a temp value, and createItem builds the LiveNavTabItem that
 * displays it.
 */
package com.tencent.videolite.android.business.videolive.model;

import com.tencent.videolite.android.business.videolive.model.item.LiveNavTabItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;

import app.feed.model.SimpleItem;

public class LiveNavTabModel extends SimpleModel<LiveTabInfo> {

    public boolean isSelected = false;
    public int tabSize;
    /**
     * Defaults to 4; the constructor replaces it only when given a non-zero value.
     */
    public int temp = 4;
    public String allTabTitle;
    public String pid;

    public LiveNavTabModel(LiveTabInfo data, boolean selected, int size, String title, int temp, String pid) {
        super(data);
        isSelected = selected;
        tabSize = size;
        allTabTitle = title;
        // Example: a temp argument of 0 keeps 4, while 6 sets 6.
        if (temp != 0) {
            this.temp = temp;
        }
        this.pid = pid;
    }

    @Override
    public SimpleItem createItem() {
        return new LiveNavTabItem(this);
    }
}
