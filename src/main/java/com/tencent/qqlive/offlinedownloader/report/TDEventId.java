/*
 * Holds the integer event ids for download task state, progress, CDN and protocol changes. Task
 * events use values from 100 to 112, and network information updates use 200 and 201. The values
 * have gaps, so they are not an ordinal sequence. The constructor only performs the redirect
 * check, because the class is used for its constants.
 */
package com.tencent.qqlive.offlinedownloader.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 事件Id定义
 */
public class TDEventId {

    /**
     * 任务处于等待状态
     */
    public static final int DOWNLOAD_TASK_AWAITED = 100;
    /**
     * 已启动任务
     */
    public static final int DOWNLOAD_TASK_START = 101;
    /**
     * 拿到VInfo
     */
    public static final int DOWNLOAD_TASK_GET_VINFO_RESPONSE = 102;
    /**
     * 任务进度更新
     */
    public static final int DOWNLOAD_TASK_PROGRESS_UPDATE = 106;
    /**
     * 任务完成
     */
    public static final int DOWNLOAD_TASK_COMPLETE = 110;
    /**
     * 任务停止
     */
    public static final int DOWNLOAD_TASK_STOP = 111;
    /**
     * 任务失败
     */
    public static final int DOWNLOAD_TASK_ERROR = 112;
    /**
     * CDN更新
     */
    public static final int DOWNLOAD_TASK_CDN_INFO_UPDATE = 200;
    /**
     * 协议更新
     */
    public static final int DOWNLOAD_TASK_PROTOCOL_UPDATE = 201;

    public TDEventId() {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14535, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
