package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.utils.Utils;
import app.activity.util.ActivityMonitor;
import app.activity.util.AppLifecycleNotifier;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import app.config.flags.KvConfig;
import app.config.flags.PostConfigDefaults;
import app.config.flags.RemoteConfig;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import app.feed.model2.FlagHolder;
import permission.PermissionManager;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchDefFinishEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchDefinitionEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.ui.util.CutReportUtils;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.SeekBackViewDataModel;
import com.tencent.videolite.android.component.player.feedplayer.hierarchy.controller.TvProgramObserver;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.ShowCutImageSmallPanelEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateCameraListEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerInfo;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;
import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.cutvideo.CutVideoExternalStorageUtil;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.offline.ToastManager;
import com.tencent.videolite.android.screenshot.ScreenShotListenManager;
import n.z.h0.a.share.ScreenShotPageConfig;
import app.share2.ShareManager;
import app.net.util.NetworkUtil;
import app.ui.util.DebounceClickListener;

import java.util.ArrayList;


import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 剪切图片unit
 */
public final class CutImageUnit extends BaseUnit implements View.OnClickListener {
    public static final int CLICK_INTERVAL_TIME = 500;
    @NotNull
    public static final Companion Companion = new Companion();
    public static final int REPORT_INTERVAL_TIME = 1000;
    @NotNull
    public static final String TAG = "CutVideo_CutImageUnit";
    public boolean isScreenShot;
    @Nullable
    public ImageView mIvCutImage;
    @NotNull
    public ArrayList<LiveCameraInfo> mCameraInfoList;
    public long preMainEventTime;
    @Nullable
    public ScreenShotListenManager screenShotListenManager;
    @NotNull
    public ScreenShotListenManager.ScreenShotListener screenShotListener;
    @NotNull
    public TvProgramObserver.TvProgramChangeListener listener;

    public static final class Companion {
        public Companion() {
        }
    }

    public CutImageUnit(@NonNull @NotNull PlayerContext playerContext, int resId) {
        super(playerContext, resId);
        this.mCameraInfoList = new ArrayList<>();
        getEventBus().register(this);
        this.screenShotListener = (imagePath, extra) -> handleScreenShot(imagePath);
        this.listener = wrapper -> onTvProgramChanged(wrapper);
    }

    private final void handleScreenShot(String imagePath) {
        LogTools.logInfo(TAG, "screenShotListenManager imagePath " + imagePath);
        if (!(Boolean) KvConfig.isAutoShare.get() || Build.VERSION.SDK_INT < 24) {
            return;
        }
        PlayerContext playerContext = this.mPlayerContext;
        if ((playerContext == null ? null : playerContext.getPlayerInfo()) == null) {
            return;
        }
        PlayerContext playerContext1 = this.mPlayerContext;
        PlayerInfo playerInfo = playerContext1 == null ? null : playerContext1.getPlayerInfo();
        PlayerScreenStyle playerScreenStyle = playerInfo == null ? null : playerInfo.getPlayerScreenStyle();
        if (playerScreenStyle != PlayerScreenStyle.LANDSCAPE_LW || needHideUnit()) {
            return;
        }
        if (ActivityMonitor.getTopActivity() == null) {
            return;
        }
        if (ScreenShotPageConfig.findDataBean("video_fullScreen") == null) {
            return;
        }
        if (!ShareManager.getShareApi().isAvailable()) {
            return;
        }
        PlayerContext playerContext2 = this.mPlayerContext;
        if (playerContext2 == null || playerContext2.getVideoInfo() == null) {
            return;
        }
        PlayerContext playerContext3 = this.mPlayerContext;
        VideoInfo videoInfo = playerContext3 == null ? null : playerContext3.getVideoInfo();
        ShareItem shareItem = videoInfo == null ? null : videoInfo.getShareItem();
        if (shareItem == null) {
            return;
        }
        PlayerContext playerContext4 = this.mPlayerContext;
        VideoInfo videoInfo1 = playerContext4 == null ? null : playerContext4.getVideoInfo();
        ShareItem shareItem1 = videoInfo1 == null ? null : videoInfo1.getShareItem();
        Boolean canShare = shareItem1 == null ? null : Boolean.valueOf(shareItem1.canShare);
        if (!canShare.booleanValue()) {
            return;
        }
        PlayerContext playerContext5 = this.mPlayerContext;
        VideoInfo videoInfo2 = playerContext5 == null ? null : playerContext5.getVideoInfo();
        ShareItem shareItem2 = videoInfo2 == null ? null : videoInfo2.getShareItem();
        String shareId = shareItem2 == null ? null : shareItem2.shareId;
        if (TextUtils.isEmpty(shareId)) {
            return;
        }
        PlayerContext playerContext6 = this.mPlayerContext;
        PlayerInfo playerInfo1 = playerContext6 == null ? null : playerContext6.getPlayerInfo();
        PlayerState state = playerInfo1 == null ? null : playerInfo1.getState();
        if (PlayerState.isBeforePreparedState(state)) {
            return;
        }
        if (PipControllerUtils.isInPip(this.mPlayerContext)) {
            return;
        }
        if (AppLifecycleNotifier.getInstance().isForeground() && CommonLifeCycle.isAppInForeground()) {
            this.isScreenShot = true;
            cutVideo();
            getEventBus().post(new MainControllerVisibilityEvent(1));
        }
    }

