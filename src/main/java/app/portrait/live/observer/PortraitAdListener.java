/*
 * Contract an ad component implements so PortraitLiveAdObserver can hand it detail data, ask
 * whether an ad is due, and start loading.
 */
package app.portrait.live.observer;

import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;

public interface PortraitAdListener {

    void initAdData(LiveDetailResponse detailResponse);

    boolean needShowAd();

    void loadAdIfNeed();
}
