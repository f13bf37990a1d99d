/*
 * Adapts the detail-page ad to the portrait live page. The constructor sets up the ad view with a
 * back view, style type 2 and a top back margin. canShowAd then adds a playability check on top of
 * the inherited rule. That check reads whatever response was last passed to setLiveDetailResponse,
 * and the field is null until then.
 */
package app.portrait.live.ad;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;

import java.util.Map;

import app.config.flags.AppContextHolder;
import app.live.detail.ad.LiveDetailAd;
import app.live.comment.portrait.PortraitLiveHelper;

public class PortraitLiveAdMgr extends LiveDetailAd {

    public static final String LOG_TAG = "PortraitLiveAdMgr";
    public LiveDetailResponse liveDetail;

    public PortraitLiveAdMgr(DetailAdView adView, Map<String, String> pageReportMap) {
        super(adView, pageReportMap);
        adView.showBackView();
        adView.setStyleType(2);
        // The margin is the status bar height plus 12dp converted to pixels, so the back view sits
        // just below the status bar.
        adView.setBackMargin(UIHelper.getStatusBarHeight(AppContextHolder.getContext()) + AppUtils.dip2px(12.0F));
    }

    public void setLiveDetailResponse(LiveDetailResponse liveDetail) {
        this.liveDetail = liveDetail;
    }

    @Override
    public boolean canShowAd() {
        boolean needShowAd = super.canShowAd();
        boolean hasVidRes = PortraitLiveHelper.hasPlayableStatus(this.liveDetail);
        LogTools.logInfo2(LOG_TAG, "needShowAd = " + needShowAd + ",hasVidRes = " + hasVidRes);
        // Both conditions must hold, so an ad the base class allows is still held back when the
        // detail has no playable status.
        return needShowAd && hasVidRes;
    }
}
