/*
 * Connects the player's cast events to DLNA casting and back again. EventBus subscribers handle
 * starting, resuming and quitting a cast, device changes, high-bitrate requests and cast state
 * changes. To cast, castVideo resolves a target device in order: the DlnaPlayMgr play device, then
 * the controller's last device, then a device dialog. It may also check a cloud device's online
 * status before setDeviceAndLoadVideo swaps the player onto a lazily created DlnaPlayerWrapper and
 * loads the video. switchToVideoMediaPlayer reverses this and can reload local playback. The
 * DlnaPlayMgr singleton holds the shared play device and high-bitrate flag; the constructor
 * registers listeners that release() must remove.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.cloud.CloudDlnaPlayManager;
import com.tencent.qqlive.module.cloud.CloudPolicyManagerProxy;
import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.dlna.CastPageObserver;
import com.tencent.videolite.android.component.player.common.event.playerevents.CancelInterceptLoadVideo;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ChangeCastDeviceClickEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.DrmChangeDeviceEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.NewContinueCastBeginEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.OnVideoChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PortraitChangeCastDeviceEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitByUnbindCloudDeviceEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ResumeCastVideoModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetCastVideoListEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowDefinitionGuideEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CastNKClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CastNKSelectEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowBubbleEvent;
import com.tencent.videolite.android.component.player.common.ui.util.RealCloudPolicyManager;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.liveplayer.event.DismissCutImagePanelEvent;
import com.tencent.videolite.android.component.player.meta.DefinitionConfigBean;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.wrapper.DlnaPlayerWrapper;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.activity.KeyEventDispatcher;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import portrait.player.PortraitPlayerHelper;
import app.player.util.DefinitionConfigMgr;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ElementReport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CastVideoEventMgr extends BaseEventMgr {

    /**
     * Log tag made of the fixed prefix plus the simple class name, so every message from this
     * class carries the same prefix.
     */
    public static final String TAG = "CyberGarage_" + CastVideoEventMgr.class.getSimpleName();

    public static DefinitionBean sCurDef;
    public static List<DefinitionBean> sSupportDefs;

    /**
     * Set only when a cast starts from source value 1. It is cleared on the first state-5 change,
     * after the play-on-TV report, or on any end state, so that report fires at most once per
     * click-started cast.
     */
    public boolean castFromClick;
    /**
     * Controller obtained from ServiceRegistry in the constructor; it supplies the device list,
     * the last and current devices, the device dialog and the portrait device view.
     */
    public DlnaController mIDlna;

    /**
     * The controller is fetched and initialized before the key observer and EventBus registration,
     * so no event or key can reach this object while mIDlna is still unset.
     */
    public CastVideoEventMgr(PlayerContext context) {
        super(context);
        mIDlna = ServiceRegistry.getInstance(DlnaController.class);
        mIDlna.initialize(context.getContext());
        KeyEventDispatcher.getInstance().addKeyObserver(keyDownObserverListener);
        EventBus.getDefault().register(this);
    }

    @Override
    public void release() {
        // Both registrations from the constructor are undone here; skipping release would leave
        // this instance receiving global events after its player is gone.
        super.release();
        KeyEventDispatcher.getInstance().removeKeyObserver(keyDownObserverListener);
        EventBus.getDefault().unregister(this);
        // After unregistering, a device search is started with the player's activity.
        if (mIDlna != null) {
            mIDlna.startDeviceSearch(mPlayerContext.getActivity());
        }
    }

    @Subscribe
    public void onCancelInterceptLoadVideo(CancelInterceptLoadVideo event) {
        // The wrapper exists only after switchToDlnaPlayer has run once, so before the first cast
        // this event does nothing.
        if(dlnaPlayerWrapper != null){
            dlnaPlayerWrapper.cancelInterceptLoadVideo();
        }
    }

    @Subscribe
    public void onResumeCastVideoModeEvent(ResumeCastVideoModeEvent event) {
        // The flag passes through resumeCastMode to DlnaPlayerWrapper.resume.
        resumeCastMode(event.isInterceptLoadVideo());
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        // The event's restore flag decides whether local playback is reloaded after leaving the
        // DLNA player.
        switchToVideoMediaPlayer(event.isRestoreMediaPlay());
    }

    @Subscribe
    public void onQuitByUnbindCloudDeviceEvent(QuitByUnbindCloudDeviceEvent event) {
        // Ignored when the event carries no device id, so an empty id can never match a device.
        if (event == null || TextUtils.isEmpty(event.deviceId)) {
            return;
        }

        AbsDlnaDevice device = mIDlna.getLastDevice();
        if (device == null) {
            return;
        }
        // Only the unbinding of the controller's last device ends the cast; for example an unbind
        // for id "a" while the last device's UDN is "b" leaves casting untouched.
        if (TextUtils.equals(device.getDeviceUdn(), event.deviceId)) {
            switchToVideoMediaPlayer(true);
        }
    }

    @Subscribe
    public void onStartCastVideoEvent(StartCastVideoEvent event) {
        // The page observer is attached before the null check, so it is registered even when there
        // is no video to cast.
        CastPageObserver.getInstance().observe(mPlayerContext);
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        // The source value is stored in DlnaPlayMgr first, then selects one of four branches; any
        // other value skips straight to the NewContinueCastBeginEvent post.
        int startCastFrom = event.getFrom();
        DlnaPlayMgr.getInstance().updateCastFrom(startCastFrom);

        // Source 1 marks castFromClick so onCastVideoStateChangeEvent can report the play-on-TV
        // event, then prefers the high-bitrate path when canAutoCastNK allows it.
        if (startCastFrom == 1) {
            castFromClick = true;
            if (canAutoCastNK(videoInfo)) {
                LogTools.logDebug2(TAG, "onStartCastVideoEvent: 满足以上条件后如果当前投屏设备有央视投屏助手即自动投屏4K、8K清晰度");
                autoCastNKIfDeviceOk(videoInfo);
            } else {
                castVideo(videoInfo, true);
            }
        } else if (startCastFrom == 2) {
            // Source 2 only retries an existing cast; when nothing is casting it does nothing
            // beyond the event post below.
            if (mPlayerContext.isCasting()) {
                DlnaPlayMgr.getInstance().retry();
            }
        } else if (startCastFrom == 3) {
            // Source 3 acts only for the page id that OneClickCastUtils treats as current.
            if (OneClickCastUtils.isCurrentPid(mPlayerContext.getPid())) {
                // notHaveVip is checked first and short-circuits, so isVideoLimit and its toasts
                // run only when the VIP check passes; either returning true skips casting and the
                // event post.
                if (notHaveVip() || isVideoLimit()) {
                    return;
                }
                // Bubbles, the definition guide and the cut-image panel are dismissed before
                // casting so they do not stay over the player.
                mPlayerContext.getGlobalEventBus().post(new ShowBubbleEvent(null, false, 0, "dlna", 2));
                mPlayerContext.getGlobalEventBus().post(new ShowBubbleEvent(null, false, 0, "audio", 1));
                mPlayerContext.getGlobalEventBus().post(new ShowDefinitionGuideEvent(false));
                mPlayerContext.getGlobalEventBus().post(new DismissCutImagePanelEvent());
                if (canAutoCastNK(videoInfo)) {
                    LogTools.logDebug2(TAG, "onStartCastVideoEvent: 满足以上条件后如果当前投屏设备有央视投屏助手即自动投屏4K、8K清晰度");
                    autoCastNKIfDeviceOk(videoInfo);
                } else {
                    castVideo(videoInfo, true);
                }
                // Seek-back status is cleared after the cast request has been issued.
                mPlayerContext.setSeekBackStatus(false);
            }
        } else if (startCastFrom == 4) {
            // Source 4 does not cast; it only turns on high-bitrate mode when the current play
            // device is a CCTV device and seek-back is off.
            if (canAutoCastNK(videoInfo)) {
                AbsDlnaDevice device = DlnaPlayMgr.getInstance().getPlayDevice();
                if (device != null && device.isCCTVDevice() && !DlnaPlayMgr.getInstance().isSeekBackState()) {
                    DlnaPlayMgr.getInstance().setUseHighBitraceMode(true);
                }
            }
        }
        // Posted on the player's own event bus, not the global one, for every path that gets past
        // the early returns above.
        mEventBus.post(new NewContinueCastBeginEvent(mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO));
    }

    @Subscribe
    public void onChangeCastDeviceEvent(ChangeCastDeviceClickEvent event) {
        changeDevice(event.isFromTv());
    }

    @Subscribe
    public void onDrmChangeDeviceEvent(DrmChangeDeviceEvent event) {
        // Casts the video carried by the event rather than the context's video, with the event's
        // choice of clearing continue-cast data.
        castVideo(event.getVideoInfo(), event.isClearContinueCastData());
    }

    @Subscribe
    public void onSetCastVideoListEvent(SetCastVideoListEvent event) {
        DlnaPlayMgr.getInstance().setVideoList(event.getVideoList(), event.getContinueCastType());
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // Any state-5 change sends the cast-start report with the controller's last device,
        // whether or not the cast began from a click.
        if (event.getState() == 5) {
            DLNAReport.reportCastStart(getReportParams(mPlayerContext), mIDlna.getLastDevice());
        }
        if (castFromClick && event.getState() == 5) {
            castFromClick = false;
            ElementReport.reportPlayOnTv(getReportParams(mPlayerContext));
        }
        // An end state clears the flag, so a later state 5 from a cast not started by a click is
        // not reported as play-on-TV.
        if (DlnaPlayMgr.isEndState(event.getState())) {
            castFromClick = false;
        }
        // Every state change republishes the high-bitrate selection so the button stays in step
        // with DlnaPlayMgr.
        updateBtnSelectState();
    }

    @Subscribe
    public void onPortraitChangeCastDeviceEvent(PortraitChangeCastDeviceEvent event) {
        if (event == null) {
            return;
        }
        // Attaches the controller's device view into the container the event provides.
        openPortraitDialog(event.getActivity(), event.getCommonFragment(), event.getContainer());
    }


    @Subscribe
    public void onCastNKClickEvent(CastNKClickEvent event) {
        // The two branches below differ in one way: when the play device is already a CCTV device
        // without seek-back, an active high-bitrate mode means nothing more is done, and live
        // content just restarts on the same device.
        AbsDlnaDevice dlnaDevice = DlnaPlayMgr.getInstance().getPlayDevice();
        if (dlnaDevice != null && dlnaDevice.isCCTVDevice() && !DlnaPlayMgr.getInstance().isSeekBackState()) { //是投屏助手则看是否为高码率
            if (!DlnaPlayMgr.getInstance().isUseHighBitraceMode()) {
                if (!mPlayerContext.isVod()) { // 直播
                    DlnaPlayMgr.getInstance().setUseHighBitraceMode(true);
                    // Live content keeps the same device; setting the flag before restartPlay
                    // makes the restarted stream use high bitrate.
                    mPlayerContext.getMediaPlayerApi().restartPlay();
                } else {
                    // For on-demand content a CCTV device on the same host is looked up again, and
                    // it may be the current device itself.
                    AbsDlnaDevice device = findCCTVDevice(OneClickCastUtils.getAbsDeviceHost(dlnaDevice));
                    if (device != null) {
                        if (device.isOffLine()) {
                            ToastHelper.showLongToast(mPlayerContext.getContext(), device.getDeviceName() + mPlayerContext.getContext().getString(R.string.device_offline_tips));
                        } else {
                            DlnaPlayMgr.getInstance().setPlayDevice(device);
                            DlnaPlayMgr.getInstance().setUseHighBitraceMode(true);
                            // Passing false keeps the continue-cast list when switching to high
                            // bitrate.
                            castVideo(mPlayerContext.getVideoInfo(), false);
                        }
                    } else {
                        // No suitable device exists, so the configured guide image dialog is shown
                        // instead of casting.
                        showHintDialog();
                    }
                }
            }
        } else { // 不是投屏助手则搜索当前设备上有没有央视投屏助手 有则直接投屏即可
            // The host of the current device narrows the search; when that host string is empty,
            // findCCTVDevice returns the first CCTV device in the list.
            AbsDlnaDevice device = findCCTVDevice(OneClickCastUtils.getAbsDeviceHost(dlnaDevice));
            if (device != null) {
                if (device.isOffLine()) {
                    ToastHelper.showLongToast(mPlayerContext.getContext(), device.getDeviceName() + mPlayerContext.getContext().getString(R.string.device_offline_tips));
                } else {
                    DlnaPlayMgr.getInstance().setPlayDevice(device);
                    DlnaPlayMgr.getInstance().setUseHighBitraceMode(true);
                    castVideo(mPlayerContext.getVideoInfo(), false);
                }
            } else {
                showHintDialog();
            }
        }
    }

    /**
     * Unlike onCastNKClickEvent, a missing play device falls back to the controller's last device,
     * and finding no CCTV device falls back to an ordinary cast instead of the guide dialog.
     */
    private void autoCastNKIfDeviceOk( VideoInfo videoInfo) {

        AbsDlnaDevice dlnaDevice = DlnaPlayMgr.getInstance().getPlayDevice();
        if (dlnaDevice != null && dlnaDevice.isCCTVDevice() && !DlnaPlayMgr.getInstance().isSeekBackState()) { //是央视投屏助手
            LogTools.logDebug2(TAG, "autoCastNKIfDeviceOk: 如果是央视投屏助手直接投屏8K即可");
            DlnaPlayMgr.getInstance().setUseHighBitraceMode(true);
            castVideo(videoInfo,true);
        } else { // 不是央视投屏助手则搜索当前设备上有没有央视投屏助手 有则直接投屏4k、8k清晰度即可
            if (dlnaDevice == null){
                // The last device is used only to learn the host to search; it is not stored as
                // the play device here, because castVideo does that on its own path.
                dlnaDevice = mIDlna.getLastDevice();
                LogTools.logDebug2(TAG, "autoCastNKIfDeviceOk: 8K " + (dlnaDevice != null ? dlnaDevice.getDeviceName() : ""));
            }
            if (dlnaDevice != null){
                LogTools.logDebug2(TAG, "autoCastNKIfDeviceOk: 如果不是投屏助手 就搜索当前设备上有没有央视投屏助手 有则直接8K投屏");
                AbsDlnaDevice device = findCCTVDevice(OneClickCastUtils.getAbsDeviceHost(dlnaDevice));
                if (device != null) {
                    if (device.isOffLine()) {
                        ToastHelper.showLongToast(mPlayerContext.getContext(), device.getDeviceName() + mPlayerContext.getContext().getString(R.string.device_offline_tips));
                    } else {
                        LogTools.logDebug2(TAG, "autoCastNKIfDeviceOk: 搜索到当前设备上的投屏助手直接8K投屏");
                        DlnaPlayMgr.getInstance().setPlayDevice(device);
                        DlnaPlayMgr.getInstance().setUseHighBitraceMode(true);
                        // This path casts the context's current video and keeps continue-cast
                        // data, while every other path in this method casts the passed video and
                        // clears it.
                        castVideo(mPlayerContext.getVideoInfo(), false);
                    }
                } else {
                    LogTools.logDebug2(TAG, "autoCastNKIfDeviceOk: 当前设备上没有投屏助手则走原投屏逻辑");
                    castVideo(videoInfo,true);
                }
            }else {
                LogTools.logDebug2(TAG, "autoCastNKIfDeviceOk: 此处处理当前还未选择投屏设备的情况 直接走原逻辑");
                castVideo(videoInfo,true);
            }
        }
    }

    /**
     * Returns true only when the video has a non-empty high-bitrate id and the definition config
     * for its name key has non-empty button text; for example an empty high-bitrate id gives false
     * whatever the config says.
     */
    private boolean canAutoCastNK(VideoInfo videoInfo){
        if (videoInfo == null){
            return false;
        }
        DefinitionConfigBean definitionConfig = DefinitionConfigMgr.getInstance().getDefinitionConfig(videoInfo.getDefinitionNameKey());
        if (definitionConfig == null){
            return false;
        }
        return !TextUtils.isEmpty(videoInfo.getHighBitrateId()) && !TextUtils.isEmpty(definitionConfig.getButton_word());
    }

    /**
     * 根据后台配置 决定是否显示清晰度引导
     */
    private void showHintDialog() {
        // With no activity there is nothing to host the dialog, so the method returns before any
        // report is sent.
        Activity activity = mPlayerContext.getActivity();
        if (activity == null) {
            return;
        }
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null) {
            return;
        }
        DefinitionConfigBean definitionConfig = DefinitionConfigMgr.getInstance().getDefinitionConfig(mPlayerContext.getVideoInfo().getDefinitionNameKey());
        if (definitionConfig == null) {
            return;
        }
        // An empty guide image URL means no dialog and no impression report at all.
        String url = definitionConfig.getGuide_image();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.player_module_player_dlna_4k_dialog, null);
        LiteImageView imageView = layout.findViewById(R.id.dlna_yang_video_4k_tips);
        // Transparent placeholder and error drawables mean a slow or failed load shows an empty
        // area rather than a broken image.
        ImageRequestBuilder2.create().setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY).loadString(imageView, url).execute();
        // Reports 1 when highQualitySet parses to 9 or more, or when the video is flagged as
        // on-demand high quality. For example "12" gives 1, while "3" without that flag gives 0.
        if ((!TextUtils.isEmpty(mPlayerContext.getVideoInfo().getHighQualitySet())
                && Integer.parseInt(mPlayerContext.getVideoInfo().getHighQualitySet()) >= 9)
                || mPlayerContext.getVideoInfo().isVodHighQuality()) {
            reportDialogImp(1);
        } else {
            reportDialogImp(0);
        }
        Dialog dialog;
        // Only a requested landscape orientation gets the full-screen theme with zero padding and
        // a match-parent window; any other value uses the default dialog theme.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            dialog = new ReportDialog(activity, R.style.dlna_dialog_theme_full);
            if (dialog.getWindow() != null && dialog.getWindow().getDecorView() != null) {
                dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } else {
            dialog = new ReportDialog(activity, R.style.dlna_dialog_theme);
        }
        dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Showing is skipped for a finishing activity, but the listeners below are still attached
        // to the unused layout.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        // A click listener on the image makes it consume its own taps. If the image sits inside
        // the root view below, tapping it therefore does not close the dialog.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击引导图本身不做处理
            }
        });
        // The close button and the root container both cancel the dialog and pass the click to
        // EventCollector for reporting.
        layout.findViewById(R.id.dlan_yang_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                EventCollector.getInstance().onViewClicked(view);
            }
        });

        layout.findViewById(R.id.rl_dlna_4K_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    /**
     * 上报清晰度引导弹窗曝光
     */
    private void reportDialogImp(int is_highquality) {
        // The exposure is reported under one fixed element id for the page that PageIdProvider
        // returns, with 0 or 1 as is_highquality.
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_highquality", is_highquality);
        PageReporter2.reportImpressionWithParams("toast_playontv_guide", PageIdProvider.getPageId(), params);
    }


    private void updateBtnSelectState() {
        // Without a video there is no high-bitrate button to update, so nothing is posted.
        if (mPlayerContext.getVideoInfo() == null) {
            return;
        }
        updateSelectState();
    }

    /**
     * 是否已选中
     */
    private void updateSelectState() {
        // The flag is read from DlnaPlayMgr at posting time, so the UI mirrors whatever the last
        // path set.
        boolean isSelected = DlnaPlayMgr.getInstance().isUseHighBitraceMode();
        mPlayerContext.getGlobalEventBus().post(new CastNKSelectEvent(isSelected));
    }

    private void castVideo(VideoInfo videoInfo, final boolean clearContinueCastData) {
        // A cast needs either a vid or a stream id; with neither, it is only traced and dropped.
        if (videoInfo == null || (TextUtils.isEmpty(videoInfo.getVid()) && TextUtils.isEmpty(videoInfo.getStreamId()))) {
            LogTools.dispatchAction("SimpleTracer", TAG, "castVideo", "vid or streamId is null");
            return;
        }
        // 冷启动且上次投屏设备是云投屏设备时 重新选择设备
        if (RealCloudPolicyManager.isAppLaunchFromCold && CloudPolicyManagerProxy.isLastCastCloudDevice()) {
            RealCloudPolicyManager.isAppLaunchFromCold = false;
            CloudPolicyManagerProxy.updateLastCastIsCloud(false);
            changeDevice(videoInfo.isTvLive());
            return;
        }
        // Device priority is the DlnaPlayMgr play device, then the controller's last device, which
        // is stored as the play device, then the dialog.
        AbsDlnaDevice device = DlnaPlayMgr.getInstance().getPlayDevice();
        if (device == null) {
            device = mIDlna.getLastDevice();
            if (device == null) {
                changeDevice(videoInfo.isTvLive());
                return;
            }
            DlnaPlayMgr.getInstance().setPlayDevice(device);
        }

        if (device.isCloudDevice()) {
            InnerUserAccount account = AccountManager.getInstance().getInnerAccount();
            // Without a logged-in account the cloud device cannot be checked, so the controller's
            // current device is used instead, or the dialog if there is none.
            if (account == null) {
                device = mIDlna.getCurrentDevice();
                if (device == null) {
                    changeDevice(videoInfo.isTvLive());
                } else {
                    DlnaPlayMgr.getInstance().setPlayDevice(device);
                    setDeviceAndLoadVideo(videoInfo, device, clearContinueCastData);
                }
            } else {
                // device is reassigned above, so it is not effectively final and needs a final
                // copy to be captured by the anonymous callback.
                final AbsDlnaDevice finalPlayDevice = device;
                CloudDlnaPlayManager.getInstance().checkDeviceOnline(account.getId(), device.getDeviceUdn(), new CloudDlnaPlayManager.DeviceOnlineResultCb() {
                    @Override
                    public void onResult(final boolean isOnline) {
                        // The online result arrives through a callback, and it is re-posted
                        // through HandlerUtils so that loading the video or opening the dialog
                        // runs on the handler's thread.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isOnline) {
                                    setDeviceAndLoadVideo(videoInfo, finalPlayDevice, clearContinueCastData);
                                } else {
                                    changeDevice(videoInfo.isTvLive());
                                }
                            }
                        });
                    }
                });
            }
        } else {
            // A local device that reports offline opens the device dialog rather than attempting
            // to load.
            if (device.isOffLine()) {
                changeDevice(videoInfo.isTvLive());
            } else {
                setDeviceAndLoadVideo(videoInfo, device, clearContinueCastData);
            }
        }
    }


    // 打开设备选择Dialog
    final void changeDevice(boolean isFromTv) {

        // The dialog reports a choice through onChange, which reads the chosen device back from
        // the controller's last device. The final argument is true for a portrait video style or
        // the PORTRAIT_LW screen style.
        mIDlna.showDeviceDialog(mPlayerContext.getActivity(), new DlnaController.PlayerObserver2() {

            @Override
            public boolean isSeekBackDrmCast() {
                // True only for a DRM video that is in seek-back, in live progress-bar mode, or
                // whose live status equals 5.
                return mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().isDRM()
                        && (mPlayerContext.isSeekBackStatus() || mPlayerContext.isLiveProgressBarStatus() || mPlayerContext.getVideoInfo().getLiveStatus() == 5);
            }

            @Override
            public int contextHash() {
                // Returns 0 when there is no activity; otherwise the activity's hash code
                // identifies the calling page.
                if (mPlayerContext.getActivity() == null) {
                    return 0;
                }
                return mPlayerContext.getActivity().hashCode();
            }

            @Override
            public void onChange() {
                AbsDlnaDevice lastDlnaDevice;
                AbsDlnaDevice device = mIDlna.getLastDevice();
                // When the controller reports no last device the choice is ignored.
                if (device != null) {
                    lastDlnaDevice = DlnaPlayMgr.getInstance().getPlayDevice();
                    // With no earlier play device this is a first cast: continue-cast data is
                    // cleared and NewContinueCastBeginEvent is posted.
                    if (lastDlnaDevice == null) {
                        DlnaPlayMgr.getInstance().setPlayDevice(device);
                        if (canAutoCastNK(mPlayerContext.getVideoInfo())
                                && device.isCCTVDevice()
                                && !DlnaPlayMgr.getInstance().isSeekBackState()) {
                            DlnaPlayMgr.getInstance().setUseHighBitraceMode(true);
                        }
                        castVideo(mPlayerContext.getVideoInfo(), true);
                        mEventBus.post(new NewContinueCastBeginEvent(mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO));
                        return;
                    }
                    // With an earlier play device this is a switch, so the high-bitrate rule is
                    // reapplied to the new device before casting.
                    DlnaPlayMgr.getInstance().setPlayDevice(device);
                    if (canAutoCastNK(mPlayerContext.getVideoInfo())
                            && device.isCCTVDevice()
                            && !DlnaPlayMgr.getInstance().isSeekBackState()) {
                        DlnaPlayMgr.getInstance().setUseHighBitraceMode(true);
                    }
                    // 操作切换设备
                    if (WelsaRenPlayerMgr.getInstance().hasPlayerApi()) {
                        WelsaRenPlayerMgr.getInstance().stopWelsaRen("change_device");
                    }
                    castVideo(mPlayerContext.getVideoInfo(), false);
                }

            }
        }, false, isFromTv, mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO || mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW);
    }

    final void setDeviceAndLoadVideo(@NonNull VideoInfo videoInfo, @NonNull AbsDlnaDevice device, boolean clearContinueCastData) {
        // The cast device is set on the context before loading, so the DLNA wrapper sees the
        // chosen device.
        mPlayerContext.setCastDevice(device);
        if (clearContinueCastData) {
            DlnaPlayMgr.getInstance().clearContinueCastData();
        }
        long position = videoInfo.getCurrentPosition();
        // Playback resumes at the current position unless it lies within the last 10 seconds. For
        // example, with a duration of 600000 ms, 300000 ms sets the jump start, while 595000 ms
        // does not because it is not below 590000.
        if (position < videoInfo.getDuration() - 10000L) {
            videoInfo.setJumpStart(position);
        }
        // Switching comes before loadVideo so the load goes to the DLNA wrapper rather than the
        // local player.
        switchToDlnaPlayer();
        mPlayerContext.getMediaPlayerApi().loadVideo(videoInfo);
    }

    public static final int MODE_4K = 1;
    public static final int MODE_8K = 2;

    private int getDefinitionMode() {
        if (mPlayerContext.getVideoInfo() == null) {
            return 0;
        }
        // The 4K flag is tested first, so a video flagged as both 4K and 8K yields MODE_4K; a
        // missing video or neither flag yields 0.
        if (mPlayerContext.getVideoInfo().getIs4KVideo()) {
            return MODE_4K;
        } else if (mPlayerContext.getVideoInfo().getIs8KVideo()) {
            return MODE_8K;
        }
        return 0;
    }

    private boolean notHaveVip() {
        // A missing context or player info counts as lacking VIP and blocks the cast without any
        // toast.
        if (mPlayerContext == null || mPlayerContext.getPlayerInfo() == null) {
            return true;
        }
        PlayerState state = mPlayerContext.getPlayerInfo().getState();
        // Login and VIP are checked only in the TRY_PLAY_TIMEOUT state, login first, each with its
        // own toast; every other state returns false.
        if (state == PlayerState.TRY_PLAY_TIMEOUT) {
            if (!LoginServer.getInstance().isLoggedIn()) {
                ToastHelper.showShortToast(mPlayerContext.getContext(), "电视频道为VIP内容，请登录且开通VIP后再投屏");
                return true;
            }
            if (!AccountManager.getInstance().isVip()) {
                ToastHelper.showShortToast(mPlayerContext.getContext(), "电视频道为VIP内容，请开通VIP后再投屏");
                return true;
            }
        }

        return false;
    }

    private void resumeCastMode(boolean interceptLoadVideo) {
        VideoInfo curVideoInfo = DlnaPlayMgr.getInstance().getCurVideoInfo();
        // Resuming needs both a video held by DlnaPlayMgr and an active cast; otherwise nothing
        // changes.
        if (curVideoInfo != null && DlnaPlayMgr.getInstance().isCasting()) {
            // switchToDlnaPlayer creates the wrapper if needed, so it must run before
            // dlnaPlayerWrapper.resume is called.
            switchToDlnaPlayer();
            mPlayerContext.setCastDevice(DlnaPlayMgr.getInstance().getPlayDevice());
            dlnaPlayerWrapper.resume(curVideoInfo, interceptLoadVideo);
            mPlayerContext.getGlobalEventBus().post(new OnVideoChangeEvent(curVideoInfo));
        }
    }

    /**
     * Created lazily on the first switch and registered with the media player API once; later
     * switches reuse the same instance.
     */
    public DlnaPlayerWrapper dlnaPlayerWrapper;

    private void switchToDlnaPlayer() {
        if (dlnaPlayerWrapper == null) {
            dlnaPlayerWrapper = new DlnaPlayerWrapper(mPlayerContext);
            mPlayerContext.getMediaPlayerApi().setDlnaMediaPlayer(dlnaPlayerWrapper);
        }
        // Runs on every call, including the first, after the wrapper has been registered.
        mPlayerContext.getMediaPlayerApi().switchDlnaMediaPlayer();
    }

    // 从DLNA模块切换到播放模块
    private void switchToVideoMediaPlayer(boolean restoreMediaPlay) {
        // The local player is switched back before DlnaPlayMgr quits.
        mPlayerContext.getMediaPlayerApi().switchVideoMediaPlayer();
        DlnaPlayMgr.getInstance().quit();
        if (restoreMediaPlay) {
            VideoInfo info = mPlayerContext.getVideoInfo();
            if (info != null) {
                // A pending audio-definition reset is applied once, and its flag is then cleared.
                if (info.isResetAudioDefinition()) {
                    info.setCurrentDefinition(DefinitionBean.AUDIO);
                    info.setResetAudioDefinition(false);
                }
                // Live content reloads without a jump start; on-demand content uses the same
                // 10-second rule as setDeviceAndLoadVideo and also starts fragment play.
                if (mPlayerContext.isLive()) {
                    mPlayerContext.getMediaPlayerApi().loadVideo(info);
                } else {
                    long position = info.getCurrentPosition();
                    if (position < info.getDuration() - 10000L) {
                        info.setJumpStart(position);
                    }
                    mPlayerContext.getMediaPlayerApi().loadVideo(info);
                    PortraitPlayerHelper.startFragmentPlay(mPlayerContext);
                }
                // The speed ratio is reapplied after loading, so local playback keeps the speed
                // set earlier.
                float speedPlayRatio = mPlayerContext.getPlayerInfo().getSpeedPlayRatio();
                mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(speedPlayRatio);
            }
        }
    }

    private Map<String, Object> getReportParams(PlayerContext playerContext) {
        VideoInfo videoInfo = playerContext.getVideoInfo();
        // The map stays empty without a video. Live content reports its pid as both pid and
        // videoUrl, and on-demand content reports vid, cid and the vid as videoUrl.
        Map<String, Object> extraReportParams = new HashMap<>();
        if (videoInfo != null) {
            extraReportParams.put("caseType", "2");
            if (videoInfo.isLive()) {
                extraReportParams.put("isLive", 1);
                extraReportParams.put("pid", videoInfo.getPid());
                extraReportParams.put("videoUrl", videoInfo.getPid());
            } else {
                extraReportParams.put("isLive", 0);
                extraReportParams.put("vid", videoInfo.getVid());
                extraReportParams.put("cid", videoInfo.getCid());
                extraReportParams.put("videoUrl", videoInfo.getVid());
            }
        }
        return extraReportParams;
    }


    private boolean isVideoLimit() {
        // No error info means nothing limits the cast.
        if (mPlayerContext.getPlayerInfo().getPlayerErrorInfo() == null) {
            return false;
        }

        int errorCode = mPlayerContext.getPlayerInfo().getPlayerErrorInfo().getErrorCode();
        LogTools.logDebug2(TAG, "isVideoLimit: 投屏错误 " + errorCode + " "
                + mPlayerContext.getPlayerInfo().getPlayerErrorInfo().getErrorTip());
        boolean result = true;
        // These three codes show the unsupported-content toast and return true.
        if (errorCode == 130005 || errorCode == 130012 || errorCode == 130055) {
            ToastHelper.showShortToast(mPlayerContext.getContext(), "当前内容不支持投屏");
        } else {
            // Codes 0 and 100001 return false with no toast; any other code shows the
            // connection-failure toast and returns true.
            if (errorCode != 0 && errorCode != 100001) {
                ToastHelper.showShortToast(mPlayerContext.getContext(), "投屏连接失败");
            }
            result = errorCode != 0 && errorCode != 100001;
        }
        return result;
    }

    private void openPortraitDialog(FragmentActivity activity, CommonFragment commonFragment, ViewGroup container) {
        // Embeds the controller's device-selection view in the given container for portrait
        // layouts.
        if (mIDlna != null) {
            mIDlna.attachView(activity, commonFragment, container);
        }
    }

    private AbsDlnaDevice findCCTVDevice(String ip) {
        // The first match in list order is returned, and null when none matches.
        List<AbsDlnaDevice> dlnaDevices = mIDlna.getDeviceListFor(mPlayerContext.getContext());
        for (int i = 0; i < dlnaDevices.size(); i++) {
            AbsDlnaDevice deviceInfo = dlnaDevices.get(i);
            // With no host string any CCTV device matches; otherwise its location URL must contain
            // the host as a substring.
            if (TextUtils.isEmpty(ip)) {
                if (deviceInfo.isCCTVDevice()) {
                    return deviceInfo;
                }
            } else {
                if (deviceInfo.isCCTVDevice()
                        && deviceInfo.getLocationUrl() != null
                        && deviceInfo.getLocationUrl().contains(ip)) {
                    return deviceInfo;
                }
            }
        }
        return null;
    }

    public KeyEventDispatcher.KeyObserver keyDownObserverListener = new KeyEventDispatcher.KeyObserver() {
        @Override
        public boolean onDispatchKeyEvent(@NonNull Activity activity, @NonNull KeyEvent event) {
            // Returns false, so dispatched key events are never reported as handled here.
            return false;
        }

        /**
         * 全局音量遥控 投屏模式下触发
         */
        @Override
        public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
            // Volume keys are forwarded only while casting, outside hide mode, and when no
            // WelsaRen player is active.
            if (!mPlayerContext.isCasting()){
                return false;
            }
            if (mPlayerContext.getPlayerInfo().isHideMode()){
                return false;
            }
            if(WelsaRenPlayerMgr.getInstance().hasPlayerApi()){
                return false;
            }
            //音量+
            int volume = DlnaPlayMgr.getInstance().getVolume();
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                // The volume steps by 10 and is clamped to 100; for example 95 becomes 105, then
                // 100, and 100 * 100 / 100 sends 100.
                volume = volume + 10;
                if (volume > 100) {
                    volume = 100;
                }
                int dlnaVolume = 100 * volume / 100;
                DlnaPlayMgr.getInstance().setVolume(keyCode, dlnaVolume);
            }
            // 音量-
            else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                // Stepping down is clamped to 0; for example 5 becomes -5, then 0.
                volume = volume - 10;
                if (volume < 0) {
                    volume = 0;
                }
                int  dlnaVolume = 100 * volume / 100;
                DlnaPlayMgr.getInstance().setVolume(keyCode, dlnaVolume);
            }
            // Returns false in every path, so this observer never reports the key as consumed.
            return false;
        }
    };

}
