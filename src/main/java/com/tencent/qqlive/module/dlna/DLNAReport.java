/*
 * Builds analytics events for casting video to a TV and sends each one with
 * MTAReport.reportWithKeyValues. Each static method fills a udf_kv map with an eid, fields
 * specific to its event and a cur_pg map, then merges the report provider's common parameters into
 * the top-level map and sends it. The cur_pg map holds a page id, the page depth and a nested
 * ref_pg page id. Device fields come from an AbsDlnaDevice, from a cybergarage UPnP Device, or
 * from both. The only shared state is the static pageTv, which links two one-click-cast events,
 * and every method catches any Exception and drops the event, so callers never see a failure.
 */
package com.tencent.qqlive.module.dlna;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;

import org.cybergarage.upnp.Device;

public class DLNAReport {
    /**
     * Event id used by the casting-flow reports (operation, cast start, set URI, start play, fetch
     * URL, search, device list, playing error); the click reports send "clck" instead, and the
     * one-click reports use an id the caller passes in.
     */
    public static final String DLNA_EVENT_ID = "playontvsec";
    /**
     * Operation codes a caller can pass as operType to reportOperation; that method writes
     * whatever string it gets as operType, so these values are not checked here.
     */
    public static final String OPER_TYPE_STOP = "STOP";

    public static final String OPER_TYPE_SET_CHANGE = "SET_CHANGE";

    public static final String OPER_TYPE_SET_CLEAR = "SET_CLEAR";
    /**
     * Operation codes for definition changes, each sent unchanged as the operType value.
     */
    public static final String OPER_TYPE_SET_UHD = "SET_UHD";
    public static final String OPER_TYPE_SET_8K = "SET_8K";
    public static final String OPER_TYPE_SET_MAXIMUM = "SET_MAXIMUM";
    public static final String OPER_TYPE_SET_HIGH_CODE = "SET_High_Code";
    public static final String OPER_TYPE_SET_4K_HQ = "SET_4K_HighQuality";
    public static final String OPER_TYPE_SET_8K_HQ = "SET_8K_HighQuality";

    /**
     * 上报投屏过程中的操作
     */
    public static void reportOperation(String operType, AbsDlnaDevice device, VideoInfo videoInfo) {
        // If videoInfo is null, reading videoPlayUrl throws and the catch below drops the whole
        // event without sending anything.
        try {
            // reportDicData is the top-level map handed to MTAReport; the event fields go into
            // udfData, which is nested under the "udf_kv" key.
            Map<String, Object> reportDicData = new HashMap<>();

            Map<String, Object> udfData = new HashMap<>();

            udfData.put("eid", "user_operation");
            udfData.put("operType", operType);

            final String videoUrl = videoInfo.videoPlayUrl;
            udfData.put("videoUrl", videoUrl);
            // Flags are sent as strings: isLive becomes "1" or "0", and mediaType is "HLS" only
            // when isHls is true, so every other stream is labelled "MP4".
            udfData.put("isLive", videoInfo.isLive ? "1" : "0");
            udfData.put("mediaType", videoInfo.isHls ? "HLS" : "MP4");

            // With a null device the event is still sent, just without any device keys.
            if (device != null) {
                // Cloud devices get the fixed module name "CloudDisplay" plus name and UDN, but no
                // Wi-Fi name, model number or manufacturer.
                if (device.isCloudDevice()) {
                    udfData.put("moduleName", "CloudDisplay");
                    udfData.put("FriendlyName", device.getDeviceName());
                    udfData.put("UDN", device.getDeviceUdn());
                } else {
                    // Only local devices record the SSID of the phone's current Wi-Fi network,
                    // read through the application context.
                    udfData.put("network_name", NetworkUtil.getWifiSsid(AppContextHolder.getAppContext()));
                    final String modelName = device.getModelName();
                    udfData.put("moduleName", modelName);
                    udfData.put("moduleNumber", device.getModelNumber());
                    // The key "Manufacterer" is spelled the same way in every method of this
                    // class, so a rename must change all of them together.
                    udfData.put("Manufacterer", device.getManufacture());

                    udfData.put("FriendlyName", device.getFriendlyName());
                    udfData.put("UDN", device.getDeviceUdn());
                }
            }

            // The page context block is repeated in most methods: cur_pg holds the current page id
            // and depth, and ref_pg inside it holds the previous page id.
            Map<String, Object> curPgData = new HashMap<>();
            Map<String, Object> refPgData = new HashMap<>();
            // The previous page id is stored as returned, while depth and current id below are
            // turned into strings by concatenation with "", so a null current id is sent as the
            // text "null".
            refPgData.put("pgid", ReportCenter.getPrePageId());
            curPgData.put("ref_pg", refPgData);
            curPgData.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPgData.put("pgid", ReportCenter.getCurPageId() + "");
            udfData.put("cur_pg", curPgData);

            reportDicData.put("udf_kv", udfData);
            // Common parameters are merged after udf_kv is placed, so a common key with the same
            // name, including "udf_kv" itself, overwrites the value built above.
            reportDicData.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues(DLNA_EVENT_ID, reportDicData, "");
        } catch (Exception ex) {

        }
    }

