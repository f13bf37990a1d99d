/*
 * Connects a big live-TV feed card to playback, reporting and live booking. onViewBind caches the
 * bound TVBigLiveView, applies its shape, impression and background, attaches report parameters to
 * the cover, more and like views, and refreshes the booking state. The player and booking
 * callbacks then forward to that cached view and do nothing until a bind has set it. getImpression
 * stores the poster impression in mImpression, which getFeedReportInfo later turns into a report
 * event, so the report depends on getImpression having run first.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigLiveItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.player.playable.PlayableCardInfo;
import n.z.h0.a.t0.report.FeedReportProvider;
import n.z.h0.a.t0.report.ReportInfo;
import app.player.callback.DataReceiver;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.LiveStreamHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.player.core.PlayerEvent;

public class TVBigLiveItem extends SimpleViewItem<ONATVBigLiveItem> implements PlayableCardInfo, LiveCardBookApi, FeedReportProvider {

    public static final String TAG = "LiveFeedBigItem";

    /**
     * Set on each bind and read by every delegating method below; it stays null until the first
     * bind.
     */
    public TVBigLiveView tvBigLiveView;
    /**
     * Written only by getImpression, and it keeps its previous value when the poster chain is
     * missing.
     */
    public Impression mImpression;

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        return new TVBigLiveView(parent.getContext());
    }

    @Override
    public int getViewType() {
        return 40;
    }

    public TVBigLiveItem(ONATVBigLiveItem model) {
        super(model);
    }

    @Override
    public ReportInfo getFeedReportInfo() {
        return ImpressionHelper.createReportEvent(mImpression);
    }

    /**
     * Returns null, not the base impression, when any link of the live stream poster chain is
     * absent.
     */
    @Override
    public Object getImpression() {
        if (getModel().liveStreamInfo != null && getModel().liveStreamInfo.liveStreamInfo != null && getModel().liveStreamInfo.liveStreamInfo.poster != null && getModel().liveStreamInfo.liveStreamInfo.poster.poster != null) {
            mImpression = getModel().liveStreamInfo.liveStreamInfo.poster.poster.impression;
            return mImpression;
        }
        return null;
    }

    @Override
    public void onViewBind(View itemView, int position, List payloads) {
        super.onViewBind(itemView, position, payloads);
        // The cast depends on onCreateView having built a TVBigLiveView for this item.
        tvBigLiveView = (TVBigLiveView) itemView;
        tvBigLiveView.setShapeType(getShapeType());
        tvBigLiveView.setImpression(mModel.liveStreamInfo.impression);
        tvBigLiveView.updateBottomView(position);
        ONAViewHelper.setCommentBackground(tvBigLiveView.getContainerBg(), getBgImage(), getBgColor(), -1);
        // These calls run after the view is cached because each one reads views from
        // tvBigLiveView. The booking status is refreshed last.
        reportVideoCover();
        reportMoreEvent();
        reportLikeEvent();
        updateLiveCardBookStatus();
    }

    //封面
    private void reportVideoCover() {
        // Any exception, for example when the impression is null, is caught and ignored, so the
        // cover simply gets no report parameters.
        try {
            View view = tvBigLiveView.getBigVideoViewCover();
            ReportCenter.getReportProvider().setElementParams(view, ImpressionHelper.parseReportParams(mModel.liveStreamInfo.impression.reportParams));
        } catch (Exception e) {
        }

    }

    //更多
    private void reportMoreEvent() {
        try {
            ImageView view = tvBigLiveView.getBottomOperationsView().getMoreIv();
            ReportCenter.getReportProvider().setElementParams(view, ImpressionHelper.parseReportParams(mModel.liveStreamInfo.impression.reportParams));
        } catch (Exception e) {
        }

    }

    //点赞
    private void reportLikeEvent() {
        try {
            FrameLayout view = tvBigLiveView.getBottomOperationsView().getLikeLl();
            Map<String, String> reportParams = ImpressionHelper.parseReportParams(mModel.liveStreamInfo.impression.reportParams);
            // Adds a like state to the parsed impression parameters: "1" when the like bean's
            // state is 0, and "2" for any other value.
            reportParams.put("state", tvBigLiveView.getBottomOperationsView().getmLikeStateBean().state == 0 ? "1" : "2");

            ReportCenter.getReportProvider().setElementParams(view, reportParams);
        } catch (Exception e) {
        }
    }

    @Override
    public void bindElement(View itemView, HashMap<View, String> multiViewReportKeyMap) {
        super.bindElement(itemView, multiViewReportKeyMap);
        // Registers the like container under the key "like", in addition to whatever the base
        // class registers.
        multiViewReportKeyMap.put(itemView.findViewById(R.id.bottom_like_ll),"like");
    }

    @Override
    public View getPlayView(ViewGroup parent) {
        return getPlayFollowView(parent);
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> videoCheckHelper) {
        // Returns null before the first bind, because no view exists yet to build the video info.
        return tvBigLiveView != null ? tvBigLiveView.makeVideoInfo(videoCheckHelper) : null;
    }

    @Override
    public int getPlayerStyle() {
        return 2;
    }

    @Override
    public String getPlayKey() {
        return null;
    }

    @Override
    public boolean canOutViewPlay() {
        return false;
    }

    @Override
    public void onPlayEvent(PlayerEvent event) {
        if (tvBigLiveView != null) {
            tvBigLiveView.handlePlayEvent(event);
        }
    }

    @Override
    public int getPlayableCardType() {
        return 2;
    }


    @Override
    public void updateLiveCardBookStatus(){
        if (tvBigLiveView != null){
            tvBigLiveView.updateLiveCardBookStatus();
        }
    }

    @Override
    public void updateStartTime(long startTime) {
        if (tvBigLiveView != null){
            tvBigLiveView.updateLiveStartTime(startTime);
        }
    }

    @Override
    public List<String> findLiveCardProgramList() {
        return null;
    }

    /**
     * Collects at most two pids, first the live stream's and then the bottom reservation's, and
     * skips null or empty ones. The list may be empty but is never null.
     */
    @Override
    public List<String> findLiveCardPidList() {
        List<String> pidList = new ArrayList<>();
        String perPid = LiveStreamHelper.getLivePid(mModel.liveStreamInfo);
        if (!TextUtils.isEmpty(perPid)) {
            pidList.add(perPid);
        }
        String bottomPid = getBottomPid();
        if (!TextUtils.isEmpty(bottomPid)) {
            pidList.add(bottomPid);
        }
        return pidList;
    }

    /**
     * Walks the reservation chain and returns null if any link is missing; the caller treats that
     * the same as an empty pid.
     */
    private String getBottomPid() {
        if (mModel != null
                && mModel.liveItem != null
                && mModel.liveItem.reservationInfo != null
                && mModel.liveItem.reservationInfo.liveReservationInfo != null) {
            return mModel.liveItem.reservationInfo.liveReservationInfo.pid;
        }
        return null;
    }
}