    private final void onTvProgramChanged(SeekBackViewDataModel.TVProgramWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        VideoInfo videoInfo = getVideoInfo();
        if (videoInfo != null) {
            videoInfo.setVodScreenshotSwitch(wrapper.picScreenFlag == 1);
        }
        VideoInfo videoInfo1 = getVideoInfo();
        if (videoInfo1 != null) {
            videoInfo1.setVodVideoClipSwitch(wrapper.videoScreenFlag == 1);
        }
        updateUnitVisible();
    }

    private final boolean needHideUnit() {
        if (this.mPlayerContext == null || getVideoInfo() == null) {
            return true;
        }
        VideoInfo videoInfo = getVideoInfo();
        Boolean valueOf = videoInfo == null ? null : Boolean.valueOf(videoInfo.isDRM());
        if (valueOf.booleanValue())
            return true;

        VideoInfo videoInfo2 = getVideoInfo();
        Boolean valueOf2 = videoInfo2 == null ? null : Boolean.valueOf(videoInfo2.isLive());
        if (!valueOf2.booleanValue()) {
            VideoInfo videoInfo3 = getVideoInfo();
            Boolean valueOf3 = videoInfo3 == null ? null : Boolean.valueOf(videoInfo3.isTimeShift());
            if (!valueOf3.booleanValue()) {
                VideoInfo videoInfo4 = getVideoInfo();
                Boolean valueOf4 = videoInfo4 == null ? null : Boolean.valueOf(videoInfo4.isVod());
                if (!valueOf4.booleanValue()) {
                    VideoInfo videoInfo5 = getVideoInfo();
                    Boolean valueOf5 = videoInfo5 == null ? null : Boolean.valueOf(videoInfo5.isOffline());
                    if (!valueOf5.booleanValue())
                        return true;
                }
            }
        }
        PlayerContext playerContext = this.mPlayerContext;
        PlayerInfo playerInfo = playerContext == null ? null : playerContext.getPlayerInfo();
        Boolean valueOf6 = playerInfo == null ? null : Boolean.valueOf(playerInfo.isAudioPlaying());
        if (valueOf6.booleanValue() || this.mPlayerContext.isCasting())
            return true;
        VideoInfo videoInfo6 = getVideoInfo();
        Boolean valueOf7 = videoInfo6 == null ? null : Boolean.valueOf(videoInfo6.isVRVideo());
        if (valueOf7.booleanValue())
            return true;

        VideoInfo videoInfo7 = getVideoInfo();
        boolean z = (videoInfo7 == null ? null :
                videoInfo7.getCurrentDefinition()) != null;

        if (z) {
            VideoInfo videoInfo8 = getVideoInfo();
            DefinitionBean definition8 = videoInfo8 == null ? null : videoInfo8.getCurrentDefinition();
            Boolean valueOf8 = definition8 == null ? null : definition8.isHDR();
            if (valueOf8.booleanValue())
                return true;

            VideoInfo videoInfo9 = getVideoInfo();
            DefinitionBean definition9 = videoInfo9 == null ? null : videoInfo9.getCurrentDefinition();
            Boolean valueOf9 = definition9 == null ? null : definition9.isHDRFakeAudioVivid();
            if (valueOf9.booleanValue())
                return true;

            VideoInfo videoInfo10 = getVideoInfo();
            DefinitionBean definition10 = videoInfo10 == null ? null : videoInfo10.getCurrentDefinition();
            Boolean valueOf10 = definition10 == null ? null : definition10.isHDRAudioVivid();
            if (valueOf10.booleanValue())
                return true;
        }
        VideoInfo videoInfo11 = getVideoInfo();
        Boolean valueOf11 = videoInfo11 == null ? null : Boolean.valueOf(videoInfo11.isLive());
        if (valueOf11.booleanValue() && liveSwitchOff())
            return true;

        VideoInfo videoInfo12 = getVideoInfo();
        Boolean bool = videoInfo12 == null ? null : Boolean.valueOf(videoInfo12.isTimeShift());
        if (bool.booleanValue() && timeShiftSwitchOff()) {
            return true;
        }
        VideoInfo videoInfo13 = getVideoInfo();
        Boolean bool2 = videoInfo13 == null ? null : Boolean.valueOf(videoInfo13.isVod());
        if (bool2.booleanValue() && vidSwitchOff()) {
            return true;
        }

        VideoInfo videoInfo14 = getVideoInfo();
        return (videoInfo14 == null ? null : Boolean.valueOf(videoInfo14.isOffline())).booleanValue()
                && (KvConfig.scratchFlag || vidSwitchOff());
    }

