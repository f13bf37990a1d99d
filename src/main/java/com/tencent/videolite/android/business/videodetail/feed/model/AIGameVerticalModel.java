/*
 * Carries an ONALiveRoomGameItem together with vid and cid strings and a selected flag, and builds
 * the list item that renders it.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.videolite.android.business.videodetail.feed.item.AIGameVerticalItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONALiveRoomGameItem;

import app.feed.model.SimpleItem;

public class AIGameVerticalModel extends SimpleModel<ONALiveRoomGameItem> {
    public String cid;
    public String vid;
    /**
     * Starts false, and only setSelected changes it, so the item can read the current state
     * through isSelected.
     */
    public boolean selected;

    /**
     * Leaves vid and cid null; vid can be filled later with setVid, but cid has no setter and
     * stays null on this path.
     */
    public AIGameVerticalModel(ONALiveRoomGameItem data) {
        super(data);
    }

    public AIGameVerticalModel(ONALiveRoomGameItem data, String vid, String cid) {
        super(data);
        this.vid = vid;
        this.cid = cid;
    }

    @Override
    public SimpleItem createItem() {
        // Passes this same instance, so the item sees later changes made through setSelected or
        // setVid.
        return new AIGameVerticalItem(this);
    }

    public String getCid() {
        return cid;
    }

    public String getVid() {
        return vid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
