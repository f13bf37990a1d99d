/*
 * Drives the player's definition button: a container holding a text label, an icon and a rate
 * label, kept hidden until video info arrives. Event-bus handlers for player state, video info,
 * definition switches, casting, network and screen-style changes feed into setDefinition, which
 * picks which child views show and what they say, and showBtn, which sets overall visibility after
 * handleOfflineBtn may grey the button out. A click posts global events that open the definition
 * overlay and reports through a reporter chosen by whether casting is active. On entering
 * LANDSCAPE_LW, a frame callback waits for the button to stop moving before posting a guide-bubble
 * event.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.Choreographer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.bean.DefinitionGuideBubbleLayoutParams;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoInfoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.NetworkChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowDefinitionGuideEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchDefFinishEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.Map;

import app.ai.digest.markdown.DefinitionGuideBubbleFactory;
import app.ai.digest.markdown.DefinitionHelper2;
import app.config.flags.KvConfig;
import app.impression.report.PlayerReporter;
import app.live.comment.ui2.LiveReportHelper;
import app.net.util.NetworkUtil;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.Subscribe;

public class DefinitionUnit extends BaseUnit {
    /**
     * Clickable container whose visibility and enabled state the handlers toggle; the other three
     * views are its content, filled by setDefinition.
     */
    public RelativeLayout definitionBtnRl;
    public TextView definitionBtnNa;
    public ImageView definitionBtnIv;
    public TextView definitionBtnTv;
    /**
     * Wall-clock time of the last report scheduled from a main-controller event;
     * onMainControllerVisibilityEvent compares against it so reports come at most once per
     * REPORT_INTERVAL_TIME milliseconds.
     */
    public long preMainEventTime = 0;
    /**
     * Throttle window in milliseconds; it is public, static and non-final, so any code may change
     * it at runtime.
     */
    public static int REPORT_INTERVAL_TIME = 500;

    public DefinitionUnit(PlayerContext playerContext, @IdRes int... unitResIds) {
        super(playerContext, unitResIds);
        // Registration here is undone only in release; handlers that touch the views rely on
        // initView having run first.
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, @IdRes int... unitResIds) {
        // The ids must arrive in this order: container, text label, icon, rate label; fewer than
        // four ids throws ArrayIndexOutOfBoundsException.
        definitionBtnRl = (RelativeLayout) panel.getUnitView(unitResIds[0]);
        definitionBtnNa = (TextView) panel.getUnitView(unitResIds[1]);
        definitionBtnIv = (ImageView) panel.getUnitView(unitResIds[2]);
        definitionBtnTv = (TextView) panel.getUnitView(unitResIds[3]);
        definitionBtnRl.setOnClickListener(mOnClickListener);
        definitionBtnRl.setEnabled(mEnable);
        // Starts hidden; onGetVideoInfoEvent or onSwitchDefFinishEvent reveals it through showBtn.
        AppUIUtils.setVisibility(definitionBtnRl, false);
    }

    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The overlay opens only when the video has at least one supported definition;
            // otherwise the click only reaches the event collector.
            if (mPlayerContext.getVideoInfo() != null
                    && !Utils.isEmpty(mPlayerContext.getVideoInfo().getSupportedDefinitions())) {
                // reportClear gets false here, while the delayed report in
                // onMainControllerVisibilityEvent passes true.
                if (mPlayerContext.isCasting()){
                    DLNAReport.reportClickDefinition(mPlayerContext.isLive());
                }else {
                    PlayerReporter.reportClear(false, mPlayerContext);
                }
                // Posted on the global bus rather than the unit's own, so other layers react: a
                // main-controller visibility event, then the definition overlay shown.
                mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(3));
                mPlayerContext.getGlobalEventBus()
                        .post(new OverlayVisibilityEvent(LayerType.OVERLAY_DEFINITION, true));
            }
            // Runs for every click, including ones that open nothing.
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Hidden while a video loads; it is re-shown only by onGetVideoInfoEvent or
        // onSwitchDefFinishEvent, not by this handler.
        if (event.getPlayerState() == PlayerState.LOADING_VIDEO) {
            AppUIUtils.setVisibility(definitionBtnRl, false);
        } else if (event.getPlayerState() == PlayerState.PRE_AD_PREPARED || event.getPlayerState() == PlayerState.PLAYING) {
            // Before a pre-roll ad or during playback the labels are refreshed from the current
            // definition; visibility is left as it is.
            if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getCurrentDefinition() != null) {
                // While casting, labels are left to the cast handlers.
                if (DlnaPlayMgr.getInstance().isCasting()) {
                    return;
                }
                setDefinition(mPlayerContext.getVideoInfo().getCurrentDefinition());
            }
        }
    }

    @Subscribe
    public void onGetVideoInfoEvent(GetVideoInfoEvent event) {
        // Only the core-info variant of the event leads to a relabel.
        if (!event.isCoreInfo()) {
            return;
        }

        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            AppUIUtils.setVisibility(definitionBtnRl, false);
            return;
        }

        DefinitionBean definitionBean;
        // A non-null wanted definition wins over the context's current definition; the current one
        // is used only when wanted is null.
        if (videoInfo.getWantedDefinition() != null) {
            definitionBean = videoInfo.getWantedDefinition();
        } else {
            definitionBean = mPlayerContext.getCurrentDefinition();
        }

        // With neither available the button is hidden rather than left with an old label.
        if (definitionBean == null) {
            AppUIUtils.setVisibility(definitionBtnRl, false);
            return;
        }

        setDefinition(definitionBean);
        showBtn();
    }

    @Subscribe
    public void onSwitchDefFinishEvent(SwitchDefFinishEvent event) {
        // Same flow as onGetVideoInfoEvent, but the definition comes straight from the event.
        DefinitionBean definitionBean = event.getDefinition();
        if (definitionBean == null) {
            AppUIUtils.setVisibility(definitionBtnRl, false);
            return;
        }
        setDefinition(definitionBean);
        showBtn();
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // Gated by event type 1, a player context and more than REPORT_INTERVAL_TIME ms since the
        // last scheduled report. Example with the 500 ms window: a report scheduled at 1000 ms,
        // then an event at 1400 ms is dropped because 400 is not greater than 500.
        if (event.getType() == 1 && mPlayerContext != null
                && (System.currentTimeMillis() - preMainEventTime) > REPORT_INTERVAL_TIME) {
            if (mPlayerContext.getPlayerInfo() != null && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW
                    && definitionBtnRl != null && definitionBtnRl.getVisibility() == View.VISIBLE) {
                // Updated only when a report is actually scheduled, so events rejected by the
                // inner checks do not restart the window.
                preMainEventTime = System.currentTimeMillis();
                // The report runs 200 ms later on a handler, and the context is checked again at
                // that point.
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPlayerContext != null) {
                            PlayerReporter.reportClear(true, mPlayerContext);
                        }
                    }
                }, 200);
            }

        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // States 1 and 2 pass true, state 11 passes false; any other state is ignored.
        if (event.getState() == 1 || event.getState() == 2) {
            notifyDefChanged(true);
        } else if (event.getState() == 11) {
            notifyDefChanged(false);
        }
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        // Leaving the cast relabels from the context's current definition.
        notifyDefChanged(false);
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // Re-enabled first, so when KvConfig.scratchFlag is false the handler only re-enables the
        // button.
        definitionBtnRl.setEnabled(true);
        if (KvConfig.scratchFlag) {
            // A connect value of 2 greys the label with colour c3 and disables clicks; any other
            // value restores a white label. Both branches make the button visible.
            if (event.connect == 2) {
                AppUIUtils.setVisibility(definitionBtnRl, true);
                definitionBtnNa.setTextColor(getContext().getResources().getColor(R.color.c3));
                definitionBtnRl.setEnabled(false);
            } else {
                AppUIUtils.setVisibility(definitionBtnRl, true);
                definitionBtnNa.setTextColor(getContext().getResources().getColor(R.color.white));
            }
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event){
        // Only a change into LANDSCAPE_LW is handled.
        if (event.newPlayerScreenStyle != PlayerScreenStyle.LANDSCAPE_LW){
            return;
        }
        // Coming from PORTRAIT_LW the labels are refreshed before the guide check.
        if (event.oldPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
            notifyDefChanged(false);
        }
        // The guide is scheduled for the next frame only when enabled and not yet shown; defFC
        // then polls frame by frame.
        if (DefinitionHelper2.isDefinitionGuideEnabled(mPlayerContext) && !DefinitionHelper2.hasShownDefinitionGuide(mPlayerContext)){
            Choreographer.getInstance().postFrameCallback(defFC);
        }
    }

    // 等按钮位置稳定后再发出清晰度引导气泡事件
    public Choreographer.FrameCallback defFC = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // Compares the window position with the previous frame's; two equal readings mean
            // layout has settled and bubble params are built from the button. Example: readings
            // (120,40), (300,40), (300,40) post on the third frame. oldLoc starts at (0,0), so a
            // first reading of (0,0) posts at once. If the button is not visible, polling stops
            // without posting.
            if (definitionBtnRl!=null&&definitionBtnRl.getVisibility() == View.VISIBLE){
                int[] location = new int[2];
                definitionBtnRl.getLocationInWindow(location);
                if (location[0] == oldLoc[0] && location[1] == oldLoc[1]){
                    DefinitionGuideBubbleLayoutParams params = DefinitionGuideBubbleFactory.createAnchoredBubbleParams(definitionBtnRl);
                    com.tencent.videolite.android.component.player.common.event.playerevents.ShowDefinitionGuideEvent event = new ShowDefinitionGuideEvent(true, PlayerScreenStyle.LANDSCAPE_LW, params);
                    getEventBus().post(event);
                    return;
                }
                // The new reading is kept and the callback re-posted for the next frame.
                oldLoc = location;
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
        // Lives as long as this single callback instance and is never reset, so a later landscape
        // entry compares against the last position seen.
        public int[] oldLoc = new int[2];
    };

    @Override
    public void reset() {
        // Only hides the button; labels and the enabled state stay as they were.
        AppUIUtils.setVisibility(definitionBtnRl, false);
    }

    private void showBtn() {
        // If offline handling greyed the button, the visibility rules below are skipped.
        if (handleOfflineBtn()) {
            return;
        }
        // Live or missing video info: shown unless info exists and the current definition equals
        // AUDIO. Non-live: shown unless it equals AUDIO. Both paths hide the button for the AUDIO
        // definition.
        if (mPlayerContext.getVideoInfo() == null || mPlayerContext.getVideoInfo().isLive()) {
            if (mPlayerContext.getVideoInfo() != null && DefinitionBean.AUDIO.equals(mPlayerContext.getCurrentDefinition())) {
                AppUIUtils.setVisibility(definitionBtnRl, false);
            } else {
                AppUIUtils.setVisibility(definitionBtnRl, true);
            }
        } else {
            AppUIUtils.setVisibility(definitionBtnRl, !DefinitionBean.AUDIO.equals(mPlayerContext.getCurrentDefinition()));
        }
    }

    //离线播放时按条件将清晰度按钮置灰并禁用
    private boolean handleOfflineBtn() {
        // Reset on every call, so an earlier disable does not persist once the offline condition
        // stops holding.
        definitionBtnRl.setEnabled(true);
        // Greyed and disabled only for offline playback without a mobile data connection;
        // returning true makes showBtn stop.
        if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getPlayType() == PlayType.OFFLINE) {
            if (!NetworkUtil.isMobileDataConnected()) {
                AppUIUtils.setVisibility(definitionBtnRl, true);
                definitionBtnNa.setTextColor(getContext().getResources().getColor(R.color.c3));
                definitionBtnRl.setEnabled(false);
                return true;
            }
        }
        return false;
    }

    private void setDefinition(DefinitionBean definitionBean) {
        // Checks run in a fixed order and the first match wins: isHDRAudioVivid shows only the
        // icon; isHDRFakeAudioVivid shows the icon plus the rate if one exists; isHDR shows only
        // the icon; isAudioVivid shows the entry name plus an optional rate; anything else shows
        // just the entry name. Reordering changes the branch for a bean that satisfies several
        // checks.
        if (definitionBean.isHDRAudioVivid()) {
            UIHelper.setViewVisibility(definitionBtnNa, View.GONE);
            UIHelper.setViewVisibility(definitionBtnIv, View.VISIBLE);
            UIHelper.setViewVisibility(definitionBtnTv, View.GONE);
            definitionBtnIv.setImageResource(R.drawable.icon_hdr_audio_vivid_defintion_unit);
            definitionBtnTv.setTextColor(getContext().getResources().getColor(R.color.red));
            return;
        } else if (definitionBean.isHDRFakeAudioVivid()) {
            UIHelper.setViewVisibility(definitionBtnNa, View.GONE);
            UIHelper.setViewVisibility(definitionBtnIv, View.VISIBLE);
            definitionBtnIv.setImageResource(R.drawable.icon_definition_select);
            definitionBtnTv.setTextColor(getContext().getResources().getColor(R.color.red));

            // An empty or null rate hides the rate label instead of showing blank text.
            if (TextUtils.isEmpty(definitionBean.getDefinitionRate())) {
                UIHelper.setViewVisibility(definitionBtnTv, View.GONE);
            } else {
                UIHelper.setViewVisibility(definitionBtnTv, View.VISIBLE);
                definitionBtnTv.setText(definitionBean.getDefinitionRate());
            }
            return;
        } else if (definitionBean.isHDR()) {
            UIHelper.setViewVisibility(definitionBtnNa, View.GONE);
            UIHelper.setViewVisibility(definitionBtnIv, View.VISIBLE);
            UIHelper.setViewVisibility(definitionBtnTv, View.GONE);
            // Unlike the first two branches, the rate label colour is left untouched.
            definitionBtnIv.setImageResource(R.drawable.icon_definition_select);
            return;
        } else if (definitionBean.isAudioVivid()) {
            UIHelper.setViewVisibility(definitionBtnNa, View.VISIBLE);
            UIHelper.setViewVisibility(definitionBtnIv, View.GONE);
            definitionBtnNa.setText(definitionBean.getEntryName());
            // Colour reverts to white so red from an earlier branch does not carry over.
            definitionBtnTv.setTextColor(getContext().getResources().getColor(R.color.white));
            if (TextUtils.isEmpty(definitionBean.getDefinitionRate())) {
                UIHelper.setViewVisibility(definitionBtnTv, View.GONE);
            } else {
                UIHelper.setViewVisibility(definitionBtnTv, View.VISIBLE);
                definitionBtnTv.setText(definitionBean.getDefinitionRate());
            }
        } else {
            UIHelper.setViewVisibility(definitionBtnNa, View.VISIBLE);
            UIHelper.setViewVisibility(definitionBtnIv, View.GONE);
            UIHelper.setViewVisibility(definitionBtnTv, View.GONE);
            definitionBtnNa.setText(definitionBean.getEntryName());
            definitionBtnTv.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }

    private void notifyDefChanged(boolean isCastSwitch) {
        // Relabels from the context's current definition, and only when video info exists.
        if (mPlayerContext == null) {
            return;
        }
        if (mPlayerContext.getVideoInfo() != null) {
            setDefinition(mPlayerContext.getCurrentDefinition());
        }
    }


    /**
     * 为竖屏直播的清晰度按钮设置上报参数
     *
     * @param view 清晰度按钮
     */
    private void reportPortraitLive(View view) {
        // Builds live report parameters and attaches them, with element id clear, to the given
        // view.
        Map<String, Object> param = LiveReportHelper.buildPlayerParams(1, mPlayerContext);
        ReportCenter.getReportProvider().setElementId(view, "clear");
        ReportCenter.getReportProvider().setElementParams(view, param);
    }

    @Override
    public void setEnable(boolean enable) {
        super.setEnable(enable);
    }

    @Override
    public void release() {
        // Undoes the constructor's registration before the base release.
        getEventBus().unregister(this);
        super.release();
    }
}