    @Subscribe
    public final void onLoadVideoEvent(@NotNull LoadVideoEvent loadVideoEvent) {
        updateUnitVisible();
    }

    @Subscribe
    public final void onRequestPlayerScreenStyleEvent(@NotNull RequestPlayerScreenStyleEvent requestPlayerScreenStyleEvent) {
        updateUnitVisible();
    }

    @Subscribe
    public final void onSwitchDefinitionEvent(@NotNull SwitchDefinitionEvent switchDefinitionEvent) {
        if (switchDefinitionEvent.getDefinitionBean() != null) {
            DefinitionBean definitionBean = switchDefinitionEvent.getDefinitionBean();
            Boolean valueOf = definitionBean == null ? null : Boolean.valueOf(definitionBean.isHDR());
            if (valueOf.booleanValue()) {
                UIHelper.setViewVisibility(this.mIvCutImage, 8);
                return;
            }
            DefinitionBean definitionBean2 = switchDefinitionEvent.getDefinitionBean();
            Boolean valueOf2 = definitionBean2 == null ? null :
                    Boolean.valueOf(definitionBean2.isHDRFakeAudioVivid());
            if (valueOf2.booleanValue()) {
                UIHelper.setViewVisibility(this.mIvCutImage, 8);
                return;
            }
            DefinitionBean definitionBean3 = switchDefinitionEvent.getDefinitionBean();
            Boolean valueOf3 = definitionBean3 == null ? null :
                    Boolean.valueOf(definitionBean3.isHDRAudioVivid());
            if (valueOf3.booleanValue()) {
                UIHelper.setViewVisibility(this.mIvCutImage, 8);
                return;
            }
        }
        updateUnitVisible();
    }

    @NotNull
    public final TvProgramObserver.TvProgramChangeListener getListener() {
        return this.listener;
    }

    @Override
    public void initView(@NotNull Panel panel, @NotNull int... resId) {
        ImageView imageView = (ImageView) panel.getUnitView(resId[0]);
        this.mIvCutImage = imageView;
        if (imageView != null) {
            imageView.setOnClickListener(new DebounceClickListener(this, 500));
        }
        // 注册节目切换监听
        TvProgramObserver.getInstance().registerListener(this.listener);
        // 注册截屏监听
        screenShot();
    }

    @Subscribe
    public final void onUpdateCameraListEvent(@NotNull UpdateCameraListEvent updateCameraListEvent) {
        ArrayList<LiveCameraInfo> arrayList = updateCameraListEvent.getCameraInfoList();
        this.mCameraInfoList = arrayList;
        updateUnitVisible();
    }

    @Subscribe
    public final void onSwitchDefinitionFinishEvent(@NotNull SwitchDefFinishEvent switchDefFinishEvent) {
        updateUnitVisible();
    }

    @Subscribe
    public final void onUpdatePlayerStateEvent(@NotNull UpdatePlayerStateEvent updatePlayerStateEvent) {
        if (updatePlayerStateEvent.getPlayerState() == null || updatePlayerStateEvent.getPlayerState() != PlayerState.VIDEO_PREPARED) {
            return;
        }
        updateUnitVisible();
    }

    private final void updateUnitVisible() {
        if ((Boolean) KvConfig.cutImageSwitchDebug.get()) {
            UIHelper.setViewVisibility((View) this.mIvCutImage, 0);
            return;
        }
        if (Build.VERSION.SDK_INT < 24) {
            UIHelper.setViewVisibility((View) this.mIvCutImage, 8);
        } else if (needHideUnit()) {
            UIHelper.setViewVisibility((View) this.mIvCutImage, 8);
        } else {
            UIHelper.setViewVisibility((View) this.mIvCutImage, 0);
        }
    }

