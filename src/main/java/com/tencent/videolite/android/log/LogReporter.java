/*
 * Collects diagnostic logs and hands them to CosUploadUtils for packaging and upload, with an
 * optional toast reporting the outcome. The static async entry points queue work on
 * ThreadManager's IO executor. There, the lazily created singleton's uploadLog or uploadErrorLog
 * stamps a property map with a fresh ID from generateReportLogId and funnels into uploadWithFiles.
 * That method flushes pending log output, adds the player SDK version and report ID to the map,
 * and starts the package step. buildReportUrl separately assembles a query-string URL from the
 * same ID, codes, device facts and property entries.
 */
package com.tencent.videolite.android.log;

import android.net.Uri;

import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.protocol.cos.CosUploadUtils;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import app.config.flags.AppContextHolder;
import app.ui.util.DeviceUtils;
import app.ui.util.FileUtils2;
import app.identity.guid.GuidManager;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;

public class LogReporter {

    public static final String TAG = "LogReporter";

    public static final String UPLOAD_URL = "http://uploadlog.example/cgi-bin/logreport";

    public static final int WAIT_MS = 1000;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile LogReporter instance = null;

    public static final String REPORT_LOG_ID_KEY = "reportLogID";
    public static final String LOG_TYPE_KEY = "log_type";
    public static final String ERRCODE_KEY = "errcode";
    public static final String ERROR_KEY = "error";
    public static final String PLATFORM_QQ = "qq";
    public static final String HAS_AD_KEY = "has_ad"; // 是否有广告
    public static final String APP_VERSION_KEY = "app_version"; //APP的版本号
    public static final String GUID_KEY = "guid";
    public static final String NETWORK_TYPE_KEY = "network_type";
    public static final String PLAYER_TYPE_KEY = "player_type"; //播放器类型
    public static final String PLAY_MODE_KEY = "play_mode"; //播放模式
    public static final String DEVICE_ID_KEY = "deviceid"; //设备id
    public static final String HA_FIRST_KEY = "ha_first";
    public static final String HA_LAST_KEY = "ha_last";


    public static final String VIDEO_FORMAT_KEY = "video_format"; //视频格式
    public static final String PLATFORM_KEY = "platform"; // 终端类型
    public static final String SYS_VERSION_KEY = "sys_version"; //手机系统版本号
    public static final String VIDEO_TYPE_KEY = "video_type"; //视频类型
    public static final String HAS_SDCARD_KEY = "has_sdcard"; //sdcard是否可用(0：不可用；1：可用)
    public static final String DOWNLIB_VERSION_KEY = "downlib_version";
    public static final String DOWNLOAD_TYPE_KEY = "download_type";


    /**
     * Shared scratch buffer for generateReportLogId; it is only touched inside that synchronized
     * method, which empties it after each use.
     */
    public static final StringBuilder builder = new StringBuilder();
    public static final Random RANDOM = new Random();


    public LogReporter() {
    }

    /**
     * The first null check skips the lock once the instance exists; the second, under the class
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static LogReporter getInstance() {
        if (instance == null) {
            synchronized (LogReporter.class) {
                if (instance == null) {
                    instance = new LogReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 上传日志入口
     *
     * @param notify   上传结果是否需要toast
     * @param errCode  错误码
     * @param logType  需要的日志的类型
     * @param property 其它属性
     */
    public static void uploadLogAsync(boolean notify, int errCode, int logType, Map<String, String> property) {
        // Keeps the flush and packaging in uploadWithFiles off the caller's thread; the result is
        // toasted only when notify is set, and is logged in every case.
        ThreadManager.getInstance().execIo(new Runnable() {
            @Override
            public void run() {
                boolean resultOk = getInstance().uploadLog(errCode, logType, property);
                if (notify) {
                    ToastHelper.showShortToast(AppContextHolder.getAppContext(), "日志上传" + (resultOk ? "成功" : "失败"));
                }
                LogTools.logInfo(TAG, "upload log result = " + resultOk);
            }
        });
    }

    /**
     * 上传日志入口
     *
     * @param notify 上传结果是否需要toast
     * @param error  错误码
     */
    public static void report(boolean notify, int errCode, int logType, Map<String, String> property) {
        // Delegates unchanged to uploadLogAsync, so it shares that method's threading and toast
        // behaviour.
        uploadLogAsync(notify, errCode, logType, property);
    }

    /**
     * Like uploadLogAsync, but the properties are built from a single error value by
     * uploadErrorLog.
     */
    public static void uploadErrorLogAsync(boolean notify, int error) {
        ThreadManager.getInstance().execIo(new Runnable() {
            @Override
            public void run() {
                boolean resultOk = getInstance().uploadErrorLog(error);
                if (notify) {
                    ToastHelper.showShortToast(AppContextHolder.getAppContext(), "日志上传" + (resultOk ? "成功" : "失败"));
                }
                LogTools.logInfo(TAG, "upload log result = " + resultOk);
            }
        });
    }


