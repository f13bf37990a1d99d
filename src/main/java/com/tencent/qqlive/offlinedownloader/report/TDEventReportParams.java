/*
 * Groups the data holders passed with report events: task start details, download progress,
 * protocol information and CDN information. The outer class has no fields. Each nested class is a
 * mutable set of public fields filled in by the caller, and ProgressInfo also derives a percentage
 * from its sizes. Every constructor and method checks PatchRedirectCenter first and forwards to a
 * redirector when one exists.
 */
package com.tencent.qqlive.offlinedownloader.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 上报参数
 */
public class TDEventReportParams {

    public TDEventReportParams() {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14541, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 任务启动的参数
     */
    public static class TaskStartParams {

        public long mDuration;      // 视频时长
        public long mFileSize;      // 文件总大小
        public long mCompletedSize; // 已下载完成的大小
        public int mBitrate;        // 下载的视频码率
        public boolean mDrm;        // 视频是否DRM
        public String mVid;         // 视频vid
        public String mCid;         // 视频cid
        public int mSpeedKBps;      // 视频下载速率
        public int mDlType;         // 视频下载格式
        public int mEncrypt;        // 视频加密类型
        public String mDefn;         // 视频清晰度

        public TaskStartParams() {
            IPatchRedirector redirector = PatchRedirectCenter
                    .getRedirector(14540, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * 下载进度信息
     */
    public static class ProgressInfo {

        public long mFileSize;      // 文件总大小
        public long mCompletedSize; // 已下载完成的大小
        public int mSpeedKBps;      // 视频下载速率

        public ProgressInfo() {
            IPatchRedirector redirector = PatchRedirectCenter
                    .getRedirector(14538, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * Returns the completed size as a whole percentage of the file size, truncated toward
         * zero; for example, 250 of 1000 gives 25, and 999 of 1000 gives 99.
         */
        public int getProgress() {
            IPatchRedirector redirector = PatchRedirectCenter
                    .getRedirector(14538, (short) 2);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 2, this);
            } else {
                // A zero file size is replaced by 1 to avoid dividing by zero, so with size 0 the
                // result is the completed size times 100. Nothing clamps the result, so a
                // completed size above the file size gives more than 100.
                long totalSize = mFileSize == 0 ? 1 : mFileSize;
                return (int) (((double) mCompletedSize / (double) totalSize) * 100);
            }
        }
    }

    /**
     * 协议信息
     */
    public static class ProtocolInfo {

        public String mProtocol;    // 协议
        public String mProtocolVer; // 协议版本号

        public ProtocolInfo() {
            IPatchRedirector redirector = PatchRedirectCenter
                    .getRedirector(14539, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * CDN信息
     */
    public static class CdnInfo {

        public String mCdnIp;         // cdnIP
        public String mUserIp;        // userIP
        public String mCdnUrl;        // 视频的cdnUrl

        public CdnInfo() {
            IPatchRedirector redirector = PatchRedirectCenter
                    .getRedirector(14537, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

}
