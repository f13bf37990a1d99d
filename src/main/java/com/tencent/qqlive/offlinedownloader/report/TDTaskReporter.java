/*
 * Collects reporting state for one download task and sends it as flat key/value reports. Callers
 * pass events to onEvent, which posts them as Messages to an EventHandler on the shared
 * "TD-Report" HandlerThread. handleReportMessage then routes each one to a method that updates the
 * common, video or task parameter holder. Task start, stop, error and completion report at once,
 * as does a repeating 30-second timer. Each report goes through onPeriodReport, which builds a
 * TDProperties from all holders, logs it, hands it to TDEventReport, clears the speed and re-arms
 * the timer. onAttach must run first, because onEvent drops events while no handler exists.
 */
package com.tencent.qqlive.offlinedownloader.report;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tencent.qqlive.offlinedownloader.api.TDOfflineDownloaderEngine;
import com.tencent.qqlive.offlinedownloader.config.TDContextHolder;
import com.tencent.qqlive.offlinedownloader.config.TDUserConfig;
import com.tencent.qqlive.offlinedownloader.utils.TDLogUtil;
import com.tencent.qqlive.offlinedownloader.utils.TDThreadPool;
import com.tencent.qqlive.offlinedownloader.utils.TDUtils;
import com.tencent.qqlive.offlinedownloader.vinfo.TDVideoInfo;

import java.util.Properties;

/**
 * One reporter exists per task id, and its flow id is fixed at construction. After onAttach, the
 * state changes driven by events run on the handler thread, one message at a time.
 */
public class TDTaskReporter implements ITDReporter {

    public static final String TAG = "TDTaskReporter";

    // common
    public static final String SEQUENCE = "sequence";
    /**
     * These keys, with FLOW_ID, make up the report. GUID through NETWORK_TYPE are read from
     * config, the device or the clock each time buildCommonParams runs; PROTOCOL through USER_IP
     * come from CommonParams.
     */
    public static final String GUID = "guid";
    public static final String APP_VER = "appVer";
    public static final String OS_VER = "osVer";
    public static final String DOWNLOADER_VER = "downloaderVer";
    public static final String DEVICE_NAME = "deviceName";
    public static final String IS_VIP = "isVip";
    public static final String UPC = "upc";
    public static final String CUR_TIME = "curTime";
    public static final String PROTOCOL = "protocol";
    public static final String PROTOCOL_VER = "protocolVer";
    public static final String SERVER_IP = "serverIp";
    public static final String USER_IP = "userIp";
    public static final String NETWORK_TYPE = "networkType";


    // underlying params
    public static final String DLTYPE = "dlType";
    /**
     * MAX_COUNT and ENABLE_MOBILE are read from TDUserConfig when each report is built; no event
     * stores them.
     */
    public static final String MAX_COUNT = "maxCount";
    public static final String ENABLE_MOBILE = "enableMobile";
    public static final String FLOW_ID = "flowId";
    public static final String CDN_URL = "cdnUrl";
    public static final String TASK_ID = "taskId";
    public static final String TASK_STATUS = "taskStatus";
    public static final String PROGRESS = "progress";
    public static final String SPEED = "speed";
    public static final String ERROR_CODE = "errCode";


    // video params
    public static final String VID = "vid";
    public static final String DEFN = "defn";
    public static final String CID = "cid";
    public static final String DRM = "drm";
    public static final String DURATION = "duration";
    public static final String FILE_SIZE = "fileSize";
    public static final String VIDEO_ENCODE_FORMAT = "vEncodeFormat";
    public static final String BITRATE = "bitrate";
    public static final String MD5 = "md5";
    public static final String ENC = "enc";

    // networkType
    public static final int NETWORK_TYPE_UNKNOWN = 0;  // 未知网络
    /**
     * getNetWorkType and getMobileSubType return one of these codes. Unknown is returned when
     * there is no permission, no connection or an unmatched network type.
     */
    public static final int NETWORK_TYPE_WIFI = 1;     // WIFI
    public static final int NETWORK_TYPE_2G = 2;       // 2G
    public static final int NETWORK_TYPE_3G = 3;       // 3G
    public static final int NETWORK_TYPE_4G = 4;       // 4G
    public static final int NETWORK_TYPE_5G = 5;


