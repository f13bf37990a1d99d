/*
 * Handles the end of an upload started by CosUploadUtils.startCosUpload. On success it reports a
 * player_log_url event built from the access URL, device details and selected entries of the
 * caller's report parameters. It then calls finishUpload and, when tips are wanted, posts a
 * ClipboardCopyTask that copies the URL. On failure it calls finishUpload and logs a warning.
 */
package com.tencent.videolite.android.business.protocol.cos;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.HashMap;
import java.util.Map;

import app.ui.util.DeviceUtils;
import app.ui.util.FileUtils2;
import app.eventbus.index.log.api.LogHelper;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 回调监听
 */
public final class UploadResultListener implements CosXmlResultListener {//上传结果监听器

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10636, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, request, result);
            return;
        }
        COSXMLUploadTask.COSXMLUploadTaskResult cosxmlTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
        // Any exception while building or sending the report, including a null params map, is
        // swallowed, so finishUpload below still runs.
        try {
            // Keys missing from params are stored as null values, which HashMap accepts.
            Map param = new HashMap<>();
            param.put("log_url", result.accessUrl);
            param.put("player_version", params.get("player_version"));
            param.put("deviceid", DeviceUtils.getAndroidId());
            param.put("downlib_version", params.get("downlib_version"));
            param.put("download_type", params.get("download_type"));
            param.put("errcode", params.get("errcode"));
            param.put("error", params.get("error"));
            param.put("has_sdcard", FileUtils2.hasSdcard() ? "1" : "0");
            param.put("log_type", params.get("log_type"));
            param.put("platform", "android");
            param.put("player_type", params.get("player_type"));
            param.put("reportLogID", params.get("reportLogID"));
            // A needShowTips of true gives "1", and false gives "0".
            param.put("initiative", needShowTips ? "1" : "0");
            ReportCenter.getReportProvider().reportSimpleEvent("player_log_url", param);
        } catch (Exception ignore) {
            //日志上报出错
        }
        // The callback slot is cleared before the clipboard task is even posted, so onFinished
        // runs before the URL is copied.
        CosUploadUtils.finishUpload();
        if (needShowTips) {
            HandlerUtils.post(new ClipboardCopyTask(this, result));
        }
    }

    @Override
    public void onFail(CosXmlRequest request, CosXmlClientException clientException,
            CosXmlServiceException serviceException) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10636, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, request, clientException, serviceException);
            return;
        }
        // Clears the callback slot first; the warning prefers the client exception's text and
        // falls back to the service exception's message.
        CosUploadUtils.finishUpload();
        LogHelper.logWarn(CosUploadUtils.TAG, "Failed: " + (clientException == null ? serviceException.getMessage() : clientException.toString()));
    }

    /**
     * params is the caller's report map, read only in onSuccess; context is used later by
     * ClipboardCopyTask.
     */
    public final Map params;
    public final boolean needShowTips;
    public final Context context;

    public UploadResultListener(Map params, boolean needShowTips, Context context) {
        this.params = params;
        this.needShowTips = needShowTips;
        this.context = context;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10636, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, params, Boolean.valueOf(needShowTips), context});
        }
    }

}