    @Subscribe
    public final void onMainControllerVisibilityEvent(@NotNull MainControllerVisibilityEvent mainControllerVisibilityEvent) {
        if (mainControllerVisibilityEvent.getType() == 1 && System.currentTimeMillis() - this.preMainEventTime > 1000 && this.mPlayerContext != null &&
                this.mPlayerContext.getPlayerInfo() != null &&
                this.mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
            ImageView imageView = this.mIvCutImage;
            if (imageView != null && imageView.getVisibility() == 0) {
                this.preMainEventTime = System.currentTimeMillis();
                CutReportUtils.Companion.reportUnit("imp", "cut_pic", this.mPlayerContext);
            }
        }
    }

    @Subscribe
    public final void onAudioOrVideoChangeEvent(@NotNull FlagHolder flagHolder) {
        if (flagHolder.getEnabled()) {
            UIHelper.setViewVisibility((View) this.mIvCutImage, 8);
        }
    }

    private final void screenShot() {
        if (this.mPlayerContext == null || this.mPlayerContext.getActivity() == null) {
            return;
        }
        LogTools.logInfo(TAG, "screenShot init register");
        ScreenShotListenManager manageInstance = ScreenShotListenManager.getInstance(this.mPlayerContext.getActivity());
        this.screenShotListenManager = manageInstance;
        if (manageInstance != null) {
            manageInstance.addListener(this.screenShotListener);
        }
    }

    private final void permissionDialog() {
        if (this.mPlayerContext == null || getActivity() == null) {
            return;
        }
        new CommonDialog.Builder(getActivity())
                .setContentTextRes(R.string.request_permission)
                .setMessageRes(R.string.screen_shot_storage_permission_tips)
                .setButton(-1, R.string.go_setting,
                        (dialog, which) -> PermissionManager.openPermissionSettings(getActivity()))
                .setButton(-2, R.string.cancel, (dialog, which) -> {
                    ToastManager.showShortToastRes(R.string.image_save_error);
                    CutReportUtils.Companion.reportToast(7, "pic", this.mPlayerContext);
                    dialog.dismiss();
                    LogTools.logInfo(TAG, "request permission is fail");
                })
                .setOnCancelListener(DialogInterface::dismiss)
                .show();
    }

