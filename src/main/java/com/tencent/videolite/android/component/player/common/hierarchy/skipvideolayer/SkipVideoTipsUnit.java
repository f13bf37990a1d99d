/*
 * Shows a prompt over the player offering to skip a long video's intro, with a skip and a
 * don't-skip button. It registers on the player's global event bus when constructed and
 * unregisters in release. It checks whether to show the prompt 100 ms after the player reports
 * VIDEO_PREPARED or a HeaderModel event arrives, and shows it only if a chain of conditions on the
 * video, the persisted skip setting, playback position and the VIP tip all pass. Once shown, the
 * prompt hides after DIFF, on a tick at or past the skip start, or on either button. Bottom and
 * left margins follow controller visibility and screen style. initView must run before any event
 * that touches tipView.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.skipvideolayer;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestRotationEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.BuyVipUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.PlayerTipsPanel;
import com.tencent.videolite.android.component.player.common.mgr.SkipVideoDataCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

import java.util.HashMap;
import java.util.Map;

import app.eventbus.index.log.api.LogHelper;
import app.config.flags.KvConfig;
import app.feed.model2.VisibilityHolder;
import app.feed.model2.HeaderModel;
import n.z.h0.a.v2.report.ElementReport;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.Subscribe;

public class SkipVideoTipsUnit extends BaseUnit {
    /**
     * How long the prompt stays visible, in milliseconds: showSkipTips posts the auto-hide
     * runnable with this delay, so 10 * 1000 gives 10 seconds.
     */
    public static final int DIFF = 10 * 1000; // 10s
    public static final String TAG = "SkipVideoTipsUnit";

    public TextView skip;
    public TextView notSkip;
    public View tips;
    public View tipView;
    public Panel panel;
    /**
     * True while the main controller is shown, so margin updates raise the prompt to a 56dp bottom
     * margin above the controls; rotation requests and controller-hide events clear it.
     */
    public boolean isMainShow = false;

    /**
     * Kept as one field so showSkipTips can cancel a pending auto-hide before posting a new one,
     * and release can remove it. It only sets GONE and does not call super.hide().
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (tipView != null) {
                tipView.setVisibility(View.GONE);
            }
        }
    };

    public SkipVideoTipsUnit(@NonNull PlayerContext playerContext, int... viewIds) {
        super(playerContext, viewIds);
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... viewId) {
        this.panel = panel;
        // viewId[0] must be the prompt container; the two buttons and the tips view are looked up
        // inside it.
        tipView = panel.getUnitView(viewId[0]);
        skip = tipView.findViewById(R.id.skip);
        notSkip = tipView.findViewById(R.id.not_skip);
        tips = tipView.findViewById(R.id.tips);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the choice first, then attaches the report parameters to the clicked
                // view before the click is collected.
                doSkip();
                reportClick(v, true);
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        notSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNotSkip();
                reportClick(v, false);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        ReportCenter.getReportProvider().setPageId(tipView, "page_videoplay_long");
    }

    private void doNotSkip() {
        // Persists the refusal, so checkSkipState stays false. The VisibilityHolder(false) posted
        // next reaches onSwitchSkipVideoEvent in this unit too, which ignores it.
        KvConfig.skipVideo.set(false);
        if (mPlayerContext != null && mPlayerContext.getGlobalEventBus() != null) {
            mPlayerContext.getGlobalEventBus().post(new VisibilityHolder(false));
        }
        hide();
    }

    private void doSkip() {
        // Persists the choice, so needShowSkipView fails from now on because checkSkipState
        // returns true. The video is reloaded at once, and again 300 ms later when this unit
        // receives its own VisibilityHolder(true).
        KvConfig.skipVideo.set(true);
        reloadVideo();
        showToastTip();
        hide();
    }

    @Subscribe
    public void onRequestRotationEvent(RequestRotationEvent event) {
        isMainShow = false;
    }

    @Subscribe
    public void onPlayerScreenStyleChanged(PlayerScreenStyleChangedEvent event) {
        // Left margin is 16dp, plus the full-screen padding in LANDSCAPE_LW; bottom is 16dp, or
        // 56dp while the controller shows. For example, in LANDSCAPE_LW with the controller shown,
        // left is 16dp plus padding and bottom is 56dp.
        int leftMargin = AppUIUtils.dip2px(16);
        int bottomMargin = AppUIUtils.dip2px(16);
        if (event.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            if (isMainShow) {
                bottomMargin = AppUIUtils.dip2px(56);
            }
            leftMargin += PlayerScreenUtils.getFullScreenPadding();
        } else {
            if (isMainShow) {
                bottomMargin = AppUIUtils.dip2px(56);
            }
        }
        UIHelper.setMargins(tipView, leftMargin, -100, -100, bottomMargin);
    }

    @Subscribe
    public void onControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // Keep-show and show are handled alike, and each sets isMainShow. An event with none of
        // the three flags leaves the margins and isMainShow unchanged.
        if (event.needKeepShow() || event.needShow()) {
            isMainShow = true;
            int leftMargin = AppUIUtils.dip2px(16);
            int bottomMargin = AppUIUtils.dip2px(56);
            if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                leftMargin += PlayerScreenUtils.getFullScreenPadding();
            }
            UIHelper.setMargins(tipView, leftMargin, -100, -100, bottomMargin);
        } else if (event.needHide()) {
            isMainShow = false;
            int leftMargin = AppUIUtils.dip2px(16);
            int bottomMargin = AppUIUtils.dip2px(16);
            if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                leftMargin += PlayerScreenUtils.getFullScreenPadding();
            }
            UIHelper.setMargins(tipView, leftMargin, -100, -100, bottomMargin);
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        if (PlayerState.VIDEO_PREPARED == event.getPlayerState()) {
            // The delayed runnable re-evaluates every condition when it fires rather than when the
            // event arrives.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (needShowSkipView()) {
                        showSkipTips();
                    }
                }
            }, 100);
        }
    }

    @Subscribe
    public void onVideoTickEvent(VideoTickEvent event) {
        // Hides the prompt on the first tick at which playback has reached the skip start.
        if (needHideSkipView()) {
            hide();
        }
    }

    private boolean needHideSkipView() {
        // Also true when VideoInfo is null, because isBeforeSkipStartTime returns false then.
        return tipView.getVisibility() == View.VISIBLE && !isBeforeSkipStartTime();
    }

    private boolean needShowSkipView() {
        VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }

        // Logs each condition; this calls the checks a second time, separately from the return
        // expression.
        LogHelper.logWarn(TAG, "needShowSkipView: !checkSkipState() = " + !checkSkipState() + ",hasSkipData() = " +
                hasSkipData() + ",!hasShow() = " + !hasShow() + ",isBeforeSkipStartTime() = " + isBeforeSkipStartTime() +
                ",!isVipShowing() = " + !isVipShowing());
        // Evaluation stops at the first failing check. For example, a long video with the setting
        // off, skip start 90000, position 5000, no record for its id and no VIP tip shows the
        // prompt.
        return videoInfo.isLongVideo() && !checkSkipState() && hasSkipData() && !hasShow() && isBeforeSkipStartTime() && !isVipShowing();
    }

    private boolean checkSkipState() {
        return KvConfig.skipVideo.get();
    }

    /**
     * showSkipTips records the same id with addSkipData before showing, and this check asks
     * SkipVideoDataCenter whether that id is recorded.
     */
    private boolean hasShow() {
        String cid = getSkipCacheId();
        return SkipVideoDataCenter.getInstance().hasShowSkip(cid);
    }

    private boolean hasSkipData() {
        VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        // Either bound above zero counts. A video with only skip end data still fails
        // isBeforeSkipStartTime at position 0, because 0 > 0 is false.
        return videoInfo.getVideoSkipStart() > 0 || videoInfo.getVideoSkipEnd() > 0;
    }

    private boolean isBeforeSkipStartTime() {
        VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        // Strict comparison: at position equal to the skip start this is already false.
        return videoInfo.getVideoSkipStart() > videoInfo.getCurrentPosition();
    }

    /**
     * 内容如果已经出现过VIP标签，则不再显示跳过片头片尾
     *
     * @return true 代表当前VIP标签显示中，否则代表不存在
     */
    private boolean isVipShowing() {
        // This tests the panel field; the local panel declared below shadows it.
        if(panel == null || mPlayerContext == null) {
            return false;
        }

        // Walks from the tips layer to PlayerTipsPanel to BuyVipUnit; if any link is missing, the
        // VIP tip counts as not showing.
        Layer layer = mPlayerContext.getPlayerHierarchy().getLayer(LayerType.TIPS);
        if (layer == null) {
            return false;
        }
        PlayerTipsPanel panel = layer.getPanel(PlayerTipsPanel.class);
        if(panel == null) {
            return false;
        }
        BuyVipUnit buyVipUnit = panel.getUnit(BuyVipUnit.class);
        if (buyVipUnit != null && buyVipUnit.isVipShowing()) {
            return true;
        }
        return false;
    }

    private void showSkipTips() {
        if (tipView == null) return;
        // Records the id before the prompt becomes visible, so hasShow sees it on any later check.
        SkipVideoDataCenter.getInstance().addSkipData(getSkipCacheId());
        // Cancels a pending auto-hide so the full DIFF restarts from this show.
        HandlerUtils.removeCallbacks(runnable);
        tipView.setVisibility(View.VISIBLE);
        HandlerUtils.postDelayed(runnable, DIFF);
        HashMap<String, Object> params = new HashMap<>();
        // Reports the impression on the inner tips view with an empty parameter map.
        ElementReport.reportImpression(tips, "toast_skip_intro", params);
    }

    private void showToastTip() {
        // Posts VisibilityHolder(true) after 300 ms; onSwitchSkipVideoEvent in this unit then
        // calls reloadVideo.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPlayerContext != null && mPlayerContext.getGlobalEventBus() != null) {
                    mPlayerContext.getGlobalEventBus().post(new VisibilityHolder(true));
                }
            }
        }, 300);
    }

    private void reportClick(View v, boolean skip) {
        Map<String, String> params = new HashMap<>();
        // The skip button sends is_skip "0" and the don't-skip button sends "1".
        if (skip) {
            params.put("is_skip", "0");
        } else {
            params.put("is_skip", "1");
        }
        // Clears the view's element parameters with an empty map, sets the element id, then sets
        // the is_skip parameters.
        ReportCenter.getReportProvider().setElementParams(v, new HashMap<String, String>());
        ReportCenter.getReportProvider().setElementId(v, "toast_skip_intro");
        ReportCenter.getReportProvider().setElementParams(v, params);
    }

    @Override
    public void reset() {
        hide();
    }

    @Subscribe
    public void onUpdateSkipVideoTipEvent(HeaderModel headerModel) {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (needShowSkipView()) {
                    showSkipTips();
                }
            }
        }, 100);
    }

    @Subscribe
    public void onSwitchSkipVideoEvent(VisibilityHolder visibilityHolder){
        // Only a visible flag of true reloads, and reloadVideo still requires playback to be
        // before the skip start.
        if(visibilityHolder.visible){
            reloadVideo();
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Sets tipView to GONE after the base hide. A pending auto-hide stays queued and later
        // only sets GONE again.
        tipView.setVisibility(View.GONE);
    }

    @Override
    public void release() {
        super.release();
        // Cancels the auto-hide before unregistering, so it cannot touch tipView after release.
        HandlerUtils.removeCallbacks(runnable);
        mPlayerContext.getGlobalEventBus().unregister(this);
    }

    private void reloadVideo() {
        // Reloads the current VideoInfo through the media player only while playback is before the
        // skip start. Past that point the call does nothing.
        if (isBeforeSkipStartTime()) {
            if (mPlayerContext != null &&
                    mPlayerContext.getMediaPlayerApi() != null) {
                mPlayerContext.getMediaPlayerApi()
                        .loadVideo(mPlayerContext.getVideoInfo());
            }
        }
    }

    /**
     * cid为空时使用lid，都为空时返回空串
     */
    @NonNull
    private String getSkipCacheId() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return "";
        }

        if (!TextUtils.isEmpty(videoInfo.getCid())) {
            return videoInfo.getCid();
        }

        if (!TextUtils.isEmpty(videoInfo.getLid())) {
            return videoInfo.getLid();
        }
        return "";
    }
}