    /**
     * Filled by task-start events and by video info responses, and the later of the two wins for
     * the fields they share. mVideoEncodeFormat stays 1 and mMd5 stays unset until a video info
     * response arrives, since task start writes neither.
     */
    public static class VideoParams {
        // 视频Id
        public String mVid;

        // 视频清晰度
        public String mDefn;

        // 视频CId
        public String mCid;

        // 是否是DRM
        public int mDrm;

        // 视频时长
        public long mDuration;

        // 视频文件大小
        public long mFileSize;

        // 视频编码格式
        public int mVideoEncodeFormat = 1;

        // 视频码率
        public int mBitrate;

        // 视频md5
        public String mMd5;

        // 视频加密
        public int mEnc;
    }

    /**
     * mSequence goes up by one for each report built. The protocol fields come from protocol
     * events (201), and the IP fields come from CDN events (200).
     */
    public static class CommonParams {
        // 该次action的事件顺序
        public int mSequence;

        // 当前正在使用的协议
        public String mProtocol;

        // 当前正在使用的协议版本
        public String mProtocolVer;

        // 服务端IP
        public String mServerIp;

        // 用户IP
        public String mUserIp;
    }

    /**
     * Values of mTaskStatus written in this class: 0 waiting, 1 downloading, 2 stopped or failed,
     * 3 complete. mSpeedKBps is cleared to 0 after every report.
     */
    public static class TaskParams {
        // 任务Id
        public String mTaskId;

        // 任务下载类型
        public int mDlType;

        // cdn url
        public String mCdnUrl;

        // 任务状态
        public int mTaskStatus;

        // 任务进度
        public int mProgress;

        // 下载速度
        public int mSpeedKBps;

        // 任务错误码
        public int mErrorCode;
    }

    // 本次事件的标志
    public String mFlowId;

    // 全局参数
    public CommonParams mCommonParams;

    // 视频维度参数
    public VideoParams mVideoParams;

    // 任务维度参数
    public TaskParams mTaskParams;

    /**
     * Application context from TDContextHolder. When it is null, the network type is reported as
     * unknown.
     */
    public Context mContext;

    // 事件处理及定时上报
    public class EventHandler extends Handler {

        /**
         * Timer message code. It lies far above the event codes 100–201 routed in
         * handleReportMessage, so it cannot match a mainEvent value.
         */
        public static final int MSG_PERIOD = Integer.MAX_VALUE / 2;

