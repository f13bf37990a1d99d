/*
 * Runs a timed retry loop after a cast to a recognized kind of DLNA device. Once a second it polls
 * the DlnaController's device list for an entry that CCTVDlnaUtils.isSameIPDevice accepts, probes
 * it over TCP and, on success, makes it the play device and reloads the current video. init
 * classifies the last used device, sets the attempt limit from remote config and starts the loop;
 * findDeviceRunnable is the loop body, scheduleNextFind re-posts it and counts attempts, and
 * release stops it and resets the shared fields. Search, success and failure are reported as click
 * events through reportSearchEvent.
 */
package com.tencent.videolite.android.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.dlna.CCTVDlnaUtils;
import com.tencent.qqlive.module.dlna.TCPConnectionUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.flags.RemoteConfig;
import app.ai.digest.markdown.PageIdProvider;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;

public class CCTVDlnaManager {

    public static final String LOG_TAG = "CyberGarage_CCTVDlnaManager";
    /**
     * Set once by getInstance under the class lock; volatile so the unlocked first check never
     * sees a partly built object.
     */
    public static volatile CCTVDlnaManager instance;
    /**
     * Controller fetched from ServiceRegistry in init and nulled by release; the loop body reads
     * null as the signal to stop.
     */
    public DlnaController searchService;
    /**
     * Number of passes posted after the first one; reset to 0 by init and release and compared
     * against maxSearchTime.
     */
    public int findCount;
    /**
     * Attempt limit written by updateMaxSearchTime; when the device type is not recognized it
     * keeps its previous value, 0 before any read.
     */
    public int maxSearchTime;
    /**
     * Set by each pass that gets past the limit check and cleared by release; a pass re-posts
     * itself only while this is true.
     */
    public boolean searching;
    /**
     * Type of the device given to init; each pass stops when the controller's last device no
     * longer has this type.
     */
    public DeviceType deviceType;
    public Runnable findDeviceRunnable;