    private final void saveImageWithPermissionCheck(Bitmap bitmap) {
        if (this.mPlayerContext != null && getEventBus() != null) {
            getEventBus().post(new MainControllerVisibilityEvent(3));
            if (PermissionManager.getInstance().hasPermission(AppContextHolder.getAppContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                saveImage(bitmap);
            } else {
                PermissionManager.getInstance().requestPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE", new PermissionManager.PermissionResultCallback() {
                    @Override
                    public void onRequestPermissionEverDeny(@NotNull String permission) {
                        permissionDialog();
                    }

                    @Override
                    public void onRequestPermissionResult(@NotNull String permission, boolean z, boolean z2) {
                        if (z) {
                            saveImage(bitmap);
                        } else {
                            permissionDialog();
                        }
                    }
                }, false);
            }
        }
    }

    @Override
    public void onClick(@Nullable View view) {
        if (view != null && view.getId() == R.id.cut_image_unit) {
            this.isScreenShot = false;
            cutVideo();
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    private final void cutVideo() {
        if (this.mPlayerContext == null) {
            ToastManager.showShortToastRes(R.string.cut_image_error_and_retry);
            LogTools.logInfo(TAG, "mPlayerContext is null");
            return;
        }
        if (!PermissionManager.getInstance().hasPermission(AppContextHolder.getAppContext(), "android.permission.WRITE_EXTERNAL_STORAGE") && this.isScreenShot) {
            return;
        }
        CutReportUtils.Companion.reportUnit("clck", "cut_pic", this.mPlayerContext);
        if (!NetworkUtil.isNetworkReady()) {
            ToastManager.showShortToastRes(R.string.cut_video_network_error_message);
            CutReportUtils.Companion.reportError("pic", 1, 1, this.mPlayerContext);
            return;
        }
        PlayerContext playerContext = this.mPlayerContext;
        PlayerInfo playerInfo = playerContext == null ? null : playerContext.getPlayerInfo();
        PlayerState state = playerInfo == null ? null : playerInfo.getState();
        if (playerInfo == null || state == null) {
            ToastManager.showShortToastRes(R.string.cut_image_error_and_retry);
            return;
        }
        // 仅在播放中或用户暂停时允许截图
        if (state != PlayerState.PLAYING && state != PlayerState.PAUSING_BY_USER) {
            ToastManager.showShortToastRes(R.string.cut_video_not_play_message);
            CutReportUtils.Companion.reportToast(5, "pic", this.mPlayerContext);
            return;
        }
        View view = null;
        PlayerContext playerContext2 = this.mPlayerContext;
        if (playerContext2 != null) {
            VideoViewWrapper videoView = playerContext2.getVideoView();
            if (videoView != null) {
                ITVKVideoViewBase realVideoView = videoView.getRealVideoView();
                if (realVideoView != null) {
                    view = realVideoView.getCurrentDisplayView();
                }
            }
        }
        if (view == null) {
            ToastManager.showShortToastRes(R.string.cut_image_error_and_retry);
            CutReportUtils.Companion.reportError("pic", 4, -1, this.mPlayerContext);
            LogTools.logInfo(TAG, "view is null");
            return;
        }
        if (view instanceof TextureView) {
            TextureView textureView = (TextureView) view;
            if (textureView.getBitmap() == null) {
                ToastManager.showShortToastRes(R.string.cut_image_error_and_retry);
                CutReportUtils.Companion.reportError("pic", 4, -1, this.mPlayerContext);
                LogTools.logInfo(TAG, "TextureView view.bitmap is null");
            } else {
                Bitmap copy = Bitmap.createBitmap(textureView.getBitmap());
                if (copy != null) {
                    saveImageWithPermissionCheck(copy);
                } else {
                    ToastManager.showShortToastRes(R.string.cut_image_error_and_retry);
                    CutReportUtils.Companion.reportError("pic", 4, -1, this.mPlayerContext);
                    LogTools.logInfo(TAG, "TextureView bitmap is null");
                }
            }
        } else if (view instanceof SurfaceView) {
            if (Build.VERSION.SDK_INT >= 24) {
                SurfaceView surfaceView = (SurfaceView) view;
                if (surfaceView.getWidth() == 0 || surfaceView.getHeight() == 0) {
                    ToastManager.showShortToastRes(R.string.cut_image_error_and_retry);
                    LogTools.logInfo(TAG, "SurfaceView view width or height is 0");
                    return;
                }
                Bitmap createBitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(),
                        Bitmap.Config.ARGB_8888);
                if (createBitmap == null) {
                    ToastManager.showShortToastRes(R.string.cut_image_error_and_retry);
                    LogTools.logInfo(TAG, "SurfaceView view width or height is 0");
                    return;
                }
                try {
                    PixelCopy.request(surfaceView, createBitmap,
                            resultCode -> copyResult(createBitmap, resultCode),
                            surfaceView.getHandler());
                } catch (Exception e) {
                    LogTools.logError(TAG, "view Surface isn't valid, source.isValid() == false ");
                }
            } else {
                ToastManager.showShortToastRes(R.string.cut_image_error_and_retry);
                CutReportUtils.Companion.reportError("pic", 4, -1, this.mPlayerContext);
                LogTools.logInfo(TAG, "SurfaceView Build.VERSION.SDK_INT < Build.VERSION_CODES.N");
            }
        } else {
            ToastManager.showShortToastRes(R.string.cut_image_error_and_retry);
            CutReportUtils.Companion.reportError("pic", 4, -1, this.mPlayerContext);
            LogTools.logInfo(TAG, "view is not TextureView or SurfaceView");
        }
    }

    private final void copyResult(Bitmap bitmap, int resultCode) {
        if (resultCode == 0) {
            if (bitmap != null) {
                saveImageWithPermissionCheck(bitmap);
                return;
            }
            ToastManager.showShortToastRes(R.string.cut_image_error_and_retry);
            CutReportUtils.Companion.reportError("pic", 4, -1, this.mPlayerContext);
            LogTools.logInfo(TAG, "SurfaceView bitmap is null");
        } else {
            PlayerContext playerContext = this.mPlayerContext;
            PlayerState state = null;
            PlayerInfo playerInfo = playerContext == null ? null : playerContext.getPlayerInfo();
            if (playerInfo != null) {
                state = playerInfo.getState();
            }
            if (state == PlayerState.PAUSING_BY_USER) {
                ToastManager.showShortToastRes(R.string.cut_video_not_play_message);
                CutReportUtils.Companion.reportError("pic", 4, -1, this.mPlayerContext);
            } else {
                ToastManager.showShortToastRes(R.string.cut_image_error_and_retry);
                CutReportUtils.Companion.reportError("pic", 4, -1, this.mPlayerContext);
            }
            LogTools.logInfo(TAG, "SurfaceView PixelCopy.request is error");
        }
    }

    private final boolean liveSwitchOff() {
        int i;
        PlayerContext playerContext = this.mPlayerContext;
        Boolean isTvLive = playerContext == null ? null : playerContext.isTvLive();
        if (isTvLive.booleanValue()) {
            return tvSwitchOff();
        }
        Number number = PostConfigDefaults.liveCutImageDefault.value;
        if (RemoteConfig.getInt("live_video_cut", "image_open", number.intValue()) != 1) {
            return true;
        }
        if (Utils.isEmpty(this.mCameraInfoList)) {
            return true;
        }
        int size = this.mCameraInfoList.size() - 1;
        if (size >= 0) {
            int i2 = 0;
            i = -1;
            while (true) {
                int i3 = i2 + 1;
                LiveStreamInfo liveStreamInfo = this.mCameraInfoList.get(i2).streamInfo;
                if (liveStreamInfo != null && !TextUtils.isEmpty(liveStreamInfo.streamId)) {
                    String str = liveStreamInfo.streamId;
                    VideoInfo videoInfo = getVideoInfo();
                    if (TextUtils.equals(str, videoInfo != null ? videoInfo.getStreamId() : null)) {
                        i = i2;
                        break;
                    }
                }
                if (i3 > size) {
                    break;
                }
                i2 = i3;
            }
        } else {
            i = -1;
        }
        return i < 0 || this.mCameraInfoList.get(i).picScreenFlag != 1;
    }

    private final boolean timeShiftSwitchOff() {
        Number number = PostConfigDefaults.liveCutImageDefault.value;
        if (RemoteConfig.getInt("live_video_cut", "image_open", number.intValue()) != 1) {
            return true;
        }
        VideoInfo videoInfo = getVideoInfo();
        Boolean valueOf = videoInfo == null ? null : Boolean.valueOf(videoInfo.isVodScreenshotSwitch());
        return !valueOf.booleanValue();
    }

    private final boolean tvSwitchOff() {
        Number number = PostConfigDefaults.tvCutImageDefault.value;
        if (RemoteConfig.getInt("tv_video_cut", "image_open", number.intValue()) != 1) {
            return true;
        }
        VideoInfo videoInfo = getVideoInfo();
        Boolean valueOf = videoInfo == null ? null : Boolean.valueOf(videoInfo.isVodScreenshotSwitch());
        return !valueOf.booleanValue();
    }

    private final boolean vidSwitchOff() {
        Number number = PostConfigDefaults.vidCutImageDefault.value;
        if (RemoteConfig.getInt("vid_video_cut", "image_open", number.intValue()) != 1) {
            return true;
        }
        VideoInfo videoInfo = getVideoInfo();
        Boolean valueOf = videoInfo == null ? null : Boolean.valueOf(videoInfo.isVodScreenshotSwitch());
        return !valueOf.booleanValue();
    }

    private final void saveImage(Bitmap bitmap) {
        String defaultCutImagePath = CutVideoExternalStorageUtil.getDefaultCutImagePath();
        if (CutVideoExternalStorageUtil.compressBitmapToFile(bitmap, defaultCutImagePath, 100, !this.isScreenShot)) {
            ToastManager.showShortToastRes(R.string.cut_image_save_success);
            if (!(this.mPlayerContext == null || getEventBus() == null)) {
                getEventBus().post(new ShowCutImageSmallPanelEvent(bitmap, defaultCutImagePath, this.isScreenShot));
            }
            CutReportUtils.Companion.reportToast(8, "pic", this.mPlayerContext);
            return;
        }
        ToastManager.showShortToastRes(R.string.cut_image_save_error);
        LogTools.logInfo(TAG, "saveImage is error");
    }

    @Override
    public void reset() {
        UIHelper.setViewVisibility((View) this.mIvCutImage, 8);
    }

    @Override
    public void release() {
        getEventBus().unregister(this);
        TvProgramObserver.getInstance().unregisterListener(this.listener);
        ScreenShotListenManager screenShotListenManager = this.screenShotListenManager;
        if (screenShotListenManager != null) {
            screenShotListenManager.removeListener(this.screenShotListener);
        }
        UIHelper.setViewVisibility((View) this.mIvCutImage, 8);
        super.release();
    }
}
