/*
 * Serializable holder that pairs the live room's detail response with the bundle passed in from
 * the previous page; the no-argument constructor leaves both public fields null until they are
 * assigned.
 */
package com.tencent.videolite.android.business.videolive.bean;

import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.io.Serializable;

public class LiveDescBean implements Serializable {

    public LiveDetailResponse liveDetailResponse;

    public VideoLiveBundleBean videoLiveBundleBean;

    public LiveDescBean() {

    }

    /**
     * Stores both references as given, with no null checks.
     */
    public LiveDescBean(LiveDetailResponse liveDetailResponse, VideoLiveBundleBean videoLiveBundleBean) {
        this.liveDetailResponse = liveDetailResponse;
        this.videoLiveBundleBean = videoLiveBundleBean;
    }

}