    public CCTVDlnaManager() {
        // Every method first asks PatchRedirectCenter for a redirector; a non-null one takes over
        // the call and the method's own body is skipped.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(766, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        searching = false;
        // One pass of the search loop, first posted by init one second after start and then
        // re-posted by scheduleNextFind while searching is true.
        findDeviceRunnable = new Runnable() {
            @Override
            public void run() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(765, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this);
                    return;
                }
                // Ends the loop once the controller is gone or the limit is reached; with the
                // default limit of 20, passes run at findCount 0 to 19, and the next run, about 21
                // seconds after init, lands here.
                if ((searchService == null) || findCount >= maxSearchTime) {
                    if (searchService != null) {
                        // For one of the recognized device types, a play state of 3 turns the
                        // controller's loop mode off before the search gives up.
                        if (CCTVDlnaUtils.isHuaWeiDevice(searchService.getLastDevice())) {
                            if (searchService.getPlayState() == 3) {
                                searchService.setLoopMode(false, true);
                            }
                        }
                    }
                    if (searchService != null) {
                        // The failure event is reported only while a controller exists, so a run
                        // after release stays silent; release then cancels any pending pass and
                        // resets the count.
                        reportSearchEvent("playontv_assistant_failed", searchService.getLastDevice());
                    }
                    release();
                    return;
                }
                searching = true;
                //比对设备类型
                AbsDlnaDevice device = searchService.getLastDevice();

                // A change in the last device's type returns without calling scheduleNextFind, so
                // no further pass is posted and the loop ends without a failure report or release.
                if (identifyDeviceType(device) != deviceType) {
                    return;
                }
                List<AbsDlnaDevice> deviceList = searchService.getDeviceList2();
                // logDeviceNames handles a null list itself, which is why it runs before the null
                // check below.
                logDeviceNames(deviceList);
                if (deviceList != null) {
                    for (int i = 0; i < deviceList.size(); i++) {
                        AbsDlnaDevice device1 = deviceList.get(i);
                        // Each matching device starts its own asynchronous TCP probe, passing
                        // 3000; several matches, or matches found on later passes, can each
                        // deliver a success callback.
                        if (CCTVDlnaUtils.isSameIPDevice(device1)) {
                            LogTools.logInfo2(LOG_TAG, "SameIPDevice");
                            TCPConnectionUtils.connection(device1,
                                    3000, new TCPConnectionUtils.ConnectionCallback() {
                                        @Override
                                        public void onResult(boolean success, String errorMessage) {
                                            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(764, (short) 2);
                                            if (iPatchRedirector != null) {
                                                iPatchRedirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(success), errorMessage});
                                                return;
                                            }
                                            if (success) {
                                                // Success handling is handed to HandlerUtils.post
                                                // rather than run inside the connection callback.
                                                HandlerUtils.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(763, (short) 2);
                                                        if (iPatchRedirector != null) {
                                                            iPatchRedirector.redirect((short) 2, this);
                                                            return;
                                                        }
                                                        if ((device == null) || (device1 == null)) {
                                                            return;
                                                        }
                                                        LogTools.logInfo2(LOG_TAG, "SameIPDevice findCCTVDeviceRunnable find it!");
                                                        reportSearchEvent("playontv_assistant_success", device);
                                                        // The probed device becomes the play device, high
                                                        // bitrate mode is switched on unless DlnaPlayMgr is
                                                        // in its seek-back state, and the current video is
                                                        // loaded again with 1 as the last argument; release
                                                        // then stops the loop.
                                                        DlnaPlayMgr.getInstance().setPlayDevice(device1, false);
                                                        if (!DlnaPlayMgr.getInstance().isSeekBackState()) {
                                                            DlnaPlayMgr.getInstance().setUseHighBitraceMode(true);
                                                        }
                                                        DlnaPlayMgr.getInstance().loadVideo(AppContextHolder.getAppContext(), DlnaPlayMgr.getInstance().getCurVideoInfo(), 1);
                                                        release();
                                                    }
                                                });
                                            } else {
                                                LogTools.logInfo2(LOG_TAG, "SameIPDevice  connection error: "
                                                        + errorMessage);
                                            }
                                        }
                                    });

                        }
                    }
                }

                // Reached once every probe has been started, not finished, so the next pass is
                // posted while probes may still be pending.
                if (searching) {
                    scheduleNextFind();
                }

            }
        };
    }

    private void scheduleNextFind() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(766, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this);
            return;
        }
        LogTools.logInfo2(LOG_TAG, "findCCTVDeviceRunnable findTime:" + findCount +
                " maxTime: " + maxSearchTime);
        // Incremented before posting, so after n passes have run the counter reads n and the limit
        // check compares against that.
        findCount++;
        HandlerUtils.postDelayed(findDeviceRunnable, 1000);
    }

    /**
     * Checks the type predicates in a fixed order and returns the first match, so a device
     * accepted by more than one gets the earlier type; a device matching none gives UNKNOWN.
     */
    private DeviceType identifyDeviceType(AbsDlnaDevice device) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(766, (short) 4);
        if (iPatchRedirector != null) {
            return (DeviceType) iPatchRedirector.redirect((short) 4, this, device);
        }
        DeviceType deviceType = DeviceType.UNKNOWN;
        if (CCTVDlnaUtils.isHiSmartDevice(device)) {
            deviceType = DeviceType.HiSmart;
        } else if (CCTVDlnaUtils.isMiDevice(device)) {
            deviceType = DeviceType.Mi;
        } else if (CCTVDlnaUtils.isHuaWeiDevice(device)) {
            deviceType = DeviceType.HUAWEI;
        } else if (CCTVDlnaUtils.isSkyWorthDevice(device)) {
            deviceType = DeviceType.SKYWORTH;
        }
        return deviceType;
    }

    private int readMaxSearchTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(766, (short) 13);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 13, this)).intValue();
        }
        // Falls back to 20 when remote config has no value, which with the one-second spacing
        // gives about 20 seconds of searching.
        return RemoteConfig.getInt("hisense_cast_screen", "time", 20);
    }

    public static CCTVDlnaManager getInstance() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(766, (short) 2);
        if (iPatchRedirector != null) {
            return (CCTVDlnaManager) iPatchRedirector.redirect((short) 2);
        }
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (CCTVDlnaManager.class) {
                if (instance == null) {
                    instance = new CCTVDlnaManager();
                }
            }
        }
        return instance;
    }

    private void updateMaxSearchTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(766, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this);
            return;
        }
        // All four recognized types read the same config value; for any other type maxSearchTime
        // is left as it was.
        if (isHiSmartType()) {
            maxSearchTime = readMaxSearchTime();
        } else if (isMiType()) {
            maxSearchTime = readMaxSearchTime();
        } else if (isHuaWeiType()) {
            maxSearchTime = readMaxSearchTime();
        } else if (isSkyWorthType()) {
            maxSearchTime = readMaxSearchTime();
        }
    }

    private boolean isHiSmartType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(766, (short) 6);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 6, this)).booleanValue();
        }
        return deviceType == DeviceType.HiSmart;
    }

    private boolean isHuaWeiType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(766, (short) 7);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 7, this)).booleanValue();
        }
        return deviceType == DeviceType.HUAWEI;
    }

    private boolean isMiType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(766, (short) 5);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 5, this)).booleanValue();
        }
        return deviceType == DeviceType.Mi;
    }

    private boolean isSkyWorthType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(766, (short) 8);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 8, this)).booleanValue();
        }
        return deviceType == DeviceType.SKYWORTH;
    }

    private boolean isSupportedType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(766, (short) 3);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 3, this)).booleanValue();
        }
        // True for exactly the four types identifyDeviceType can return besides UNKNOWN; init uses
        // it to decide whether to search at all.
        return deviceType == DeviceType.HiSmart || deviceType == DeviceType.Mi ||
                deviceType == DeviceType.HUAWEI || deviceType == DeviceType.SKYWORTH;
    }

    private void logDeviceNames(List<AbsDlnaDevice> deviceList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(766, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, this, deviceList);
            return;
        }
        // A null list is only logged; the loop body still checks for null itself before iterating.
        if (deviceList == null) {
            LogTools.logInfo2(LOG_TAG, "findCCTVDeviceRunnable deviceList = null");
            return;
        }
        // Builds a comma-terminated name list, so devices named A and B log as "A,B,"; null
        // entries are skipped, and an exception while reading names is logged rather than thrown.
        try {
            String str = "";
            for (int i = 0; i < deviceList.size(); i++) {
                AbsDlnaDevice device = deviceList.get(i);
                if (device != null) {
                    str = str + device.getDeviceName() + ",";
                }
            }
            LogTools.logInfo2(LOG_TAG, "findCCTVDeviceRunnable deviceList = " + str);
        } catch (Exception e) {
            LogTools.logInfo2(LOG_TAG, "findCCTVDeviceRunnable e = " + e);
        }
    }

    private void reportSearchEvent(String eventId, AbsDlnaDevice device) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(766, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, this, eventId, device);
            return;
        }
        // Nests the event id, and the manufacturer when a device is given, under udf_kv, together
        // with cur_pg holding the page id, page depth and previous page id; the result is sent as
        // a clck event.
        Map<String, Object> udfKv = new HashMap<>();
        Map<String, Object> reportData = new HashMap<>();
        udfKv.put("eid", eventId);
        if (device != null) {
            udfKv.put("manufacturer", device.getManufacture());
        }
        Map<String, Object> page = new HashMap<>();
        Map<String, Object> refPage = new HashMap<>(); //ref_pg
        refPage.put("pgid", ReportCenter.getPrePageId());
        page.put("ref_pg", refPage);
        page.put("pg_stp", "" + ReportCenter.getPageDepth());
        page.put("pgid", "" + PageIdProvider.getPageId());
        udfKv.put("cur_pg", page);
        reportData.put("udf_kv", udfKv);
        // Common params are merged after udf_kv is put, so a common param with that key would
        // replace it.
        reportData.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", reportData, "");
    }


    public void release() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(766, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, this);
            return;
        }
        LogTools.logInfo2(LOG_TAG, "CCTVDlnaManager release");
        searching = false;
        // Cancels a pending pass; nulling searchService also makes any pass that still runs end at
        // its first check.
        HandlerUtils.removeCallbacks(findDeviceRunnable);
        if (searchService != null) {
            searchService = null;
        }
        findCount = 0;
    }

    /**
     * 设备初始化
     */
    public void init(final AbsDlnaDevice lastUsedDevice) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(766, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this, lastUsedDevice);
            return;
        }
        //识别设备类型
        deviceType = identifyDeviceType(lastUsedDevice);
        //识别最大回连时间
        updateMaxSearchTime();
        // Passed on even for unsupported types, where it is the value left over from an earlier
        // init.
        CCTVDlnaUtils.setMaxSearchTime(maxSearchTime);
        if (isSupportedType()) {
            LogTools.logInfo2(LOG_TAG, "init  findCCTVDeviceRunnable");
            reportSearchEvent("playontv_assistant_search", lastUsedDevice);
            // The counter is reset and a fresh controller fetched before the first pass is posted
            // one second later, because that pass depends on both.
            findCount = 0;
            searchService = ServiceRegistry.getInstance(DlnaController.class);
            HandlerUtils.postDelayed(findDeviceRunnable, 1000);
        } else {
            // For an unsupported type, this stops any loop still running from an earlier init.
            release();
        }
    }

}
