package com.tencent.qqlive.module.dlna;

import java.util.List;

import lib.cast.upnp.media.av.content.object.item.ClearScreenModel;

/**
 * Optional cast metadata. makeUrlItemNode ignores an empty creator and a null date, and accepts a
 * null instance.
 */
public class CastExtraInfo {
    public String creator;
    public String date;
    public List<ClearScreenModel> itemNodeList;

    public CastExtraInfo() {
    }

    public String getCreator() {
        return this.creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ClearScreenModel> getItemNodeList() {
        return this.itemNodeList;
    }

    public void setItemNodeList(List<ClearScreenModel> itemNodeList) {
        this.itemNodeList = itemNodeList;
    }
}