    /**
     * 上报投屏开始
     */
    public static void reportCastStart(Map<String, Object> extensionInfo, AbsDlnaDevice device) {
        // Reports the start of a cast session; it takes no VideoInfo, so no video fields are
        // written.
        try {
            Map<String, Object> reportDicData = new HashMap<>();

            Map<String, Object> udfData = new HashMap<>();
            udfData.put("eid", "cast_start");
            Map<String, Object> curPgData = new HashMap<>();
            Map<String, Object> refPgData = new HashMap<>();
            refPgData.put("pgid", ReportCenter.getPrePageId());
            curPgData.put("ref_pg", refPgData);
            curPgData.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPgData.put("pgid", ReportCenter.getCurPageId() + "");
            udfData.put("cur_pg", curPgData);
            // errCode is preset to "0" before extensionInfo is merged, so any key in extensionInfo
            // (errCode, eid, cur_pg or others) overrides these defaults. A null extensionInfo
            // makes putAll throw, and the event is dropped.
            udfData.put("errCode", "0");
            udfData.putAll(extensionInfo);

            // Device keys are written after extensionInfo, so for a non-null device they win over
            // extension keys of the same name.
            if (device != null) {
                if (device.isCloudDevice()) {
                    udfData.put("moduleName", "CloudDisplay");
                } else {
                    udfData.put("network_name", NetworkUtil.getWifiSsid(AppContextHolder.getAppContext()));
                    udfData.put("moduleName", device.getModelName());
                    udfData.put("moduleNumber", device.getModelNumber());
                    udfData.put("Manufacterer", device.getManufacture());
                }
                // Unlike reportOperation, the friendly name here comes from getDeviceName for both
                // cloud and local devices.
                udfData.put("FriendlyName", device.getDeviceName());
                udfData.put("UDN", device.getDeviceUdn());
            }

            reportDicData.put("udf_kv", udfData);
            reportDicData.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues(DLNA_EVENT_ID, reportDicData, "");
        } catch (Exception ex) {

        }
    }

    /**
     * 上报开始播放投屏
     */
    public static void reportStartPlay(String errCode, Device device, VideoInfo videoInfo,
                                       AbsDlnaDevice absCurrentDevice) {
        // errCode is supplied by the caller; the video fields follow the same "1"/"0" and
        // "HLS"/"MP4" encoding as reportOperation.
        try {
            Map<String, Object> reportDicData = new HashMap<>();

            Map<String, Object> udfData = new HashMap<>();

            udfData.put("eid", "start_play");
            udfData.put("errCode", errCode);

            final String videoUrl = videoInfo.videoPlayUrl;
            udfData.put("videoUrl", videoUrl);
            udfData.put("isLive", videoInfo.isLive ? "1" : "0");
            udfData.put("mediaType", videoInfo.isHls ? "HLS" : "MP4");

            // A cloud absCurrentDevice takes precedence over the UPnP device. If absCurrentDevice
            // is non-null but not cloud and device is null, neither branch runs and no device keys
            // are sent; if both are non-null and not cloud, the UPnP device supplies the fields.
            if (absCurrentDevice != null && absCurrentDevice.isCloudDevice()) {
                udfData.put("moduleName", "CloudDisplay");
                udfData.put("FriendlyName", absCurrentDevice.getDeviceName());
                udfData.put("UDN", absCurrentDevice.getDeviceUdn());
            } else if (device != null) {
                udfData.put("network_name", NetworkUtil.getWifiSsid(AppContextHolder.getAppContext()));
                final String modelName = device.getModelName();
                udfData.put("moduleName", modelName);
                udfData.put("moduleNumber", device.getModelNumber());
                // The UPnP Device exposes getManufacturer and getUdn, whose names differ from the
                // AbsDlnaDevice getters used elsewhere, but the values land under the same keys.
                udfData.put("Manufacterer", device.getManufacturer());

                udfData.put("FriendlyName", device.getFriendlyName());
                udfData.put("UDN", device.getUdn());
            }

            Map<String, Object> curPgData = new HashMap<>();
            Map<String, Object> refPgData = new HashMap<>();
            refPgData.put("pgid", ReportCenter.getPrePageId());
            curPgData.put("ref_pg", refPgData);
            curPgData.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPgData.put("pgid", ReportCenter.getCurPageId() + "");
            udfData.put("cur_pg", curPgData);

            reportDicData.put("udf_kv", udfData);
            reportDicData.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues(DLNA_EVENT_ID, reportDicData, "");
        } catch (Exception ex) {

        }
    }

