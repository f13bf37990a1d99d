package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.host_events.HostLifecycleEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.HDRToastDismissEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchDefFinishEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopExecutedToastEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopTaskCountDownEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopTaskStatusChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.AudioIconUnit;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerCountDownManager;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerManager;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.player.common.utils.AudioConfigHelper;
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateCurPlayCopyRightEvent;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.SeekBackViewDataModel;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerHostLifeCycleState;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.HashMap;
import java.util.Map;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import app.image.request.ImageRequestBuilder2;
import app.config.flags.AppContextHolder;
import app.ui.util.DebounceClickListener;
import app.feed.model2.FlagHolder;
import app.feed.model2.ItemSpec;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.live.comment.ui2.LiveReportHelper;
import n.z.h0.a.v2.report.ElementReport;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * mPanelView, mPlayerContext and getEventBus are inherited from BasePanel; every view field below
 * is looked up inside mPanelView.
 */
public class AudioPanel extends BasePanel {

    public static final String TAG = "AudioPanel";

    /**
     * Compared against the ysp_isVertical query parameter of the poster URL in initDirection.
     */
    public static final String VERTICAL = "1";
    public SimpleDraweeView posterView; // 封面图
    public ViewGroup backPlayView;
    public View timerStopView;
    public ImageView timerStopImgView;
    public TextView timerStopTv;
    public TextView backPlayTextView;
    public ViewGroup audioContent;
    public SimpleDraweeView audioBg; // 封面图模糊背景
    public TextView audioTips; // 提示文案
    public LiteImageView icon; // 配置icon

    /**
     * Written on pause/background from the current definition; when true, resume skips the
     * hide-and-wait step, so the panel is re-evaluated at once.
     */
    public boolean isSwitchAudioDefByUser = false; // 退后台或暂停时是否处于音频清晰度
    /**
     * While true, updatePanelVisible returns without doing anything; only onSwitchDefFinishEvent
     * and initView clear it.
     */
    public boolean needWaitSwitchDefFinish = false; // 需要等待SwitchDefFinish事件到来才可以开始逻辑处理
    /**
     * True after VIDEO_PREPARED, false again for any before-prepared state; only the lifecycle
     * handler reads it.
     */
    public boolean hasPrepared;
    public DefinitionBean toSwitchDefinitionBean; // 用于音视频模式切换
    /**
     * Only stored when the playing definition is not AUDIO, so it is the definition to go back to
     * when leaving audio mode.
     */
    public DefinitionBean lastDefinitionBean; // 播放过程中的非音频清晰度

    public boolean isVertical; // 封面是否为竖版
    /**
     * Milliseconds from System.currentTimeMillis, updated only by isFastImp.
     */
    public long lastImpTime = 0; // 上次曝光的时间

