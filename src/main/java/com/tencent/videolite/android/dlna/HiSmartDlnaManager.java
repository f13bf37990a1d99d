/*
 * Polls the DLNA controller once a second for a device that passes the same-IP HiSmart check, and
 * when one appears switches playback to it and reloads the current video there. init resets the
 * counter, takes the controller from the registry and schedules searchRunnable on the handler.
 * Each run does one of three things: it casts and releases, reschedules itself with the counter
 * raised, or releases once the controller is gone or the limit is reached. release cancels the
 * pending run and clears the controller and counter, so a later init starts fresh.
 */
package com.tencent.videolite.android.dlna;

import com.tencent.qqlive.module.dlna.HiSmartDlnaUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;

import java.util.List;

import app.config.flags.AppContextHolder;
import app.config.flags.RemoteConfig;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;

public class HiSmartDlnaManager {
    public static final String TAG = "HiSmartDlnaUtils";
    /**
     * Volatile is needed by the double-checked locking below, so no thread sees a partly built
     * instance.
     */
    public static volatile HiSmartDlnaManager instance;
    public DlnaController searchService;
    public Runnable searchRunnable;
    /**
     * Static and rewritten by every constructor; with the one-second delay, the default of 20
     * gives about twenty seconds of searching.
     */
    public static int maxSearchTime;
    /**
     * Failed search runs since the last init or release.
     */
    public int searchCount;

    private int getSearchTime() {
        // Falls back to 20 when the remote key is absent.
        return RemoteConfig.getInt("hisense_cast_screen", "time", 20);
    }

    public static HiSmartDlnaManager getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two racing
        // threads from both building it.
        if (instance == null) {
            synchronized (HiSmartDlnaManager.class) {
                if (instance == null) {
                    instance = new HiSmartDlnaManager();
                }
            }
        }
        return instance;
    }

    private void logDeviceNames(List<AbsDlnaDevice> deviceList) {
        if (deviceList == null) {
            LogTools.logInfo2(TAG, "findCastDeviceRunnable deviceList = null");
            return;
        }
        // Names are joined with a trailing comma, e.g. devices A and B log "A,B,"; null entries
        // are skipped, and any exception is caught so logging cannot break the search.
        String name = "";
        try {
            for (int i = 0; i < deviceList.size(); i++) {
                AbsDlnaDevice device = deviceList.get(i);
                if (device != null) {
                    name = name + device.getDeviceName() + ",";
                }
            }
            LogTools.logInfo2(TAG, "findCastDeviceRunnable deviceList = " + name);
        } catch (Exception e) {
            LogTools.logInfo2(TAG, "findCastDeviceRunnable e = " + e);
        }
    }

    public HiSmartDlnaManager() {
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                // With a limit of 20, runs at counts 0 to 19 search, and the run at count 20
                // releases.
                if (searchService != null && searchCount < maxSearchTime) {
                    //如果当前连接设备不是HiSmart设备，不启动查找
                    if (!HiSmartDlnaUtils.isHiSmartDevice(searchService.getLastDevice())) {
                        // Returns without rescheduling or releasing, so polling stops but the
                        // controller stays set until release or init.
                        return;
                    }
                    List<AbsDlnaDevice> deviceList = searchService.getDeviceList2();
                    logDeviceNames(deviceList);
                    if (deviceList != null) {
                        for (int i = 0; i < deviceList.size(); i++) {
                            AbsDlnaDevice device = deviceList.get(i);
                            // The first matching device wins and the rest of the list is not
                            // checked.
                            if (HiSmartDlnaUtils.isSameIPHiSmartDevice(device)) {
                                LogTools.logInfo2(TAG, "findCastDeviceRunnable find it!");
                                // 发现可投射的设备，直接投射播放
                                DlnaPlayMgr.getInstance().setPlayDevice(device);
                                // 回退不用做自适应
                                if (!DlnaPlayMgr.getInstance().isSeekBackState()) {
                                    DlnaPlayMgr.getInstance().setUseHighBitraceMode(true);
                                }
                                DlnaPlayMgr.getInstance().loadVideo(AppContextHolder.getAppContext(), DlnaPlayMgr.getInstance().getCurVideoInfo(), 1);
                                // Releasing here stops further polling once the video is handed to
                                // the new device.
                                HiSmartDlnaManager.this.release();
                                return;
                            }
                        }
                    }
                    //以下是无法找到设备时的处理
                    searchCount++;
                    // Each failed run queues the next one, one second later.
                    HandlerUtils.postDelayed(searchRunnable, 1000);
                } else {
                    //服务为空或超过最大查找次数时，释放
                    release();
                }
            }
        };
        // Read once per construction and passed to HiSmartDlnaUtils, so both sides use the same
        // limit.
        maxSearchTime = getSearchTime();
        HiSmartDlnaUtils.setMaxSearchTime(maxSearchTime);
    }

    public void init() {
        LogTools.logInfo2(TAG, "init");
        searchCount = 0;
        searchService = ServiceRegistry.getInstance(DlnaController.class);
        HandlerUtils.postDelayed(searchRunnable, 1000);
    }

    public void release() {
        LogTools.logInfo2(TAG, "release");
        // Removing the queued run keeps it from firing and rescheduling itself after release.
        HandlerUtils.removeCallbacks(searchRunnable);
        if (searchService != null) {
            searchService = null;
        }
        searchCount = 0;
    }
}
