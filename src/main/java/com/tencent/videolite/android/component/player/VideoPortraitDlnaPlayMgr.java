/*
 * Decides whether a player context's video can be cast straight to the last-used cast device or
 * whether the device picker must be shown. portraitDlna runs a chain of checks: same vid already
 * casting, no remembered device, a non-cloud device off Wi-Fi, and encrypted live content on a
 * non-CCTV device. Each check that fails ends the call, and all but the first post
 * ChangeCastDeviceClickEvent. When every check passes, checkDeviceOnline probes the device over
 * TCP and posts StartCastVideoEvent(1) on success or the picker event on failure. One lazily
 * created instance holds the DlnaController taken from ServiceRegistry at construction.
 */
package com.tencent.videolite.android.component.player;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.dlna.TCPConnectionUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.ChangeCastDeviceClickEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartCastVideoEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.offline.ToastManager;

import app.net.util.NetworkUtil;
import app.live.comment.portrait.PortraitLiveHelper;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;

public class VideoPortraitDlnaPlayMgr {
    /**
     * Shared instance filled in lazily by getInstance; it is public and not final, so any
     * assignment elsewhere changes what getInstance returns.
     */
    public static VideoPortraitDlnaPlayMgr instance;

    public VideoPortraitDlnaPlayMgr() {
        // When a redirector is registered for this id and index, the call is handed to it and
        // returns early, so on that path mIDlna stays null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6605, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mIDlna = ServiceRegistry.getInstance(DlnaController.class);
    }


    /**
     * Synchronized so that concurrent first calls build only one instance; the redirector path
     * returns its own object and never touches the cached field.
     */
    public static synchronized VideoPortraitDlnaPlayMgr getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6605, (short) 2);
        if (redirector != null) {
            return (VideoPortraitDlnaPlayMgr) redirector.redirect((short) 2);
        }
        if (instance == null) {
            instance = new VideoPortraitDlnaPlayMgr();
        }
        return instance;
    }

    /**
     * 发起投屏：校验当前投放状态与设备后开始投放，或弹出设备选择弹窗
     */
    public void portraitDlna(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6605, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context);
            return;
        }
        if (null == context) {
            return;
        }
        // If DlnaPlayMgr is already casting a video whose vid equals this context's vid, only a
        // toast is shown; context.getVid() must be non-null here because equals is called on it.
        if (DlnaPlayMgr.getInstance() != null
                && DlnaPlayMgr.getInstance().isCasting()
                && DlnaPlayMgr.getInstance().getCurVideoInfo() != null
                && !TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid())
                && context.getVid().equals(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid())) {
            ToastManager.showLongToast(context.getContext(), "当前内容正在投放中");
            return;
        }
        // Trace: with no remembered device the picker opens; with a non-cloud device while not on
        // Wi-Fi it also opens; only a cloud device or Wi-Fi lets the flow continue.
        AbsDlnaDevice device = mIDlna.getLastDevice();
        if (device == null) { // 未选择过设备
            context.getGlobalEventBus().post(new ChangeCastDeviceClickEvent(context.isTvLive()));
            return;
        }

        if (!device.isCloudDevice() && !NetworkUtil.isWifi()) {
            // 不是云端设备时，需要判断是否是wifi，不是wifi则出设备选择弹窗
            context.getGlobalEventBus().post(new ChangeCastDeviceClickEvent(context.isTvLive()));
            return;
        }
        // The running cast, which cannot be the same vid after the check above, is quit before the
        // DRM check below, so it is ended even when that check then shows the picker instead of
        // casting.
        if (DlnaPlayMgr.getInstance().isCasting()) {
            PortraitLiveHelper.sendQuitCast(context.getActivity()); // 正在投放时，需要执行退出本次播放
        }
        // Encrypted content counts as live here when the live progress bar is active, seek-back is
        // on, or getLiveStatus() returns 5; CCTV devices skip this restriction.
        if (context.getVideoInfo()!=null && context.getVideoInfo().isDRM() && (context.isLiveProgressBarStatus() || context.isSeekBackStatus() || context.getVideoInfo().getLiveStatus() == 5) && !device.isCCTVDevice()) {
            // 是加密的直播视频不能直接投屏，出设备选择弹窗
            context.getGlobalEventBus().post(new ChangeCastDeviceClickEvent(context.isTvLive()));
            return;
        }

        checkDeviceOnline(device, context);
    }

    private void checkDeviceOnline(AbsDlnaDevice device, final PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6605, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, device, context);
            return;
        }
        // The device is probed through TCPConnectionUtils with 300 as the second argument; the
        // callback alone decides the outcome.
        TCPConnectionUtils.connection(device, 300, new TCPConnectionUtils.ConnectionCallback() {
            @Override
            public void onResult(final boolean success, final String error) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6604, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(success), error});
                    return;
                }
                // The result is handled in a Runnable posted through HandlerUtils, so events are
                // posted from there rather than from the callback's thread; success and error are
                // final so the Runnable can capture them.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6603, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        // With a null context nothing is posted on either branch, and the failure
                        // log is skipped too.
                        if (success) {
                            if (context != null) {
                                context.getGlobalEventBus().post(new StartCastVideoEvent(1));
                            }
                        } else {
                            if (context != null) {
                                context.getGlobalEventBus().post(new ChangeCastDeviceClickEvent(context.isTvLive()));
                                LogTools.logVerbose2("CyberGarage_dlna","checkDeviceOnline: " + error);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Cast controller whose getLastDevice() is read on every portraitDlna call to pick the target
     * device.
     */
    public DlnaController mIDlna;
}
