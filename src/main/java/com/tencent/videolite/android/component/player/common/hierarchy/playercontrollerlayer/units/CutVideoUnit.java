package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.net.util.NetworkUtil;
import app.ui.util.DebounceClickListener;
import app.ui.util.ServerTimeClock;
import app.config.flags.KvConfig;
import app.config.flags.PostConfigDefaults;
import app.config.flags.RemoteConfig;
import app.feed.model2.FlagHolder;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videolive.bean.SupportMultiBean;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.MediaPlayerImpl;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.ui.util.CutReportUtils;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.SeekBackViewDataModel;
import com.tencent.videolite.android.component.player.feedplayer.hierarchy.controller.TvProgramObserver;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateCameraListEvent;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerInfo;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.offline.ToastManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CutVideoUnit extends BaseUnit implements View.OnClickListener {
    public static final int CLICK_INTERVAL_TIME = 500;
    @NotNull
    public static final Companion Companion;
    public static final int REPORT_INTERVAL_TIME = 1000;
    @NotNull
    public static final String TAG = "CutVideo_CutVideoUnit";
    public static final int liveMinTime = 60000;
    public static final int vodMinTime = 5000;
    @Nullable
    public ImageView mIvCutVideo;
    @NotNull
    public ArrayList<LiveCameraInfo> mCameraInfoList;
    @NotNull
    public TvProgramObserver.TvProgramChangeListener listener;
    public long preMainEventTime;

    static {
        // Every method first asks the hot-patch center whether a patch replaces its body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25);
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7058, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7058, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    @Override
    @NotNull
    public EventBus getEventBus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 21);
        if (redirector != null) {
            return (EventBus) redirector.redirect((short) 21, this);
        }
        return super.getEventBus();
    }

    public CutVideoUnit(@NonNull @NotNull PlayerContext playerContext, int resId) {
        super(playerContext, resId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, resId);
            return;
        }
        this.mCameraInfoList = new ArrayList<>();
        getEventBus().register(this);
        this.listener = wrapper -> handleTvProgramChange(this, wrapper);
    }

    public static final void handleTvProgramChange(CutVideoUnit cutVideoUnit, SeekBackViewDataModel.TVProgramWrapper wrapper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, cutVideoUnit, wrapper);
            return;
        }
        if (wrapper != null) {
            VideoInfo videoInfo = cutVideoUnit.getVideoInfo();
            if (videoInfo != null) {
                videoInfo.setVodScreenshotSwitch(wrapper.picScreenFlag == 1);
            }
            VideoInfo videoInfo2 = cutVideoUnit.getVideoInfo();
            if (videoInfo2 != null) {
                videoInfo2.setVodVideoClipSwitch(wrapper.videoScreenFlag == 1);
            }
            cutVideoUnit.updateUnitVisible();
        }
    }

    @NotNull
    public final TvProgramObserver.TvProgramChangeListener getListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 12);
        if (redirector != null) {
            return (TvProgramObserver.TvProgramChangeListener) redirector.redirect((short) 12, this);
        }
        return this.listener;
    }

    private final boolean canCutVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        String str3 = "video";
        if (!NetworkUtil.isNetworkReady()) {
            ToastManager.showShortToastRes(R.string.cut_video_network_error_message);
            CutReportUtils.Companion companion = CutReportUtils.Companion;
            PlayerContext playerContext = this.mPlayerContext;
            companion.reportError(str3, 1, 1, playerContext);
            return false;
        } else if (this.mPlayerContext == null) {
            ToastManager.showShortToastRes(R.string.cut_video_error);
            CutReportUtils.Companion companion2 = CutReportUtils.Companion;
            PlayerContext playerContext2 = this.mPlayerContext;
            companion2.reportError(str3, -1, -1, playerContext2);
            return false;
        } else if ((this.mPlayerContext == null ? null : this.mPlayerContext.getPlayerInfo()) == null || this.mPlayerContext.getPlayerInfo().getState() == null) {
            ToastManager.showShortToastRes(R.string.cut_video_error);
            return false;
        } else {
            PlayerState state = this.mPlayerContext.getPlayerInfo().getState();
            if (state == PlayerState.PLAYING || state == PlayerState.PAUSING_BY_USER) {
                VideoInfo videoInfo = getVideoInfo();
                if (videoInfo == null) {
                    return false;
                }
                if (!videoInfo.isLive() && !videoInfo.isVod() && videoInfo.getPlayType() != PlayType.OFFLINE) {
                    if (!videoInfo.isTimeShift()) {
                        ToastManager.showShortToastRes(R.string.cut_video_error);
                        CutReportUtils.Companion companion3 = CutReportUtils.Companion;
                        PlayerContext playerContext3 = this.mPlayerContext;
                        companion3.reportError(str3, -1, -1, playerContext3);
                        return false;
                    }
                }
                if (videoInfo.isLive() && !videoInfo.isTvLive() && videoInfo.getTotalTime() < 60000) {
                    ToastManager.showShortToastRes(R.string.cut_video_live_play_time_too_short);
                    CutReportUtils.Companion companion4 = CutReportUtils.Companion;
                    PlayerContext playerContext4 = this.mPlayerContext;
                    companion4.reportToast(4, str3, playerContext4);
                    return false;
                }
                if (videoInfo.isTvLive() && !tvCanCut(videoInfo)) {
                    return false;
                }
                if (videoInfo.isVod() && getVidPlayTime() < 5000) {
                    ToastManager.showShortToastRes(R.string.cut_video_vid_play_time_too_short);
                    CutReportUtils.Companion companion5 = CutReportUtils.Companion;
                    PlayerContext playerContext5 = this.mPlayerContext;
                    companion5.reportToast(4, str3, playerContext5);
                    return false;
                } else if (videoInfo.getPlayType() == PlayType.OFFLINE && getVidPlayTime() < 5000) {
                    ToastManager.showShortToastRes(R.string.cut_video_vid_play_time_too_short);
                    CutReportUtils.Companion companion6 = CutReportUtils.Companion;
                    PlayerContext playerContext6 = this.mPlayerContext;
                    companion6.reportToast(4, str3, playerContext6);
                    return false;
                } else if (!videoInfo.isTimeShift() || videoInfo.getMobLiveMaxPlayBackTime() >= 5000) {
                    return true;
                } else {
                    ToastManager.showShortToastRes(R.string.cut_video_vid_play_time_too_short);
                    CutReportUtils.Companion companion7 = CutReportUtils.Companion;
                    PlayerContext playerContext7 = this.mPlayerContext;
                    companion7.reportToast(4, str3, playerContext7);
                    return false;
                }
            } else {
                ToastManager.showShortToastRes(R.string.cut_video_not_play_message);
                CutReportUtils.Companion companion8 = CutReportUtils.Companion;
                PlayerContext playerContext8 = this.mPlayerContext;
                companion8.reportToast(5, str3, playerContext8);
                return false;
            }
        }
    }

    private final long getVidPlayTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 6);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 6, this);
        }
        Long duration;
        if (getVideoInfo().isVipVideo()) {
            Boolean isLogin2 = getVideoInfo().isLogin();
            if (isLogin2.booleanValue()) {
                Boolean isVip2 = getVideoInfo().isVip();
                if (isVip2.booleanValue()) {
                    duration = getVideoInfo().getDuration();
                    return duration.longValue();
                }
            }
            // Without VIP only the preview part (in seconds) can be played
            duration = Long.valueOf(getVideoInfo().getPrePlayTime() * 1000);
        } else {
            duration = getVideoInfo().getDuration();
        }
        return duration.longValue();
    }

    private final void updateUnitVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        if (KvConfig.KV_CUT_VIDEO_SWITCH_DEBUG.get().booleanValue()) {
            UIHelper.setViewVisibility(this.mIvCutVideo, 0);
        } else if (needHideUnit()) {
            UIHelper.setViewVisibility(this.mIvCutVideo, 8);
        } else {
            UIHelper.setViewVisibility(this.mIvCutVideo, 0);
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this);
            return;
        }
        getEventBus().unregister(this);
        TvProgramObserver.getInstance().unregisterListener(this.listener);
        UIHelper.setViewVisibility(this.mIvCutVideo, 8);
        super.release();
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this);
            return;
        }
        UIHelper.setViewVisibility(this.mIvCutVideo, 8);
    }

    @Subscribe
    public final void onRequestPlayerScreenStyleEvent(@NotNull RequestPlayerScreenStyleEvent requestPlayerScreenStyleEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, requestPlayerScreenStyleEvent);
            return;
        }
        updateUnitVisible();
    }

    @Subscribe
    public final void onLoadVideoEvent(@NotNull LoadVideoEvent loadVideoEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, loadVideoEvent);
            return;
        }
        updateUnitVisible();
    }

    @Subscribe
    public final void onUpdatePlayerStateEvent(@NotNull UpdatePlayerStateEvent updatePlayerStateEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, updatePlayerStateEvent);
            return;
        }
        if (updatePlayerStateEvent.getPlayerState() != null && updatePlayerStateEvent.getPlayerState() == PlayerState.VIDEO_PREPARED) {
            updateUnitVisible();
        }
    }

    @Subscribe
    public final void onUpdateCameraListEvent(@NotNull UpdateCameraListEvent updateCameraListEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, updateCameraListEvent);
            return;
        }
        ArrayList<LiveCameraInfo> cameraInfoList = updateCameraListEvent.getCameraInfoList();
        this.mCameraInfoList = cameraInfoList;
        updateUnitVisible();
    }

    @Override
    public void onClick(@Nullable View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, view);
            return;
        }
        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
        int i = R.id.cut_video_unit;
        if (valueOf != null && valueOf.intValue() == i) {
            CutReportUtils.Companion companion = CutReportUtils.Companion;
            PlayerContext playerContext = this.mPlayerContext;
            companion.reportUnit("clck", "cut_gif", playerContext);
            if (canCutVideo()) {
                PlayerContext playerContext2 = this.mPlayerContext;
                if (playerContext2 != null) {
                    MediaPlayerImpl mediaPlayerApi = playerContext2.getMediaPlayerApi();
                    if (mediaPlayerApi != null) {
                        mediaPlayerApi.pausePlay(PlayerState.PAUSING_BY_HOST);
                    }
                }
                getEventBus().post(new MainControllerVisibilityEvent(2));
                getEventBus().post(new UpdatePlayerStateEvent(PlayerState.CUT_VIDEO));
            }
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    private final boolean isSupportByPhone() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 16);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 16, this);
        }
        // Cached result: -1 not checked yet, 1 supported, 2 not supported
        if (KvConfig.supportByPhoneState == -1) {
            String stringOr = RemoteConfig.getStringOr("live_bottom_switch", "open_threshold", "{ \"width\": 3840, \"height\": 2160, \"frameRate\": 30}");
            if (TextUtils.isEmpty(stringOr)) {
                KvConfig.supportByPhoneState = 1;
            } else {
                SupportMultiBean supportMultiBean = new Gson().fromJson(stringOr, SupportMultiBean.class);
                KvConfig.supportByPhoneState = TVKSDKMgr.getProxyFactory().getPlayerCapability().isHevcCodecCapabilityCanSupport(supportMultiBean.getWidth(), supportMultiBean.getHeight(), supportMultiBean.getFrameRate()) ? 1 : 2;
            }
        }
        return KvConfig.supportByPhoneState == 1;
    }

    private final boolean vidSwitchOff() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 17);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 17, this);
        }
        return RemoteConfig.getIntOr("vid_video_cut", "video_open", PostConfigDefaults.vidVideoOpen.DEF_VALUE.intValue()) != 1 || !getVideoInfo().isVodVideoClipSwitch();
    }

    private final boolean tvSwitchOff() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this);
        }
        LogTools.logInfo(TAG, "tvSwitchOff" + RemoteConfig.getIntOr("tv_video_cut", "video_open", PostConfigDefaults.tvVideoOpen.DEF_VALUE.intValue()) + "isVodVideoClipSwitch" + getVideoInfo().isVodVideoClipSwitch());
        return RemoteConfig.getIntOr("tv_video_cut", "video_open", PostConfigDefaults.tvVideoOpen.DEF_VALUE.intValue()) != 1 || !getVideoInfo().isVodVideoClipSwitch();
    }

    private final boolean tvCanCut(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, videoInfo);
        }
        long j;
        KvConfig.gpaiCutTimeoutMs = RemoteConfig.getIntOr("tv_video_cut", "image_max_seconds", PostConfigDefaults.tvImageMaxSeconds.DEF_VALUE.intValue());
        List<SeekBackViewDataModel.TVProgramWrapper> authorityList = videoInfo.getAuthorityList();
        if (videoInfo.getCurrentPosition() <= 0) {
            j = (ServerTimeClock.getCurrentTime() / 1000) - (videoInfo.getOffsetTime() / 1000);
        } else {
            j = videoInfo.getCurrentPosition() - (videoInfo.getOffsetTime() / 1000);
        }
        // Clip window: end two thirds of the max length after the current position (capped at now), start one max length before the end
        long j2 = j + (((KvConfig.gpaiCutTimeoutMs * 2) / 3) / 1);
        long j3 = j2 > (ServerTimeClock.getCurrentTime() / 1000) - (videoInfo.getOffsetTime() / 1000) ? (ServerTimeClock.getCurrentTime() / 1000) - (videoInfo.getOffsetTime() / 1000) : j2;
        long j4 = j3 - (KvConfig.gpaiCutTimeoutMs / 1);
        int size = authorityList.size() - 1;
        int i = 0;
        int i2 = -1;
        int i3 = -1;
        boolean z = false;
        int i4 = -1;
        boolean z2 = false;
        if (size >= 0) {
            while (true) {
                int i5 = i + 1;
                LogTools.logInfo(TAG, "authorityList program " + authorityList.get(i).program + " startTimeStamp " + authorityList.get(i).startTimeStamp + " endTimeStamp " + authorityList.get(i).endTimeStamp + " isCanCut " + authorityList.get(i).isCanCut);
                if (j < authorityList.get(i).endTimeStamp && j >= authorityList.get(i).startTimeStamp) {
                    i4 = i;
                }
                if (j4 < authorityList.get(i).endTimeStamp && j4 >= authorityList.get(i).startTimeStamp) {
                    z2 = authorityList.get(i).isCanCut;
                    i2 = i;
                }
                if (j3 < authorityList.get(i).endTimeStamp && j3 >= authorityList.get(i).startTimeStamp) {
                    z = authorityList.get(i).isCanCut;
                    i3 = i;
                }
                if (i5 > size) {
                    break;
                }
                i = i5;
            }
        }
        if (i4 >= 0 && authorityList.get(i4).isCanCut) {
            if (z2 && z) {
                KvConfig.timeMap.put("startTime", j4);
                KvConfig.timeMap.put("endTime", j3);
                return true;
            } else if (i4 == i2 && i3 > i4) {
                j3 = authorityList.get(i4).endTimeStamp;
                j4 = j3 - (KvConfig.gpaiCutTimeoutMs / 1);
                if (j4 < authorityList.get(i4).startTimeStamp && !authorityList.get(i4 - 1).isCanCut) {
                    j4 = authorityList.get(i4).startTimeStamp;
                }
            } else if (i4 == i3 && i4 > i2) {
                j4 = authorityList.get(i4).startTimeStamp;
                j3 = j4 + (KvConfig.gpaiCutTimeoutMs / 1);
                if (j3 > authorityList.get(i4).endTimeStamp && !authorityList.get(i4 + 1).isCanCut) {
                    j3 = authorityList.get(i4).endTimeStamp;
                }
            } else if (z || z2) {
                if (z2) {
                    j3 = authorityList.get(i4).endTimeStamp;
                } else {
                    j4 = authorityList.get(i4).startTimeStamp;
                }
            } else {
                j3 = authorityList.get(i4).endTimeStamp;
                j4 = authorityList.get(i4).startTimeStamp;
            }
            if ((j3 - j4) / 1 < 5) {
                ToastManager.showShortToastRes(R.string.cut_video_tv_play_time_too_short);
                return false;
            }
            KvConfig.timeMap.put("startTime", j4);
            KvConfig.timeMap.put("endTime", j3);
            return true;
        }
        ToastManager.showShortToastRes(R.string.cut_tv_video_error);
        CutReportUtils.Companion companion = CutReportUtils.Companion;
        PlayerContext playerContext = this.mPlayerContext;
        companion.reportToast(4, "video", playerContext);
        return false;
    }

    private final boolean liveSwitchOff() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 18);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 18, this);
        }
        boolean z;
        Boolean isTvLive = this.mPlayerContext.isTvLive();
        if (isTvLive.booleanValue()) {
            return tvSwitchOff();
        }
        if (RemoteConfig.getIntOr("live_video_cut", "video_open", PostConfigDefaults.liveVideoCut.DEF_VALUE.intValue()) != 1) {
            return true;
        }
        if (Utils.isEmpty(this.mCameraInfoList)) {
            return true;
        }
        int size = this.mCameraInfoList.size() - 1;
        int i = 0;
        int i2 = -1;
        if (size >= 0) {
            while (true) {
                int i3 = i + 1;
                LiveStreamInfo liveStreamInfo = this.mCameraInfoList.get(i).streamInfo;
                VideoInfo videoInfo = getVideoInfo();
                if (liveStreamInfo != null && !TextUtils.isEmpty(liveStreamInfo.streamId) && TextUtils.equals(liveStreamInfo.streamId, videoInfo == null ? null : videoInfo.getStreamId())) {
                    i2 = i;
                    break;
                } else if (i3 > size) {
                    break;
                } else {
                    i = i3;
                }
            }
        }
        if (i2 < 0 || this.mCameraInfoList.get(i2).videoScreenFlag != 1) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    private final boolean timeShiftSwitchOff() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 20);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 20, this);
        }
        if (RemoteConfig.getIntOr("live_video_cut", "video_open", PostConfigDefaults.liveVideoCut.DEF_VALUE.intValue()) != 1) {
            return true;
        }
        return !getVideoInfo().isVodVideoClipSwitch();
    }

    public final boolean needHideUnit() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, this);
        }
        Boolean isPlaying;
        PlayerInfo playerInfo;
        if (!isSupportByPhone() || this.mPlayerContext == null || getVideoInfo() == null || getVideoInfo().isDRM()) {
            return true;
        }
        // Only live, time-shift, VOD and offline videos can be cut
        if (!getVideoInfo().isLive() && !getVideoInfo().isTimeShift() && !getVideoInfo().isVod() && !getVideoInfo().isOffline()) {
            return true;
        }
        playerInfo = this.mPlayerContext.getPlayerInfo();
        isPlaying = playerInfo == null ? null : playerInfo.isAudioPlaying();
        return isPlaying.booleanValue() || this.mPlayerContext.isCasting() || getVideoInfo().isVRVideo()
                || (getVideoInfo().isLive() && liveSwitchOff())
                || (getVideoInfo().isTimeShift() && timeShiftSwitchOff())
                || (getVideoInfo().isVod() && vidSwitchOff())
                || (getVideoInfo().isOffline() && (KvConfig.scratchFlag || vidSwitchOff()));
    }

    @Subscribe
    public final void onAudioOrVideoChangeEvent(@NotNull FlagHolder audioOrVideoChangeEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, audioOrVideoChangeEvent);
            return;
        }
        if (audioOrVideoChangeEvent.getEnabled()) {
            UIHelper.setViewVisibility(this.mIvCutVideo, 8);
        }
    }

    @Subscribe
    public final void onMainControllerVisibilityEvent(@NotNull MainControllerVisibilityEvent mainControllerVisibilityEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, mainControllerVisibilityEvent);
            return;
        }
        boolean z;
        if (mainControllerVisibilityEvent.getType() == 1 && System.currentTimeMillis() - this.preMainEventTime > 1000) {
            PlayerContext playerContext = this.mPlayerContext;
            if (!(playerContext == null || playerContext.getPlayerInfo() == null || this.mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.LANDSCAPE_LW)) {
                ImageView imageView = this.mIvCutVideo;
                if (imageView == null || imageView.getVisibility() != 0) {
                    z = false;
                } else {
                    z = true;
                }
                if (z) {
                    this.preMainEventTime = System.currentTimeMillis();
                    CutReportUtils.Companion companion = CutReportUtils.Companion;
                    PlayerContext playerContext2 = this.mPlayerContext;
                    companion.reportUnit("imp", "cut_gif", playerContext2);
                }
            }
        }
    }

    @Override
    public void initView(@NotNull Panel panel, @NotNull int... resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7059, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, resId);
            return;
        }
        ImageView imageView = (ImageView) panel.getUnitView(resId[0]);
        this.mIvCutVideo = imageView;
        if (imageView != null) {
            imageView.setOnClickListener(new DebounceClickListener(this, 500));
        }
        TvProgramObserver.getInstance().registerListener(this.listener);
    }
}