    /**
     * 上报DLNA投屏设置uri
     */
    public static void reportSetUri(String errCode, Device device, VideoInfo videoInfo,
                                    AbsDlnaDevice absCurrentDevice) {
        // Same layout as reportStartPlay, with eid "set_uri" for the step that hands the play URI
        // to the renderer.
        try {
            Map<String, Object> reportDicData = new HashMap<>();

            Map<String, Object> udfData = new HashMap<>();

            udfData.put("eid", "set_uri");
            udfData.put("errCode", errCode);
            final String videoUrl = videoInfo.videoPlayUrl;
            udfData.put("videoUrl", videoUrl);
            udfData.put("isLive", videoInfo.isLive ? "1" : "0");
            udfData.put("mediaType", videoInfo.isHls ? "HLS" : "MP4");

            // The same precedence applies: the cloud device first, then the UPnP device, otherwise
            // no device keys.
            if (absCurrentDevice != null && absCurrentDevice.isCloudDevice()) {
                udfData.put("moduleName", "CloudDisplay");
                udfData.put("FriendlyName", absCurrentDevice.getDeviceName());
                udfData.put("UDN", absCurrentDevice.getDeviceUdn());
            } else if (device != null) {
                udfData.put("network_name", NetworkUtil.getWifiSsid(AppContextHolder.getAppContext()));
                final String modelName = device.getModelName();
                udfData.put("moduleName", modelName);
                udfData.put("moduleNumber", device.getModelNumber());
                udfData.put("Manufacterer", device.getManufacturer());

                udfData.put("FriendlyName", device.getFriendlyName());
                udfData.put("UDN", device.getUdn());
            }

            Map<String, Object> curPgData = new HashMap<>();
            Map<String, Object> refPgData = new HashMap<>();
            refPgData.put("pgid", ReportCenter.getPrePageId());
            curPgData.put("ref_pg", refPgData);
            curPgData.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPgData.put("pgid", ReportCenter.getCurPageId() + "");
            udfData.put("cur_pg", curPgData);

            reportDicData.put("udf_kv", udfData);
            reportDicData.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues(DLNA_EVENT_ID, reportDicData, "");
        } catch (Exception ex) {

        }
    }

