/*
 * Plain holder for one position report, set once by the constructor and all public: an item id,
 * VOD and live times kept as strings, and a numeric curTime.
 */
package com.tencent.qqlive.module.dlna;

import androidx.annotation.NonNull;

public class ListenAudioPositionInfo {
    public static final String ITEM_ID = "item_id";
    public static final String VOD_TIME = "vod_time";
    public static final String LIVE_TIME = "live_time";

    public String itemId;
    public String vodTime;
    public String liveTime;
    public long curTime;

    public ListenAudioPositionInfo(String itemId, String vodTime, String liveTime, long curTime) {
        this.itemId = itemId;
        this.vodTime = vodTime;
        this.liveTime = liveTime;
        this.curTime = curTime;
    }

    public long getCurTime() {
        return curTime;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getVodTime() {
        return vodTime;
    }

    @NonNull
    @Override
    public String toString() {
        // curTime is left out, so two objects differing only in curTime print alike.
        return  "itemId = " + itemId + ", vodTime = " + vodTime + ", liveTime = " + liveTime;
    }
}