        /**
         * Processed in queue order, so events queued before onDetach are still handled before
         * everything pending is dropped.
         */
        public static final int MSG_CLEAR_ALL = Integer.MAX_VALUE;

        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            handleReportMessage(msg);
        }
    }


    /**
     * Maps event codes to handlers and casts msg.obj to the type each one expects; an object of
     * another type throws ClassCastException on the handler thread. Unknown codes are ignored.
     * Progress, protocol, CDN and waiting events only change state, which goes out with the next
     * report.
     */
    private void handleReportMessage(Message msg) {
        switch (msg.what) {
            case 102:
                onGetVInfoResponse((TDVideoInfo) msg.obj);
                break;
            case 101:
                onDownloadTaskStart((TDEventReportParams.TaskStartParams) msg.obj);
                break;
            case 106:
                onDownloadTaskProgressUpdate((TDEventReportParams.ProgressInfo) msg.obj);
                break;
            case 110:
                onDownloadTaskComplete();
                break;
            case 111:
                onDownloadTaskStop();
                break;
            case 112:
                onDownloadTaskError(msg.arg1);
                break;
            case 201:
                onProtocolUpdate((TDEventReportParams.ProtocolInfo) msg.obj);
                break;
            case 200:
                onCdnInfoUpdate((TDEventReportParams.CdnInfo) msg.obj);
                break;
            case 100:
                onDownloadTaskAwaited();
                break;
            case EventHandler.MSG_PERIOD:
                onPeriodReport();
                break;
            case EventHandler.MSG_CLEAR_ALL:
                if (mEventHandler != null) {
                    // Clears the pending timer along with every other queued message, so periodic
                    // reports stop until another start, stop, error or completion event reports
                    // and re-arms the timer.
                    mEventHandler.removeCallbacksAndMessages(null);
                }
                break;
            default:
                break;
        }
    }

    private void onProtocolUpdate(TDEventReportParams.ProtocolInfo protocolInfo) {
        mCommonParams.mProtocol = protocolInfo.mProtocol;
        mCommonParams.mProtocolVer = protocolInfo.mProtocolVer;
    }

    /**
     * Overwrites the CDN url taken from a video info response.
     */
    private void onCdnInfoUpdate(TDEventReportParams.CdnInfo cdnInfo) {
        mCommonParams.mServerIp = cdnInfo.mCdnIp;
        mCommonParams.mUserIp = cdnInfo.mUserIp;
        mTaskParams.mCdnUrl = cdnInfo.mCdnUrl;
    }

    private void onDownloadTaskAwaited() {
        // 等待下载
        mTaskParams.mTaskStatus = 0;
    }

    /**
     * Forces progress to 100, whatever the last progress event reported, then reports at once.
     */
    private void onDownloadTaskComplete() {
        mTaskParams.mTaskStatus = 3;
        mTaskParams.mProgress = 100;
        onPeriodReport();
    }

    /**
     * Error and stop both set status 2, and only errCode tells them apart. mErrorCode is written
     * nowhere else, so it keeps this value in later reports.
     */
    private void onDownloadTaskError(int errorCode) {
        mTaskParams.mTaskStatus = 2;
        mTaskParams.mErrorCode = errorCode;
        onPeriodReport();
    }

    /**
     * Speed set here lasts until the next report clears it. The reported speed is therefore the
     * latest sample since the previous report, or 0 if no progress event arrived.
     */
    private void onDownloadTaskProgressUpdate(TDEventReportParams.ProgressInfo progressInfo) {
        mTaskParams.mProgress = progressInfo.getProgress();
        // Status becomes downloading only while completed size is below file size. At or past the
        // file size the status is left alone, so for example a waiting task (0) stays 0.
        if (progressInfo.mCompletedSize < progressInfo.mFileSize) {
            // 下载未结束为下载中
            mTaskParams.mTaskStatus = 1;
        }
        mTaskParams.mSpeedKBps = progressInfo.mSpeedKBps;
    }

    private void onDownloadTaskStart(TDEventReportParams.TaskStartParams taskStartParams) {
        mVideoParams.mVid = taskStartParams.mVid;
        mVideoParams.mDefn = taskStartParams.mDefn;
        mVideoParams.mCid = taskStartParams.mCid;
        mVideoParams.mDrm = taskStartParams.mDrm ? 1 : 0;
        mVideoParams.mDuration = taskStartParams.mDuration;
        long fileSize = taskStartParams.mFileSize;
        mVideoParams.mFileSize = fileSize;
        mVideoParams.mBitrate = taskStartParams.mBitrate;
        mVideoParams.mEnc = taskStartParams.mEncrypt;

        mTaskParams.mTaskStatus = 1;
        mTaskParams.mDlType = taskStartParams.mDlType;
        // Example: completed 250 of 1000 gives 250 * 100 / 1000 = 25. Multiplying as long before
        // dividing keeps the fraction, and a file size of 0 gives 0 instead of dividing by zero.
        mTaskParams.mProgress = (fileSize == 0) ? 0 : (int) (taskStartParams.mCompletedSize * 100 / fileSize);
        mTaskParams.mSpeedKBps = taskStartParams.mSpeedKBps;

        onPeriodReport();
    }

    private void onDownloadTaskStop() {
        mTaskParams.mTaskStatus = 2;
        onPeriodReport();
    }

    /**
     * The defn and drm values from an earlier event are kept when there is no current definition.
     * Only the first entry of the CDN url list is used.
     */
    private void onGetVInfoResponse(TDVideoInfo videoInfo) {
        mVideoParams.mVid = videoInfo.getVid();
        TDVideoInfo.DefnInfo defnInfo = videoInfo.getCurDefinition();
        if (defnInfo != null) {
            mVideoParams.mDefn = defnInfo.getDefn();
            mVideoParams.mDrm = defnInfo.getDrm();
        }
        mVideoParams.mDuration = videoInfo.getDuration();
        mVideoParams.mFileSize = videoInfo.getFileSize();
        mVideoParams.mVideoEncodeFormat = videoInfo.getVideoEncodeFormat();
        mVideoParams.mBitrate = videoInfo.getBitrate();
        mVideoParams.mMd5 = videoInfo.getMd5();
        mVideoParams.mEnc = videoInfo.getEnc();
        mTaskParams.mDlType = videoInfo.getDownloadType();

        if (videoInfo.getCdnUrlList() != null && !videoInfo.getCdnUrlList().isEmpty()) {
            mTaskParams.mCdnUrl = videoInfo.getCdnUrlList().get(0);
        }
    }

    /**
     * Order matters: build and send, then clear speed, then replace any pending timer with one due
     * 30 s later. Every immediate report therefore restarts the 30 s window. The method runs only
     * on the handler thread, where mEventHandler is already set.
     */
    private void onPeriodReport() {
        reportEvent(buildReportParams());
        resetPeriodParam();
        // 只保留一个待执行的定时上报
        mEventHandler.removeMessages(EventHandler.MSG_PERIOD);
        mEventHandler.sendEmptyMessageDelayed(EventHandler.MSG_PERIOD, REPORT_INTERVAL_MS);
    }

    // 定时上报间隔
    private static final long REPORT_INTERVAL_MS = 30 * 1000;

    private void resetPeriodParam() {
        mTaskParams.mSpeedKBps = 0;
    }

    /**
     * The static field is set up when onAttach first reads it, and every reporter instance then
     * shares this one thread.
     */
    public static class EventThreadHolder {
        public static HandlerThread sHandlerThread = TDThreadPool.obtainHandlerThread("TD-Report");
    }


    public EventHandler mEventHandler;

    /**
     * Only builds state; no handler exists until onAttach. The flow id joins the task id and the
     * current millis, e.g. "abc" becomes "abc_12345".
     */
    public TDTaskReporter(String taskId) {
        super();
        mCommonParams = new CommonParams();
        mVideoParams = new VideoParams();
        mTaskParams = new TaskParams();

        mFlowId = taskId + "_" + System.currentTimeMillis();

        mContext = TDContextHolder.getAppContext();

        mTaskParams.mTaskId = taskId;
    }

    @Override
    public void onAttach() {
        // Repeated calls keep the existing handler.
        if (mEventHandler == null) {
            mEventHandler = new EventHandler(EventThreadHolder.sHandlerThread.getLooper());
        }
    }

    @Override
    public void onDetach() {
        if (mEventHandler != null) {
            // Queued rather than cleared directly, so the clear happens on the handler thread
            // after events already in the queue. The handler stays set, so later events are still
            // delivered.
            mEventHandler.sendEmptyMessage(EventHandler.MSG_CLEAR_ALL);
        }
    }

    @Override
    public void onEvent(int mainEvent, int arg1, int arg2, Object object) {
        if (mEventHandler != null) {
            // mainEvent becomes msg.what. arg1 carries the error code for event 112, and object
            // carries the payload for the other events; arg2 is not read by handleReportMessage.
            mEventHandler.obtainMessage(mainEvent, arg1, arg2, object).sendToTarget();
        }
    }

    private void buildCommonParams(ITDProperties properties, CommonParams commonParams) {

        // Post-increment, so the first report sends sequence 0 and each later one sends one more.
        properties.put(SEQUENCE, mCommonParams.mSequence++);
        properties.put(GUID, TDUserConfig.getGuid());
        properties.put(APP_VER, TDUtils.getAppVersionName(mContext));
        properties.put(OS_VER, TDUtils.getOsVersion());
        properties.put(DOWNLOADER_VER, TDOfflineDownloaderEngine.getDownloaderVersion());
        properties.put(DEVICE_NAME, TDUtils.getDeviceName());
        // Boolean flags are sent as 1 or 0, with false as the default when unset.
        properties.put(IS_VIP, TDUserConfig.getUserParamBool("user_is_vip", false) ? 1 : 0);
        properties.put(UPC, TDUserConfig.getUserParamString("user_upc"));
        properties.put(CUR_TIME, System.currentTimeMillis());
        properties.put(NETWORK_TYPE, getNetWorkType());
        properties.put(PROTOCOL, commonParams.mProtocol);
        properties.put(PROTOCOL_VER, commonParams.mProtocolVer);
        properties.put(SERVER_IP, commonParams.mServerIp);
        properties.put(USER_IP, commonParams.mUserIp);
    }

    @SuppressLint("MissingPermission")
    private int getNetWorkType() {
        // Without the context or the ACCESS_NETWORK_STATE permission, the method skips
        // ConnectivityManager and returns unknown.
        if (mContext == null || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_NETWORK_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            return NETWORK_TYPE_UNKNOWN;
        }
        int netType = NETWORK_TYPE_UNKNOWN;
        try {
            ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr == null) {
                return NETWORK_TYPE_UNKNOWN;
            }
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            // A disconnected or absent network, or a connected type other than mobile or Wi-Fi,
            // leaves netType at unknown.
            if (info != null && info.isConnected()) {
                int type = info.getType();
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    netType = getMobileSubType(info.getSubtype());
                } else if (type == ConnectivityManager.TYPE_WIFI) {
                    netType = NETWORK_TYPE_WIFI;
                }
            }
        } catch (Exception e) {
            // Errors are logged and the value computed so far is returned, which is unknown unless
            // it was set before the throw.
            TDLogUtil.e("TDTaskReporter",e);
        }
        return netType;
    }

    /**
     * Maps a TelephonyManager subtype to a generation code, e.g. HSPAP gives 3 and GPRS gives 2.
     * Subtypes not listed, including newer ones, give unknown.
     */
    private int getMobileSubType(int subType) {
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return NETWORK_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_TYPE_2G;
            default:
                return NETWORK_TYPE_UNKNOWN;
        }
    }

    /**
     * Writes the last known video values as they stand, including defaults when no task-start or
     * video info event has arrived.
     */
    private void buildVideoParams(ITDProperties properties, VideoParams videoParams) {
        properties.put(VID, videoParams.mVid);
        properties.put(DEFN, videoParams.mDefn);
        properties.put(CID, videoParams.mCid);
        properties.put(DURATION, videoParams.mDuration);
        properties.put(FILE_SIZE, videoParams.mFileSize);
        properties.put(VIDEO_ENCODE_FORMAT, videoParams.mVideoEncodeFormat);
        properties.put(BITRATE, videoParams.mBitrate);
        properties.put(DRM, videoParams.mDrm);
        properties.put(MD5, videoParams.mMd5);
        properties.put(ENC, videoParams.mEnc);
    }

    private void buildTaskParams(ITDProperties properties, TaskParams taskParams) {
        properties.put(TASK_ID, taskParams.mTaskId);
        properties.put(TASK_STATUS, taskParams.mTaskStatus);
        properties.put(DLTYPE, taskParams.mDlType);
        // Read from user config at every report, so a changed setting shows up in the next report.
        properties.put(MAX_COUNT, TDUserConfig.getUserParamLong("max_simultaneous_downloads"));
        properties.put(ENABLE_MOBILE, TDUserConfig.getUserParamBool("user_mobile_download_allowed", false) ? 1 : 0);
        properties.put(PROGRESS, taskParams.mProgress);
        properties.put(SPEED, taskParams.mSpeedKBps);
        properties.put(CDN_URL, taskParams.mCdnUrl);
        properties.put(ERROR_CODE, taskParams.mErrorCode);
    }


    /**
     * A new TDProperties is built for each report. Building the common section advances the
     * sequence counter, so every call uses up one number.
     */
    private ITDProperties buildReportParams() {
        ITDProperties properties = new TDProperties();
        properties.put(FLOW_ID, mFlowId);
        buildCommonParams(properties, mCommonParams);
        buildVideoParams(properties, mVideoParams);
        buildTaskParams(properties, mTaskParams);
        return properties;
    }

    private void reportEvent(ITDProperties properties) {
        // A null result or null properties sends nothing. Otherwise the full property set is
        // logged and then passed to TDEventReport.
        if (properties == null || properties.getProperties() == null) {
            return;
        }
        Properties qualityMsg = properties.getProperties();
        TDLogUtil.i("TDTaskReporter", "TDOfflineDownloadReport, quality msg: " + qualityMsg.toString());
        TDEventReport.reportEvent(qualityMsg);
    }
}