    /**
     * 上报DLNA投屏获取播放地址结果
     */
    public static void reportFetchUrl(String errCode, String videoUrl, boolean isLive, boolean isHls,
                                      long usedTime, AbsDlnaDevice absCurrentDevice) {
        // URL and stream flags arrive as separate arguments, so no VideoInfo is read and a null
        // one cannot stop this event.
        try {
            Map<String, Object> reportDicData = new HashMap<>();

            Map<String, Object> udfData = new HashMap<>();

            udfData.put("eid", "uri_fetch");
            udfData.put("errCode", errCode);
            udfData.put("videoUrl", videoUrl);
            udfData.put("isLive", isLive ? "1" : "0");
            udfData.put("mediaType", isHls ? "HLS" : "MP4");
            // usedTime is stored as a long, not converted to a string like the other numeric
            // values in this class.
            udfData.put("usedTime", usedTime);

            Map<String, Object> curPgData = new HashMap<>();
            Map<String, Object> refPgData = new HashMap<>();
            refPgData.put("pgid", ReportCenter.getPrePageId());
            curPgData.put("ref_pg", refPgData);
            curPgData.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPgData.put("pgid", ReportCenter.getCurPageId() + "");
            udfData.put("cur_pg", curPgData);

            // Unlike reportOperation, the name and UDN are written for both device kinds, after
            // the kind-specific keys.
            if (absCurrentDevice != null) {
                if (absCurrentDevice.isCloudDevice()) {
                    udfData.put("moduleName", "CloudDisplay");
                } else {
                    udfData.put("network_name", NetworkUtil.getWifiSsid(AppContextHolder.getAppContext()));
                    final String modelName = absCurrentDevice.getModelName();
                    udfData.put("moduleName", modelName);
                    udfData.put("moduleNumber", absCurrentDevice.getModelNumber());
                    udfData.put("Manufacterer", absCurrentDevice.getManufacture());
                }
                udfData.put("FriendlyName", absCurrentDevice.getDeviceName());
                udfData.put("UDN", absCurrentDevice.getDeviceUdn());
            }
            reportDicData.put("udf_kv", udfData);
            reportDicData.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues(DLNA_EVENT_ID, reportDicData, "");
        } catch (Exception ex) {

        }
    }

    /**
     * 上报DLNA投屏设备搜索结果
     */
    public static void reportSearchDevice(String errCode) {
        // The smallest casting event: just eid, page context and the caller's errCode.
        try {
            Map<String, Object> reportDicData = new HashMap<>();

            Map<String, Object> udfData = new HashMap<>();

            udfData.put("eid", "search_send");
            Map<String, Object> curPgData = new HashMap<>();
            Map<String, Object> refPgData = new HashMap<>();
            refPgData.put("pgid", ReportCenter.getPrePageId());
            curPgData.put("ref_pg", refPgData);
            curPgData.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPgData.put("pgid", ReportCenter.getCurPageId() + "");
            udfData.put("cur_pg", curPgData);
            udfData.put("errCode", errCode);

            reportDicData.put("udf_kv", udfData);
            reportDicData.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues(DLNA_EVENT_ID, reportDicData, "");
        } catch (Exception ex) {

        }
    }

    /**
     * 上报DLNA设备列表
     */
    public static void reportDeviceList(List<AbsDlnaDevice> dlnaDeviceList, List<AbsDlnaDevice> cloudDeviceList) {
        // Summarizes the devices found by a search in one "device" value, with errCode fixed at
        // "0".
        try {
            Map<String, Object> reportDicData = new HashMap<>();

            Map<String, Object> udfData = new HashMap<>();

            udfData.put("eid", "device_found");
            Map<String, Object> curPgData = new HashMap<>();
            Map<String, Object> refPgData = new HashMap<>();
            refPgData.put("pgid", ReportCenter.getPrePageId());
            curPgData.put("ref_pg", refPgData);
            curPgData.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPgData.put("pgid", ReportCenter.getCurPageId() + "");
            udfData.put("cur_pg", curPgData);
            udfData.put("errCode", "0");

            // When both lists are empty according to Utils.isEmpty, "device" is the literal string
            // "[]"; otherwise it is the JSON text Gson builds below, so the value is always a
            // string.
            if (Utils.isEmpty(dlnaDeviceList) && Utils.isEmpty(cloudDeviceList)) {
                udfData.put("device", "[]");
            } else {
                List<Object> deviceInfoList = new ArrayList<>();
                // Each local device is recorded with its friendly name, SSID and UDN, placed
                // through setModelName, setModelNumber and setManufacturer respectively.
                if (!Utils.isEmpty(dlnaDeviceList)) {
                    for (int i = 0; i < dlnaDeviceList.size(); i++) {
                        AbsDlnaDevice deviceInfo = dlnaDeviceList.get(i);
                        DeviceInfoForReport deviceInfo4Report = new DeviceInfoForReport();
                        deviceInfo4Report.setModelName(deviceInfo.getFriendlyName());
                        deviceInfo4Report.setModelNumber(deviceInfo.getSSID());
                        deviceInfo4Report.setManufacturer(deviceInfo.getDeviceUdn());
                        deviceInfoList.add(deviceInfo4Report);
                    }
                }
                // Cloud devices are appended after all local ones and carry only their name and
                // UDN. For example, two local and one cloud device give a three-element JSON array
                // with the cloud entry last.
                if (!Utils.isEmpty(cloudDeviceList)) {
                    for (int i = 0; i < cloudDeviceList.size(); i++) {
                        AbsDlnaDevice deviceInfo = cloudDeviceList.get(i);
                        CloudDeviceInfo4Report cloudDeviceInfo4Report =
                                new CloudDeviceInfo4Report(deviceInfo.getDeviceName(), deviceInfo.getDeviceUdn());
                        deviceInfoList.add(cloudDeviceInfo4Report);
                    }
                }
                udfData.put("device", new Gson().toJson(deviceInfoList));
            }

            reportDicData.put("udf_kv", udfData);
            reportDicData.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues(DLNA_EVENT_ID, reportDicData, "");
        } catch (Exception ex) {

        }
    }

