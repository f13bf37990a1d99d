/*
 * Drives the player's enlarge button. A click picks a full-screen path from the current video's
 * live flag and stream ratio, posts screen-style and controller-visibility events on the player's
 * event bus, and sends click reports. The unit registers on the event bus when constructed and
 * unregisters in release. Between those two calls, its subscriber methods adjust the button's
 * padding and visibility as radius, load and player-state events arrive. mNeedRefreshHide, set by
 * the click branches, decides which visibility event follows each click.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetPlayerRoundRadiusEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;

import java.util.HashMap;
import java.util.Map;

import app.fold.FoldTransitionGuard;
import app.ai.digest.markdown.PageIdProvider;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.live.comment.ui2.LiveReportHelper;
import app.route2.ActionUtils;
import app.zalrezo.util.PlayerScreenUtils2;
import n.z.h0.a.v2.report.ElementReport;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.Subscribe;

//
// 点击全屏放大按钮 全屏播放或进入详情页
//
public class FullScreenClickUnit extends BaseUnit {
    public View mFullView;
    /**
     * Chooses the visibility event posted after a click: true posts code 3, false posts code 4.
     * Clicks on a landscape-ratio video set it true and clicks on a portrait-ratio video set it
     * false. A click with no video info leaves the last value.
     */
    public boolean mNeedRefreshHide;

    @Override
    public void initView(Panel contentPanel, @IdRes int... viewRequired) {
        // Only the first id in viewRequired is used, so at least one id must be passed.
        mFullView = contentPanel.getUnitView(viewRequired[0]);

        mFullView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a player context, the click goes straight to the collector call at the
                // end.
                if (mPlayerContext != null) {
                    VideoInfo videoInfo = mPlayerContext.getVideoInfo();
                    Map<String, Object> reportParams = new HashMap<>();

                    if (videoInfo != null) {
                        // Live videos report type 8 when a column id is present and 2 otherwise,
                        // plus pid. On-demand videos report type 1 with vid and cid.
                        if (videoInfo.isLive()) {
                            if (!TextUtils.isEmpty(videoInfo.getColumnId())) {
                                reportParams.put("type", 8); // 直播节目列表
                            } else {
                                reportParams.put("type", 2);
                            }
                            // hasSeekBack is 1 when seek-back status or live-progress-bar status
                            // is set, or when live status equals 5; otherwise it is 2. For
                            // example, live status 5 with neither flag set still gives 1.
                            boolean hasSeekback = mPlayerContext.isSeekBackStatus() || mPlayerContext.isLiveProgressBarStatus() || videoInfo.getLiveStatus() == 5;
                            reportParams.put("hasSeekBack", hasSeekback ? 1 : 2);
                            reportParams.put("pid", videoInfo.getPid());
                        } else {
                            reportParams.put("type", 1);
                            reportParams.put("vid", videoInfo.getVid());
                            reportParams.put("cid", videoInfo.getCid());
                        }
                        if (videoInfo.isLandscapeStreamRatio()) {
                            // 横版视频全屏，进入 L style
                            reportParams.put("screenType", 0);
                            requestLandscapeLWScreenStyle();
                            mNeedRefreshHide = true;
                        } else {
                            // 竖版视频全屏，如果是投屏则进入 L style，否则跳转竖版页面或进入竖版全屏
                            reportParams.put("screenType", 1);
                            // Portrait-ratio order: casting switches to the landscape style;
                            // otherwise a non-empty portrait action url is opened. Failing that, a
                            // non-portrait player activity dispatches the context's action. Only
                            // as a last resort does the player switch itself to PORTRAIT_LW and
                            // schedule the collapse reset.
                            if (mPlayerContext.isCasting()) {
                                requestLandscapeLWScreenStyle();
                            } else if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getPortraitAction() != null
                                    && !TextUtils.isEmpty(mPlayerContext.getVideoInfo().getPortraitAction().url)) {
                                ActionUtils.openUrl(mPlayerContext.getContext(), mPlayerContext.getVideoInfo().getPortraitAction().url);
                            } else if (PlayerScreenUtils2.isNonPortraitPlayer(mPlayerContext.getActivity())) {
                                ActionUtils.dispatchAction(mPlayerContext.getContext(), mPlayerContext.getAction());
                            } else {
                                getEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_LW));
                                FoldTransitionGuard.scheduleCollapseReset(mPlayerContext.getActivity());
                            }
                            // Set false in every portrait-ratio branch, including casting, even
                            // though casting makes the same landscape request as a landscape-ratio
                            // video.
                            mNeedRefreshHide = false;
                        }
                    }

                    // A portrait live activity binds the element with params built from the player
                    // context and ignores reportParams. Moment-live style reports a direct
                    // "maximization" click with reportParams, and every other case binds
                    // reportParams. reportParams is empty when there is no video info.
                    if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
                        ElementReport.bindMaximizationElement(view, LiveReportHelper.buildPlayerParams(0, mPlayerContext), true);
                    } else if (mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
                        PlayerReportHelper.reportClick("maximization", mPlayerContext, reportParams);
                    } else {
                        ElementReport.bindMaximizationElement(view, reportParams, false);
                    }

                    if (mNeedRefreshHide) {
                        getEventBus().post(new MainControllerVisibilityEvent(3));
                    } else {
                        getEventBus().post(new MainControllerVisibilityEvent(4));
                    }

                    // Sent on every click that has a player context, whatever branch was taken
                    // above.
                    reportVolumeSclient();
                }
                // Runs for every click, with or without a player context.
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    /**
     * Reports a "cancel_mute_status" event carrying the current page id and cancel_mute_method 2.
     */
    private void reportVolumeSclient() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_id", PageIdProvider.getPageId());
        map.put("cancel_mute_method", 2);
        ReportCenter.getReportProvider().reportSimpleEvent("cancel_mute_status", map);
    }

    /**
     * Shared by landscape-ratio clicks and casting clicks. It releases related pages on the
     * activity first, then posts LANDSCAPE_LW, then schedules the collapse reset on the same
     * activity.
     */
    private void requestLandscapeLWScreenStyle() {
        AESplitPlayers.releaseRelatedPagesOnFoldAE(mPlayerContext.getActivity());
        getEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.LANDSCAPE_LW));
        FoldTransitionGuard.scheduleCollapseReset(mPlayerContext.getActivity());
    }

    @Subscribe
    public void onSetPlayerRoundRadiusEvent(SetPlayerRoundRadiusEvent event) {
        // A rounded player (radius above 0) gets 8dp as the third padding argument; a square
        // player gets 16dp. The other three arguments are passed -100.
        if (event.getRadius() > 0f) {
            UIHelper.setPaddingIfChanged(mFullView, -100, -100, AppUtils.dip2px(8.0F), -100);
        } else {
            UIHelper.setPaddingIfChanged(mFullView, -100, -100, AppUtils.dip2px(16.0F), -100);
        }
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        // The button is hidden on load only in a portrait live activity. onUpdatePlayerStateEvent
        // decides whether it reappears once the video is prepared.
        if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
            // 竖版直播放大按钮初始为隐藏状态
            AppUIUtils.setVisibility(mFullView, false);
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Acts only at VIDEO_PREPARED inside a portrait live activity, showing the button unless
        // the non-landscape check holds. Other states and activities leave visibility as it was.
        if (event.getPlayerState() == PlayerState.VIDEO_PREPARED && PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
            if (PortraitLiveLayoutUtils.isPortraitLiveNonLandscape(mPlayerContext)) {
                // 竖版非横版直播隐藏放大按钮
                AppUIUtils.setVisibility(mFullView, false);
            } else {
                AppUIUtils.setVisibility(mFullView, true);
            }
        }
    }

    /**
     * Does nothing, so mNeedRefreshHide and the button's visibility carry over across resets.
     */
    @Override
    public void reset() {

    }

    @Override
    public void release() {
        // Unregistering before the base release stops further subscriber calls from reaching this
        // unit.
        getEventBus().unregister(this);
        super.release();
    }

    public FullScreenClickUnit(PlayerContext context, int layerId) {
        super(context, layerId);
        // Pairs with the unregister in release. The subscriber methods use mFullView, which only
        // initView sets.
        getEventBus().register(this);
        // Until a click with video info changes it, a click posts visibility code 3.
        mNeedRefreshHide = true;
    }
}
