/*
 * Event carrying one BannerInfo, set at construction and exposed both as a public field and
 * through getBannerInfo.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.videolite.android.datamodel.cctvjce.BannerInfo;

public class BannerInfoEvent {

    /**
     * banner
     */
    public BannerInfo bannerInfo;

    public BannerInfoEvent(BannerInfo bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    public BannerInfo getBannerInfo() {
        return bannerInfo;
    }
}