    /**
     * Shared page id linking two one-click-cast events: it is set when "set_oneclick_cast" is
     * reported and read back for "oneclick_cast_set_panel". If the panel event comes first, pgid
     * is sent as the field's current value, which starts out null.
     */
    public static String pageTv;

    /**
     * 一键投屏数据上报
     */
    public static void reportOneClickCasSetting(String eid, String mtaEid, String moduleName, String scene,
                                                String itemId) {
        // eid only labels the event inside udf_kv; mtaEid is the event id actually passed to
        // MTAReport below.
        try {
            Map<String, Object> reportDicData = new HashMap<>();

            Map<String, Object> udfData = new HashMap<>();

            udfData.put("eid", eid);

            // TextUtils.isEmpty treats both null and "" as empty, so an optional field is left out
            // entirely rather than sent blank.
            if (!TextUtils.isEmpty(moduleName)) {
                udfData.put("moduleName", moduleName);
            }

            if (!TextUtils.isEmpty(scene)) {
                udfData.put("scene", scene);
            }

            // item_type "8" is written only together with a non-empty item_id.
            if (!TextUtils.isEmpty(itemId)) {
                udfData.put("item_type", "8");
                udfData.put("item_id", itemId);
            }

            Map<String, Object> curPgData = new HashMap<>();
            Map<String, Object> refPgData = new HashMap<>();
            refPgData.put("pgid", ReportCenter.getPrePageId());
            curPgData.put("ref_pg", refPgData);
            curPgData.put("pg_stp", ReportCenter.getPageDepth() + "");
            // For "set_oneclick_cast" the current pgid is forced to "page_share", while the real
            // current page is saved in pageTv. A later "oneclick_cast_set_panel" event then
            // reports that saved page.
            if ("set_oneclick_cast".equals(eid)) {
                curPgData.put("pgid", "page_share");
                pageTv = ReportCenter.getCurPageId();
            } else if ("oneclick_cast_set_panel".equals(eid)) {
                curPgData.put("pgid", pageTv);
            } else {
                // No "" concatenation here, so a null current page id stays null instead of
                // becoming "null".
                curPgData.put("pgid", ReportCenter.getCurPageId());
            }

            udfData.put("cur_pg", curPgData);

            reportDicData.put("udf_kv", udfData);
            reportDicData.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues(mtaEid, reportDicData, "");
        } catch (Exception ex) {

        }
    }

