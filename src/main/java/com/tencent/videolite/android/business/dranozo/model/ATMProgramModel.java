/*
 * Wraps one program item with the tab id and name it is listed under, plus a playing flag that
 * starts false. createItem builds the ATMProgramItem that renders it, and that item reads the flag
 * and tab fields on every bind.
 */
package com.tencent.videolite.android.business.dranozo.model;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAATMProgramItem;

import app.feed.model.SimpleItem;

public class ATMProgramModel extends SimpleModel<ONAATMProgramItem> {
    public boolean isPlaying = false;
    public String tabId;
    public String tabName;

    public ATMProgramModel(ONAATMProgramItem mOriginData, String tabId, String tabName) {
        super(mOriginData);
        this.tabId = tabId;
        this.tabName = tabName;
    }

    @Override
    public SimpleItem createItem() {
        return new ATMProgramItem(this);
    }


    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