    private boolean upload(String reportLogId, int errCode, int logType, Map<String, String> property) {
        return uploadWithFiles(reportLogId, errCode, logType, property, null);
    }

    /**
     * 上传错误码日志
     */
    public boolean uploadErrorLog(int error) {
        // A new mutable map is needed because uploadWithFiles adds entries to it.
        Map<String, String> property = new HashMap<>();
        property.put(ERROR_KEY, String.valueOf(error));
        // errCode is fixed at 0 and logType at 3; the error value travels only as the "error"
        // property.
        return upload(generateReportLogId(), 0, 3, property);
    }

    /**
     * 上传日志
     */
    public boolean uploadLog(int errCode, int logType, Map<String, String> property) {
        // The caller's map is passed through as is, so player_version and reportLogID are added to
        // it in place and remain there after the call.
        return upload(generateReportLogId(), errCode, logType, property);
    }

    /**
     * 提交
     *
     * @param reportLogId 日志ID
     * @param errCode     错误类型
     * @param logType     日志类型
     * @param property    其它属性
     * @param fileList    日志文件（未使用）
     * @return 始终返回false
     */
    public boolean uploadWithFiles(String reportLogId, int errCode, int logType, Map<String, String> property,
                                   List<File> fileList) {
        // Flushes buffered log output, with WAIT_MS as its wait argument, before the package step
        // below collects the logs.
        LogTools.flushLogNow(WAIT_MS);
        // Failures here, such as from a null or unmodifiable property map, are swallowed so
        // packaging still runs; packageAndUploadLog then receives the map as it stands.
        try {
            property.put("player_version", TVKSDKMgr.getSdkVersion());
            property.put(REPORT_LOG_ID_KEY, reportLogId);
        } catch (Exception e) {
        }

        // The outcome of this call is not inspected; the value returned below does not depend on
        // it.
        CosUploadUtils.packageAndUploadLog(AppContextHolder.getAppContext(), property, false);
        return false;
    }

    public static String buildReportUrl(String url, String reportLogId, int errCode, int logType,
                                        Map<String, String> property) {
        // Parsing url and calling buildUpon keeps any query it already has; each
        // appendQueryParameter adds an encoded pair rather than replacing an existing one.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(REPORT_LOG_ID_KEY, reportLogId);
        builder.appendQueryParameter(ERRCODE_KEY, String.valueOf(errCode));
        builder.appendQueryParameter(LOG_TYPE_KEY, String.valueOf(logType));
        AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
        // Falls back to 2001 when no AppInfoProvider is registered in ServiceRegistry.
        builder.appendQueryParameter(PLATFORM_KEY,
                String.valueOf(appInfoProvider != null ? appInfoProvider.getCpuAbi() : 2001));
        builder.appendQueryParameter(APP_VERSION_KEY, DeviceUtils.appVersionName);
        builder.appendQueryParameter(DEVICE_ID_KEY, DeviceUtils.getAndroidId());
        builder.appendQueryParameter(GUID_KEY, GuidManager.getInstance().getGuid());
        builder.appendQueryParameter(SYS_VERSION_KEY, DeviceUtils.osRelease);
        builder.appendQueryParameter(HAS_SDCARD_KEY,
                FileUtils2.isSdcardAvailable() ? "1" : "0");
        builder.appendQueryParameter(NETWORK_TYPE_KEY, String.valueOf(AppUtils.getNetWorkType()));

        // Caller entries come after the fixed ones, so a key such as errcode in property appears
        // twice in the query. String.valueOf turns a null key or value into the text "null".
        if (!Utils.isEmpty(property)) {
            Set<Map.Entry<String, String>> entrySet = property.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                builder.appendQueryParameter(String.valueOf(entry.getKey()),
                        String.valueOf(entry.getValue()));
            }
        }
        return builder.toString();
    }

    /**
     * 获取日志上报ID
     */
    public static synchronized String generateReportLogId() {
        // nextInt(9000000) yields 0 to 8999999, so adding 1000000 keeps the number at seven
        // digits, from 1000000 to 9999999. A draw of 42 gives "urllog_1000042". IDs are random, so
        // two calls can produce the same one.
        builder.append("urllog_").append(RANDOM.nextInt(9000000) + 1000000);
        String reportLogId = builder.toString();
        // Clearing the shared builder lets the next call start empty. The method is synchronized
        // because every call shares this buffer.
        builder.setLength(0);
        return reportLogId;
    }

}