    /**
     * 上报加号相关
     */
    public static void reportOneClickCastAdd(String eid, String itemId, boolean hasLocation, boolean hasScene) {

        // Here the eid parameter is the MTAReport event id; the eid inside udf_kv is chosen from
        // the two flags.
        try {
            Map<String, Object> reportDicData = new HashMap<>();
            Map<String, Object> udfData = new HashMap<>();
            // With neither flag set the event is "oneclick_cast_info_panel". With either flag set
            // it is "add_oneclick_cast", plus location "playontv" for hasLocation and scene "1"
            // for hasScene.
            if (!hasLocation && !hasScene) {
                udfData.put("eid", "oneclick_cast_info_panel");
            } else {
                udfData.put("eid", "add_oneclick_cast");
                if (hasLocation) {
                    udfData.put("location", "playontv");
                }
                if (hasScene) {
                    udfData.put("scene", "1");
                }
            }
            // item_id and item_type "8" are always written, even when itemId is null or empty.
            udfData.put("item_id", itemId);
            udfData.put("item_type", "8");

            Map<String, Object> curPgData = new HashMap<>();
            Map<String, Object> refPgData = new HashMap<>();
            refPgData.put("pgid", ReportCenter.getPrePageId());
            curPgData.put("ref_pg", refPgData);
            curPgData.put("pg_stp", ReportCenter.getPageDepth() + "");

            // Only an "imp" event with hasScene reports pgid "page_share". For example, eid "imp"
            // with hasScene false, or any other eid, uses the current page id.
            if (hasScene && "imp".equals(eid)) {
                curPgData.put("pgid", "page_share");
            } else {
                curPgData.put("pgid", ReportCenter.getCurPageId() + "");
            }
            udfData.put("cur_pg", curPgData);

            reportDicData.put("udf_kv", udfData);
            reportDicData.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues(eid, reportDicData, "");
        } catch (Exception ex) {

        }
    }

    /**
     * 上报，折叠屏一键投屏，打开/关闭信息展示层功能
     *
     * @param state
     */
    public static void reportFoldOneClickCastEntrance(String state) {
        // state is passed through unchanged, and the event is sent under "clck".
        try {
            Map<String, Object> reportDicData = new HashMap<>();
            Map<String, Object> udfData = new HashMap<>();
            udfData.put("eid", "fold_oneclick_cast_entrance");
            udfData.put("state", state);
            Map<String, Object> curPgData = new HashMap<>();
            Map<String, Object> refPgData = new HashMap<>();
            refPgData.put("pgid", ReportCenter.getPrePageId());
            curPgData.put("ref_pg", refPgData);
            curPgData.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPgData.put("pgid", ReportCenter.getCurPageId() + "");
            udfData.put("cur_pg", curPgData);
            reportDicData.put("udf_kv", udfData);
            reportDicData.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("clck", reportDicData, "");
        } catch (Exception ex) {

        }
    }

    /**
     * 视频播放时上报拓展参数,拓展参数包括type=【视频类型】
     */
    public static void reportClickSelect(String type) {
        try {
            Map<String, Object> reportDicData = new HashMap<>();

            Map<String, Object> udfData = new HashMap<>();

            udfData.put("eid", "selections");
            // ref_pg below is fixed to "videoplay_fullscr" instead of the previous page id used by
            // most other reports.
            udfData.put("location","playontv");
            udfData.put("type", type);
            Map<String, Object> curPgData = new HashMap<>();
            Map<String, Object> refPgData = new HashMap<>();
            refPgData.put("pgid", "videoplay_fullscr");
            curPgData.put("ref_pg", refPgData);
            curPgData.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPgData.put("pgid", ReportCenter.getCurPageId() + "");
            udfData.put("cur_pg", curPgData);

            reportDicData.put("udf_kv", udfData);
            reportDicData.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues("clck", reportDicData, "");
        } catch (Exception ex) {

        }
    }

    /**
     * 上报，点击，投屏按钮事件
     */
    public static void reportClickPlayBtn(boolean accessAction, boolean isFullPage, boolean isCartoon) {
        // The pgid is chosen from the three flags, not from ReportCenter's current page.
        try {
            Map<String, Object> reportDicData = new HashMap<>();

            Map<String, Object> udfData = new HashMap<>();

            udfData.put("eid", "play");
            udfData.put("location", "playontv");
            Map<String, Object> curPgData = new HashMap<>();
            Map<String, Object> refPgData = new HashMap<>();
            // The previous page id is concatenated with "" here, so it is always a string, "null"
            // when absent.
            refPgData.put("pgid", ReportCenter.getPrePageId() + "");
            curPgData.put("ref_pg", refPgData);
            curPgData.put("pg_stp", ReportCenter.getPageDepth() + "");
            // Full screen gives "liveplay_fullscr" when accessAction is set, else
            // "videoplay_fullscr". Otherwise accessAction gives "page_liveplay", then isCartoon
            // picks "page_videoplay_long" or "page_videoplay". isCartoon matters only when both
            // other flags are false.
            if (isFullPage) {
                curPgData.put("pgid", accessAction ? "liveplay_fullscr" : "videoplay_fullscr");
            } else {
                curPgData.put("pgid", accessAction ? "page_liveplay" : (isCartoon ? "page_videoplay_long" : "page_videoplay"));
            }
            udfData.put("cur_pg", curPgData);

            reportDicData.put("udf_kv", udfData);
            reportDicData.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues("clck", reportDicData, "");
        } catch (Exception ex) {

        }
    }

