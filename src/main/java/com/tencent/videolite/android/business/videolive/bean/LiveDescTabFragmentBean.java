/*
 * Serializable argument object for the live description tab, carrying the room's detail response,
 * the previous page's bundle, and whether the recommendation feed is shown.
 */
package com.tencent.videolite.android.business.videolive.bean;

import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.io.Serializable;

public class LiveDescTabFragmentBean implements Serializable {

    /**
     * The value is the simple class name as a string constant.
     */
    public static final String KEY = "LiveDescTabFragmentBean";

    /**
     * 直播间详情数据
     */
    public LiveDetailResponse liveDetailResponse;

    /**
     * 上一页传递的数据
     */
    public VideoLiveBundleBean videoLiveBundleBean;

    /**
     * 该直播间的推荐流是否显示
     */
    public boolean recommendFeedIsShow;

    /**
     * The recommendation feed defaults to shown, so a caller must set the flag to false to hide
     * it.
     */
    public LiveDescTabFragmentBean() {
        this.recommendFeedIsShow = true;
    }
}