    /**
     * Views are bound before the buses are registered, so no event handler runs against unbound
     * fields; initTimerStopView runs last so the timer button reflects a timer that may already be
     * running.
     */
    public AudioPanel(final PlayerContext playerContext, int layerType, Layer layer) {
        super(playerContext, layerType, layer);
        posterView = mPanelView.findViewById(R.id.audio_poster);
        backPlayView = mPanelView.findViewById(R.id.back_play_ll);
        timerStopView = mPanelView.findViewById(R.id.timer_stop_ll);
        timerStopImgView = mPanelView.findViewById(R.id.timer_stop_icon);
        timerStopTv = mPanelView.findViewById(R.id.timer_stop_tv);
        backPlayTextView = mPanelView.findViewById(R.id.back_play_tv);
        audioContent = mPanelView.findViewById(R.id.audio_content);
        audioBg = mPanelView.findViewById(R.id.audio_bg);
        audioTips = mPanelView.findViewById(R.id.audio_tips);
        icon = mPanelView.findViewById(R.id.icon);
        // All three corners are rounded at 6dp converted to pixels.
        UIHelper.setRoundRectOutline(posterView, AppUIUtils.dip2px(6.f));
        UIHelper.setRoundRectOutline(backPlayView, AppUIUtils.dip2px(6.f));
        UIHelper.setRoundRectOutline(timerStopView, AppUIUtils.dip2px(6.f));
        // The back-to-video tap leaves audio mode through audioChange and also reports the click
        // to EventCollector.
        backPlayView.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioChange();
                EventCollector.getInstance().onViewClicked(view);
            }
        }, 1500));
        // A tap reports the "clck" timer event first, then opens the default timer chooser on the
        // host activity.
        timerStopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportTimer("clck");
                TimerChooseDialogManager.getInstance().showDefaultTimerChooseDialog(playerContext.getActivity());
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        // Both buses are registered because the handlers below receive events from either; release
        // unregisters both.
        getEventBus().register(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initTimerStopView();
    }

    /**
     * Target definition is the last non-audio one, or FHD when none was recorded; for example,
     * after playing HD and switching to audio, lastDefinitionBean is HD, so this returns to HD.
     */
    private void audioChange() {
        if (lastDefinitionBean == null) { //在上次没有播放经验的情况下，默认返回FHD
            toSwitchDefinitionBean = DefinitionBean.FHD;
        } else { // 如果之前播放过就需要播放上次播放的清晰度
            toSwitchDefinitionBean = lastDefinitionBean;
        }
        // The switch itself is delegated to the title panel's AudioIconUnit;
        // toSwitchDefinitionBean is not passed along here.
        changeDefinition();
        mPlayerContext.getGlobalEventBus().post(new ItemSpec(AudioConfigHelper.getCloseAudioToast(mPlayerContext), 15, 1, AudioConfigHelper.getCloseAudioToastIcon(mPlayerContext)));
        // The FlagHolder carries whether the target equals AUDIO; lastDefinitionBean is never
        // stored when it equals AUDIO.
        getEventBus().post(new FlagHolder(DefinitionBean.AUDIO.equals(toSwitchDefinitionBean)));
    }

    /**
     * Looks up the AudioIconUnit in the title panel matching the current screen style; for any
     * other style, or when the panel or unit is missing, nothing is switched.
     */
    private void changeDefinition() {
        AudioIconUnit audioIconUnit = null;
        if (getCurrentPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
            LandscapeLWTitlePanel panel = (LandscapeLWTitlePanel) getParentPanel().getPanel(LandscapeLWTitlePanel.class);
            if (panel != null) {
                audioIconUnit = panel.getUnit(AudioIconUnit.class);
            }
        } else if (getCurrentPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW) {
            PortraitSWTitlePanel panel = (PortraitSWTitlePanel) getParentPanel().getPanel(PortraitSWTitlePanel.class);
            if (panel != null) {
                audioIconUnit = panel.getUnit(AudioIconUnit.class);
            }
        }
        if (audioIconUnit != null) {
            audioIconUnit.audioChange();
        }
    }

    /**
     * 准备前或结束状态下，若不是音频播放则隐藏面板；
     * 开始播放时记录当前非音频清晰度并初始化视图
     */
    @org.greenrobot.eventbus.Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        PlayerState playerState = event.getPlayerState();
        // hasPrepared tracks only the prepared/before-prepared boundary; other states leave it
        // unchanged.
        if (PlayerState.VIDEO_PREPARED == event.getPlayerState()) {
            hasPrepared = true;
        } else if (PlayerState.isBeforePreparedState(event.getPlayerState())) {
            hasPrepared = false;
        }
        // Before prepared or at an end state the panel is hidden, except while audio is playing,
        // so audio playback keeps its overlay through these states.
        if (playerState.isBeforeState(PlayerState.VIDEO_PREPARED) || PlayerState.isEndState(playerState)) {
            if (!mPlayerContext.getPlayerInfo().isAudioPlaying()) {
                mPanelView.setVisibility(View.GONE);
            }
        } else if (playerState == PlayerState.PLAYING) {
            // On each PLAYING event the current non-audio definition is remembered for a later
            // return from audio mode.
            if (mPlayerContext.getVideoInfo() != null) {
                DefinitionBean definitionBean = mPlayerContext.getCurrentDefinition();
                if (definitionBean != null && !definitionBean.equals(DefinitionBean.AUDIO)) {
                    lastDefinitionBean = definitionBean;
                }
            }
            // Every PLAYING event refreshes icon, visibility, orientation and layout.
            initView();
        }
    }

    /**
     * 宿主页面生命周期管理
     * resume/front：已prepared且非用户切换音频时先隐藏面板，等待切换清晰度完成
     * background/pause：记录当前是否为音频清晰度
     */
    @org.greenrobot.eventbus.Subscribe
    public void onHostLifecycleEvent(HostLifecycleEvent hostLifecycleEvent) {
        PlayerHostLifeCycleState hostLifeCycleState = hostLifecycleEvent.getHostLifeCycleState();
        LogTools.logInfo2(TAG, "onHostLifecycleEvent state = " + hostLifeCycleState + ", hasPrepared = " + hasPrepared + ", isSwitchAudioDefByUser = " + isSwitchAudioDefByUser + "，needWaitSwitchDefFinish = " + needWaitSwitchDefFinish + ", currentDefinition = " + mPlayerContext.getCurrentDefinition());
        // On resume after preparation, unless audio was active when the host left, the panel is
        // hidden and kept hidden until SwitchDefFinishEvent arrives; updatePanelVisible then
        // returns early because the wait flag is set.
        if (hostLifeCycleState == PlayerHostLifeCycleState.ON_RESUME) {
            if (hasPrepared && !isSwitchAudioDefByUser) {
                UIHelper.setViewVisibility(mPanelView, View.GONE);
                needWaitSwitchDefFinish = true;
            }
            updatePanelVisible();
        } else if (hostLifeCycleState == PlayerHostLifeCycleState.ON_BACKGROUND
                || hostLifeCycleState == PlayerHostLifeCycleState.ON_PAUSE) {
            // Captures whether audio was the definition at the moment the host left, for use on
            // the next resume or front event.
            if (DefinitionBean.isAudio(mPlayerContext.getCurrentDefinition())) {
                isSwitchAudioDefByUser = true;
            } else {
                isSwitchAudioDefByUser = false;
            }
        } else if (hostLifeCycleState == PlayerHostLifeCycleState.ON_FRONT) {
            if (hasPrepared && !isSwitchAudioDefByUser) {
                if (isTvLive()) {
                    UIHelper.setViewVisibility(mPanelView, View.GONE);
                    needWaitSwitchDefFinish = true;
                }
            }
        }
    }

    /**
     * 清晰度切换完成后再刷新音频面板的显示
     */
    @org.greenrobot.eventbus.Subscribe
    public void onSwitchDefFinishEvent(SwitchDefFinishEvent event) {
        LogTools.logInfo2(TAG, "onSwitchDefFinishEvent currentDefinition = " + mPlayerContext.getCurrentDefinition());
        // Clearing the flag before re-evaluating is what lets updatePanelVisible run again after
        // the hide-and-wait on resume.
        needWaitSwitchDefFinish = false;
        updatePanelVisible();
    }

    /**
     * Clears the wait flag first so updatePanelVisible is not blocked; initDirection runs before
     * the layout call because updateVoiceModeView reads isVertical.
     */
    private void initView() {
        needWaitSwitchDefFinish = false;
        initIcon();
        updatePanelVisible();
        initDirection();
        onPlayerScreenStyleChanged(getCurrentPlayerScreenStyle());
    }

    /**
     * Falls back to PORTRAIT_SW when the context or player info is null.
     */
    private PlayerScreenStyle getCurrentPlayerScreenStyle() {
        PlayerScreenStyle ret = PlayerScreenStyle.PORTRAIT_SW;
        if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null) {
            ret = mPlayerContext.getPlayerInfo().getPlayerScreenStyle();
        }
        return ret;
    }

    private boolean hasOnlyVoiceCopyRight() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        return videoInfo.getCopyRight() == SeekBackViewDataModel.COPYRIGHT.COPYRIGHT_ONLY_VOICE.ordinal();
    }

    /**
     * Reads the definition held by VideoInfo, whereas the lifecycle handler reads
     * mPlayerContext.getCurrentDefinition.
     */
    private boolean isAudioMode() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        return DefinitionBean.isAudio(videoInfo.getCurrentDefinition());
    }

    private boolean needShowAudioPanel() {
        return hasOnlyVoiceCopyRight() || isAudioMode();
    }

    /**
     * The early return when already visible means the timer impression, poster load and
     * back-button impression happen once per hidden-to-visible transition, not on every call; a
     * second PLAYING event while visible re-sends none of them.
     */
    private void updatePanelVisible() {
        if (isOnBackground() || needWaitSwitchDefFinish) {
            return;
        }
        if (needShowAudioPanel()) {
            if (mPanelView != null && mPanelView.getVisibility() == View.VISIBLE) {
                return;
            }
            UIHelper.setViewVisibility(mPanelView, View.VISIBLE);
            reportTimer("imp");
            setPosterView();
            reportBack(backPlayView);
        } else {
            UIHelper.setViewVisibility(mPanelView, View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void reset() {
        // Hidden directly after the base reset so no stale audio overlay stays on the next video.
        super.reset();
        mPanelView.setVisibility(View.GONE);
    }

    /**
     * Only ON_BACKGROUND blocks visibility updates; ON_PAUSE does not.
     */
    private boolean isOnBackground() {
        return mPlayerContext != null && mPlayerContext.getHostLifeCycleState() == PlayerHostLifeCycleState.ON_BACKGROUND;
    }

    private boolean isTvLive() {
        return mPlayerContext != null && mPlayerContext.isTvLive();
    }

    /**
     * Mobile live means a live stream that is not TV live.
     */
    private boolean isMobileLive() {
        return mPlayerContext != null && mPlayerContext.isLiveStream() && !isTvLive();
    }

    private void initIcon() {
        if (hasOnlyVoiceCopyRight()) {

            UIHelper.setViewVisibility(icon, View.GONE);
            UIHelper.setViewVisibility(backPlayView, View.GONE);
        } else {
            UIHelper.setViewVisibility(backPlayView, View.VISIBLE);
            if (TextUtils.isEmpty(AudioConfigHelper.getPlayerIcon(mPlayerContext))) {
                UIHelper.setViewVisibility(icon, View.GONE);
            } else {
                UIHelper.setViewVisibility(icon, View.VISIBLE);
                ImageRequestBuilder2.create().loadString(icon, AudioConfigHelper.getPlayerIcon(mPlayerContext)).setError(R.color.transparent, ImageView.ScaleType.FIT_XY).setPlaceholder(R.color.transparent, ImageView.ScaleType.FIT_XY).execute();
            }
        }
    }

    /**
     * isVertical becomes true only when the poster URL's query has ysp_isVertical=1; any other
     * value, or a missing parameter, gives false; on an exception the previous value is kept and
     * only a debug log is written.
     */
    private void initDirection() {
        String posterUrl = getPosterUrl();
        try {
            Uri uri = Uri.parse(posterUrl);
            isVertical = VERTICAL.equals(uri.getQueryParameter("ysp_isVertical"));
        } catch (Exception e) {
            LogTools.logDebug2(TAG, e.getMessage());
        }
    }

    private void updateOnlyVoiceCopyRightView(PlayerScreenStyle playerScreenStyle) {
        updatePanelVisible();
        if (hasOnlyVoiceCopyRight()) {
            // TV feed live and MOMENT_LIVE styles also lose the timer button and poster in this
            // case.
            if (mPlayerContext.isTvFeedLive() || mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
                UIHelper.setViewVisibility(timerStopView, View.GONE);
                UIHelper.setViewVisibility(posterView, View.GONE);
            }
            UIHelper.setViewVisibility(icon, View.GONE);
            UIHelper.setViewVisibility(backPlayView, View.GONE);
            audioTips.setMaxLines(Integer.MAX_VALUE);
            if (playerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
                UIHelper.setMargins(audioContent, 0, 0, 0, 0);
                audioTips.setTextSize(14);
                audioTips.setText(AppContextHolder.getAppContext().getResources().getString(R.string.audio_no_copyright));
                backPlayTextView.setText(AppContextHolder.getAppContext().getResources().getString(R.string.live_audio_back_play));
                UIHelper.setLayoutSize(posterView, AppUIUtils.dip2px(69), AppUIUtils.dip2px(69));
                UIHelper.setMargins(posterView, 0, 0, AppUIUtils.dip2px(24), 0);
            } else if (playerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
                audioTips.setTextSize(16);
                UIHelper.setMargins(audioContent, 0, 0, 0, AppUIUtils.dip2px(14));
                audioTips.setText(AppContextHolder.getAppContext().getResources().getString(R.string.audio_no_copyright));
                backPlayTextView.setText(AppContextHolder.getAppContext().getResources().getString(R.string.live_audio_back_play));
                UIHelper.setLayoutSize(posterView, AppUIUtils.dip2px(109), AppUIUtils.dip2px(109));
                UIHelper.setMargins(posterView, 0, 0, AppUIUtils.dip2px(53), 0);
            }
        }
    }

    /**
     * Poster size depends on screen style and content type; for example, portrait on-demand with a
     * vertical poster is 69x96dp, with a horizontal poster 117x66dp, while landscape TV live is
     * 109x109dp.
     */
    private void updateVoiceModeView(PlayerScreenStyle playerScreenStyle) {
        UIHelper.setViewVisibility(backPlayView, View.VISIBLE);
        // Icon visibility follows whether an icon URL is configured, matching initIcon.
        if (TextUtils.isEmpty(AudioConfigHelper.getPlayerIcon(mPlayerContext))) {
            UIHelper.setViewVisibility(icon, View.GONE);
        } else {
            UIHelper.setViewVisibility(icon, View.VISIBLE);
        }
        if (playerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            UIHelper.setMargins(audioContent, 0, 0, 0, 0);
            audioTips.setTextSize(12);
            audioTips.setMaxLines(1);
            if (isTvLive()) {
                setAudioTips(R.string.live_audio_playing);
                backPlayTextView.setText(AppContextHolder.getAppContext().getResources().getString(R.string.live_audio_back_play));
                UIHelper.setLayoutSize(posterView, AppUIUtils.dip2px(69), AppUIUtils.dip2px(69));
                UIHelper.setMargins(posterView, 0, 0, AppUIUtils.dip2px(13), 0);
            } else if (isMobileLive()) {
                setAudioTips(R.string.live_audio_playing);
                backPlayTextView.setText(AppContextHolder.getAppContext().getResources().getString(R.string.live_audio_back_play));
                UIHelper.setLayoutSize(posterView, AppUIUtils.dip2px(114), AppUIUtils.dip2px(64));
                UIHelper.setMargins(posterView, 0, 0, AppUIUtils.dip2px(5), 0);
            } else {
                setAudioTips(R.string.video_audio_playing);
                backPlayTextView.setText(AppContextHolder.getAppContext().getResources().getString(R.string.video_audio_back_play));
                if (isVertical) {
                    UIHelper.setLayoutSize(posterView, AppUIUtils.dip2px(69), AppUIUtils.dip2px(96));
                } else {
                    UIHelper.setLayoutSize(posterView, AppUIUtils.dip2px(117), AppUIUtils.dip2px(66));
                }
                UIHelper.setMargins(posterView, 0, 0, AppUIUtils.dip2px(13), 0);
            }
        } else if (playerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            audioTips.setTextSize(16);
            UIHelper.setMargins(audioContent, 0, 0, 0, AppUIUtils.dip2px(14));
            if (isTvLive()) {
                setAudioTips(R.string.live_audio_playing);
                backPlayTextView.setText(AppContextHolder.getAppContext().getResources().getString(R.string.live_audio_back_play));
                UIHelper.setLayoutSize(posterView, AppUIUtils.dip2px(109), AppUIUtils.dip2px(109));
                UIHelper.setMargins(posterView, 0, 0, AppUIUtils.dip2px(48), 0);
            } else if (isMobileLive()) {
                setAudioTips(R.string.live_audio_playing);
                backPlayTextView.setText(AppContextHolder.getAppContext().getResources().getString(R.string.live_audio_back_play));
                UIHelper.setLayoutSize(posterView, AppUIUtils.dip2px(160), AppUIUtils.dip2px(90));
                UIHelper.setMargins(posterView, 0, 0, AppUIUtils.dip2px(48), 0);
            } else {
                setAudioTips(R.string.video_audio_playing);
                backPlayTextView.setText(AppContextHolder.getAppContext().getResources().getString(R.string.video_audio_back_play));
                if (isVertical) {
                    UIHelper.setLayoutSize(posterView, AppUIUtils.dip2px(109), AppUIUtils.dip2px(154));
                } else {
                    UIHelper.setLayoutSize(posterView, AppUIUtils.dip2px(160), AppUIUtils.dip2px(90));
                }
                UIHelper.setMargins(posterView, 0, 0, AppUIUtils.dip2px(48), 0);
            }
        }
    }

    /**
     * A configured player word overrides the string resource passed in.
     */
    private void setAudioTips(int resId) {
        if (TextUtils.isEmpty(AudioConfigHelper.getAudioPlayerWord(mPlayerContext))) {
            audioTips.setText(AppContextHolder.getAppContext().getResources().getString(resId));
        } else {
            audioTips.setText(AudioConfigHelper.getAudioPlayerWord(mPlayerContext));
        }
    }

    /**
     * Returns an empty string when there is no VideoInfo or audio poster URL.
     */
    private String getPosterUrl() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getAudioPosterUrl())) {
            return videoInfo.getAudioPosterUrl();
        }
        return "";
    }

    /**
     * The poster always loads, falling back to icon_audio_default; the blurred background is set
     * only for a non-empty URL, reusing audioBg's old controller, with a Fresco box-blur radius of
     * 60.
     */
    private void setPosterView() {
        ImageRequestBuilder2.create().loadStringWithScale(posterView, getPosterUrl(), ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.icon_audio_default, ImageView.ScaleType.FIT_XY).execute();
        try {
            if (!TextUtils.isEmpty(getPosterUrl())) {
                // 用模糊后的封面作为背景
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(getPosterUrl()))
                        .setPostprocessor(new com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor(60)).build();
                com.facebook.drawee.controller.AbstractDraweeController draweeController = ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setOldController(audioBg.getController()))
                        .setImageRequest(imageRequest).build();
                audioBg.setController(draweeController);
            }
        } catch (Exception e) {
            LogTools.logDebug2("updateAudioPanelVisible", "高斯模糊解析错误" + e.getMessage());
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        onPlayerScreenStyleChanged(event.newPlayerScreenStyle);
    }

    /**
     * Chooses between the only-voice layout and the audio-mode layout for the given style.
     */
    private void onPlayerScreenStyleChanged(PlayerScreenStyle playerScreenStyle) {
        if (hasOnlyVoiceCopyRight()) {
            updateOnlyVoiceCopyRightView(playerScreenStyle);
        } else {
            updateVoiceModeView(playerScreenStyle);
        }

    }

    @org.greenrobot.eventbus.Subscribe
    public void onUpdateCurPlayCopyRightEvent(UpdateCurPlayCopyRightEvent updateCurPlayCopyRightEvent) {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo != null) {
            videoInfo.setCopyRight(updateCurPlayCopyRightEvent.getCurPlayCopyRight());
        }
        updateOnlyVoiceCopyRightView(getCurrentPlayerScreenStyle());
    }


    @org.greenrobot.eventbus.Subscribe
    public void onTimerStopExecutedToastEvent(final TimerStopExecutedToastEvent event) {
        // Ignores events without context or toast text.
        if (mPlayerContext == null || event == null || TextUtils.isEmpty(event.toastStr)) {
            return;
        }
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Portrait video style shows the toast through AudioTimerManager; every other
                // style posts an ItemSpec with an empty icon on the global bus.
                if (mPlayerContext.getPlayerStyle() != PlayerStyle.PORTRAIT_VIDEO) {
                    mPlayerContext.getGlobalEventBus().post(new ItemSpec(event.toastStr, 15, 1, ""));
                } else {
                    AudioTimerManager.getInstance().showTimerStopToast4Portrait(event.toastStr);
                }
            }
        });
    }

    @org.greenrobot.eventbus.Subscribe
    public void onTimerStopTaskExecuteEvent(TimerStopTaskStatusChangeEvent event) {
        // A timer start or stop redraws the timer button through HandlerUtils instead of in the
        // posting thread.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                initTimerStopView();
            }
        });
    }

    @org.greenrobot.eventbus.Subscribe
    public void onTimerStopTaskCountDownEvent(final TimerStopTaskCountDownEvent event) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (timerStopTv == null) {
                    return;
                }
                // Tick text is applied only while a timer task runs, so a tick arriving after
                // cancel does not overwrite the idle label.
                if (AudioTimerManager.getInstance().hasAudioTimerTaskRunning()) {
                    timerStopTv.setText(event.countDownTime);
                    updateTimerTvWidth();
                }
            }
        });
    }

    /**
     * 初始化定时关闭View
     */
    private void initTimerStopView() {
        // A running timer shows the count-down icon, remaining time and color_d7000f; otherwise
        // the idle icon and label with color_1d1b28; the width is then fitted to the new text.
        if (timerStopImgView == null || timerStopTv == null) {
            return;
        }
        if (AudioTimerManager.getInstance().hasAudioTimerTaskRunning()) {
            timerStopImgView.setImageResource(R.drawable.icon_audio_timer_stop_count_down);
            timerStopTv.setText(AudioTimerCountDownManager.getInstance().getAudioTimerCountDownTime());
            timerStopTv.setTextColor(timerStopTv.getResources().getColor(R.color.color_d7000f));
        } else {
            timerStopImgView.setImageResource(R.drawable.icon_audio_timer_stop);
            timerStopTv.setText("定时关闭");
            timerStopTv.setTextColor(timerStopTv.getResources().getColor(R.color.color_1d1b28));
        }
        updateTimerTvWidth();
    }

    /**
     * 按文字宽度更新Timer TextView的宽度
     */
    private void updateTimerTvWidth() {
        // Sets the view width to the measured pixel width of its current text, so it fits a
        // count-down string whose length changes; skipped for empty text, and the height argument
        // is passed as -100.
        if (timerStopTv != null) {
            TextPaint paint = timerStopTv.getPaint();
            String str = timerStopTv.getText().toString();
            if (paint != null && !TextUtils.isEmpty(str)) {
                int textWidth = (int) paint.measureText(str);
                UIHelper.setLayoutSize(timerStopTv, textWidth, -100);
            }
        }
    }

    /**
     * Portrait live pages use the player params built by LiveReportHelper.
     */
    private void reportPortraitLive(View view) {
        ElementReport.reportImpression(view, "back_to_video", LiveReportHelper.buildPlayerParams(1, mPlayerContext));
    }

    /**
     * Outside portrait live, live videos report pid with item_type 2 and on-demand videos vid with
     * 1, as integers; with no VideoInfo nothing is reported.
     */
    private void reportBack(View view) {
        if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
            reportPortraitLive(view);
        } else {
            VideoInfo videoInfo = mPlayerContext.getVideoInfo();
            if (videoInfo == null) {
                return;
            }
            Map<String, Object> params = new HashMap<String, Object>();
            if (videoInfo.isLive()) {
                params.put("item_id", videoInfo.getPid());
                params.put("item_type", 2);
            } else {
                params.put("item_id", videoInfo.getVid());
                params.put("item_type", 1);
            }
            ElementReport.reportImpression(view, "back_to_video", params);
        }
    }

    private void reportTimer(String opType) {
        // Returns on a null opType, so no event is reported with a missing type.
        if (timerStopImgView == null || opType == null) {
            return;
        }
        // The element id and exposure binding are set again on every call before reporting.
        ReportCenter.getReportProvider().setElementId(timerStopView, "timer");
        ReportCenter.getReportProvider().bindExposure(timerStopView);
        Map<String, Object> params = new HashMap<>();
        params.put("state", AudioTimerManager.getInstance().hasAudioTimerTaskRunning() ? "1" : "0");
        Context context = timerStopView.getContext();
        // Landscape configuration reports scene 4 and full screen 1; anything else reports scene 2
        // and 0.
        if (context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.put("scene", "4");
            params.put("is_fullscr", "1");
        } else {
            params.put("scene", "2");
            params.put("is_fullscr", "0");
        }
        if (mPlayerContext.getVideoInfo() != null) {
            VideoInfo videoInfo = mPlayerContext.getVideoInfo();
            // TV live or LIVE_VIDEO style reports pid with item_type "2", otherwise vid with "1",
            // as strings; with no VideoInfo the event is still sent without item fields.
            if (videoInfo.isTvLive()) {
                params.put("item_id", videoInfo.getPid());
                params.put("item_type", "2");
            } else if (mPlayerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO) {
                params.put("item_id", videoInfo.getPid());
                params.put("item_type", "2");
            } else {
                // 点播
                params.put("item_id", videoInfo.getVid());
                params.put("item_type", "1");
            }
        }
        ReportCenter.getReportProvider().reportEvent(opType, timerStopView, params);
    }

    /**
     * HDRToast消失后，MOMENT_LIVE样式下通知主控制层更新可见性
     */
    @org.greenrobot.eventbus.Subscribe
    public void onHDRToastDismissEvent(HDRToastDismissEvent event) {
        // Only MOMENT_LIVE style asks the main controller layer for visibility after the HDR toast
        // closes.
        if (mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
            getEventBus().post(new MainControllerVisibilityEvent(1));
        }
    }

    @Override
    public void release() {
        // The panel is hidden and both buses unregistered, so no handler touches its views after
        // release.
        super.release();
        if (mPanelView != null) {
            mPanelView.setVisibility(View.GONE);
        }
        getEventBus().unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    public boolean isFastImp() {
        // Returns true when called again within 500ms of the last non-fast call; lastImpTime is
        // only stored on a false result, so with calls at 0, 300 and 600ms the results are false,
        // true, false.
        long curTime = System.currentTimeMillis();
        long dur = curTime - lastImpTime;
        // A zero or negative gap (same millisecond or clock set back) counts as not fast and
        // resets the timestamp.
        if (0L < dur && dur < 500L) {
            return true;
        }
        lastImpTime = curTime;
        return false;
    }
}