    /**
     * 上报，点击清晰度事件
     */
    public static void reportClickDefinition(boolean isLive) {
        try {
            Map<String, Object> reportDicData = new HashMap<>();

            Map<String, Object> udfData = new HashMap<>();

            udfData.put("eid", "clear");
            udfData.put("location", "playontv");
            Map<String, Object> curPgData = new HashMap<>();
            Map<String, Object> refPgData = new HashMap<>();
            refPgData.put("pgid", ReportCenter.getPrePageId() + "");
            curPgData.put("ref_pg", refPgData);
            curPgData.put("pg_stp", ReportCenter.getPageDepth() + "");
            // The only variable field is the page: live full screen versus video full screen.
            curPgData.put("pgid", isLive ? "liveplay_fullscr" : "videoplay_fullscr");
            udfData.put("cur_pg", curPgData);

            reportDicData.put("udf_kv", udfData);
            reportDicData.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues("clck", reportDicData, "");
        } catch (Exception ex) {

        }
    }

    /**
     * 上报，点击投屏，下一剧按钮事件
     *
     */
    public static void reportClickNextEpisode() {
        try {
            Map<String, Object> reportDicData = new HashMap<>();

            Map<String, Object> udfData = new HashMap<>();

            udfData.put("eid", "next_episode");
            udfData.put("location", "playontv");
            Map<String, Object> curPgData = new HashMap<>();
            Map<String, Object> refPgData = new HashMap<>();
            refPgData.put("pgid", ReportCenter.getPrePageId() + "");
            curPgData.put("ref_pg", refPgData);
            curPgData.put("pg_stp", ReportCenter.getPageDepth() + "");
            // Always reported from the video full-screen page, whatever page ReportCenter holds.
            curPgData.put("pgid", "videoplay_fullscr");
            udfData.put("cur_pg", curPgData);

            reportDicData.put("udf_kv", udfData);
            reportDicData.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues("clck", reportDicData, "");
        } catch (Exception ex) {

        }
    }

    /**
     * 上报视频播放错误
     */
    public static void reportErrPlaying(String errCode, Device mCurrentMediaRender, VideoInfo videoInfo) {
        // mCurrentMediaRender must be non-null: there is no null check or cloud branch here, so a
        // null renderer throws on the first getter and the catch drops the event.
        try {
            Map<String, Object> reportDicData = new HashMap<>();

            Map<String, Object> udfData = new HashMap<>();

            udfData.put("eid", "err_playing");
            udfData.put("errCode", errCode);
            final String videoUrl = videoInfo.videoPlayUrl;
            udfData.put("videoUrl", videoUrl);
            udfData.put("isLive", videoInfo.isLive ? "1" : "0");
            udfData.put("mediaType", videoInfo.isHls ? "HLS" : "MP4");

            // The Wi-Fi name and all UPnP device fields are always written, as in the local-device
            // branches of the other reports.
            udfData.put("network_name", NetworkUtil.getWifiSsid(AppContextHolder.getAppContext()));
            udfData.put("moduleName", mCurrentMediaRender.getModelName());
            udfData.put("moduleNumber", mCurrentMediaRender.getModelNumber());
            udfData.put("Manufacterer", mCurrentMediaRender.getManufacturer());

            udfData.put("FriendlyName", mCurrentMediaRender.getFriendlyName());
            udfData.put("UDN", mCurrentMediaRender.getUdn());

            Map<String, Object> curPgData = new HashMap<>();
            Map<String, Object> refPgData = new HashMap<>();
            refPgData.put("pgid", ReportCenter.getPrePageId());
            curPgData.put("ref_pg", refPgData);
            curPgData.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPgData.put("pgid", ReportCenter.getCurPageId() + "");
            udfData.put("cur_pg", curPgData);

            reportDicData.put("udf_kv", udfData);
            reportDicData.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues(DLNA_EVENT_ID, reportDicData, "");
        } catch (Exception ex) {

        }
    }
}
