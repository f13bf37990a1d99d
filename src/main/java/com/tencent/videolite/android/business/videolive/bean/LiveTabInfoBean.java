/*
 * Serializable per-tab object that starts from a LiveTabInfo and is then filled in with the room's
 * detail response, the previous page's bundle and a string key. All fields are public, so the
 * setters and direct assignment have the same effect.
 */
package com.tencent.videolite.android.business.videolive.bean;

import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.io.Serializable;

public class LiveTabInfoBean implements Serializable {

    public static final String KEY_TAB_BEAN = "key_live_tab_info_bean";

    public LiveTabInfo liveTabInfo;

    public LiveDetailResponse liveDetailResponse;

    public VideoLiveBundleBean videoLiveBundleBean;

    /**
     * Stored exactly as passed to setDesDataKey; nothing in this class reads it.
     */
    public String desDataKey;

    public void setDesDataKey(String desDataKey) {
        this.desDataKey = desDataKey;
    }

    public void setLiveDetailResponse(LiveDetailResponse liveDetailResponse) {
        this.liveDetailResponse = liveDetailResponse;
    }

    public void setVideoLiveBundleBean(VideoLiveBundleBean videoLiveBundleBean) {
        this.videoLiveBundleBean = videoLiveBundleBean;
    }

    public LiveTabInfoBean() {
    }

    /**
     * Only the tab info is set here; the detail response, bundle and key stay null until their
     * setters run.
     */
    public LiveTabInfoBean(LiveTabInfo tabInfo) {
        liveTabInfo = tabInfo;
    }
}
