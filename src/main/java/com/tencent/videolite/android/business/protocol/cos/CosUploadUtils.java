/*
 * Drives a log upload to Tencent Cloud object storage in stages. packageAndUploadLog queues a
 * LogPackageTask on the IO thread, whose callback writes log.zip and calls uploadLogFile.
 * requestTmpCredentials then fetches temporary credentials over HTTP, and startCosUpload sends the
 * file with them, handing the outcome to UploadResultListener. The static uploadCallback is the
 * only shared state: the failure and completion paths shown call finishUpload, which notifies that
 * callback and clears it. needShowTips is carried through each stage and decides whether toasts
 * are shown.
 */
package com.tencent.videolite.android.business.protocol.cos;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.Credentials;
import com.tencent.videolite.android.datamodel.cctvjce.GetTmpCredentialsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetTmpCredentialsResponse;

import java.util.Map;

import app.threading.ThreadDispatcher;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

public class CosUploadUtils {

    public static final String TAG = "CosUploadUtils";
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes; LogPackageTask passes it as the size argument when
     * packaging logs.
     */
    public static final long LOG_SIZE_LIMIT = 20 * 1024 * 1024;
    /**
     * A single global slot, not tied to one upload; a later setUploadCallback replaces an earlier
     * callback without notifying it.
     */
    public static UploadCallback uploadCallback;

    public static class CosCredentialProvider extends BasicLifecycleCredentialProvider {

        public Credentials credentials;

        /**
         * When a redirector is present, the constructor returns before the field is assigned.
         */
        public CosCredentialProvider(Credentials credentials) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10641, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, credentials);
                return;
            }
            this.credentials = credentials;
        }

        @Override
        public QCloudLifecycleCredentials c() throws QCloudClientException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10641, (short) 2);
            if (redirector != null) {
                return (QCloudLifecycleCredentials) redirector.redirect((short) 2, this);
            }
            String tmpSecretId = credentials.tmpSecretId;
            String tmpSecretKey = credentials.tmpSecretKey;
            String token = credentials.token;

            // 当前时间，单位秒
            long start = System.currentTimeMillis() / 1000;

            long end = credentials.expiredTime;

            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, token, start, end);
        }
    }

    public interface UploadCallback {
        void onFinished();
    }

    public static void setUploadCallback(UploadCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10643, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, callback);
            return;
        }
        uploadCallback = callback;
    }

    public static void clearUploadCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10643, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            return;
        }
        // Notifies before clearing, so a set callback fires once; a second call finds the slot
        // empty and does nothing.
        if (uploadCallback != null) {
            uploadCallback.onFinished();
        }
        uploadCallback = null;
    }

    /**
     * 一条上传完毕，可能是成功也可能是失败，清空回调，其他运行回调的步骤需要加空判断
     */
    public static void finishUpload() {
        // Routes through clearUploadCallback so the registered callback learns that this upload
        // ended, whether it succeeded or failed.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10643, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
            return;
        }
        clearUploadCallback();
    }

    /**
     * 打包日志并上传
     */
    public static void packageAndUploadLog(Context context, Map<String, String> reportParams,
            boolean needShowTips) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10643, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{context, reportParams, Boolean.valueOf(needShowTips)});
            return;
        }
        // Returns at once; packaging, writing and uploading continue off the caller's thread,
        // starting from LogPackageTask.run.
        ThreadDispatcher.getInstance().runOnIoThread(new LogPackageTask(needShowTips, context, reportParams));
    }

    public static void uploadLogFile(Context context, String filePath, Map reportParams,
            boolean needShowTips) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10643, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{context, filePath, reportParams, Boolean.valueOf(needShowTips)});
            return;
        }
        // The raw Map is passed on as Map<String, String> without any check of its contents.
        requestTmpCredentials(context, filePath, reportParams, needShowTips);
    }

    public static void requestTmpCredentials(Context context,
            String filePath, Map<String, String> reportParams,
            boolean needShowTips) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10643, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{context, filePath, reportParams, Boolean.valueOf(needShowTips)});
            return;
        }
        // This request object becomes the tag of the JceHttpPostTask request built below; fileType
        // and timeout are set as given.
        GetTmpCredentialsRequest requestTag = new GetTmpCredentialsRequest();
        requestTag.fileType = 2;
        requestTag.timeout = 0;

        // The anonymous callback captures context, filePath, reportParams and needShowTips for use
        // when the response arrives.
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(requestTag).setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10638, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, context, filePath, reportParams,
                                    Boolean.valueOf(needShowTips));
                        }
                    }

                    @Override
                    public void onSuccess(int taskId, RequestData requestData, final ResponseData responseData) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10638, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2,
                                    new Object[]{this, Integer.valueOf(taskId), requestData, responseData});
                            return;
                        }
                        // The result is cast straight to GetTmpCredentialsResponse, and its
                        // credentials alone drive the rest of the upload.
                        GetTmpCredentialsResponse response = (GetTmpCredentialsResponse) responseData.getResult();
                        startCosUpload(context, filePath, reportParams, needShowTips,
                                response.credentials);
                    }

                    @Override
                    public void onFailure(int taskId, RequestData requestData, ResponseData responseData,
                            Throwable error) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10638, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, Integer.valueOf(taskId), requestData, responseData,
                                    error);
                            return;
                        }
                        // Ends the upload before the optional toast, so the callback slot is freed
                        // when the credential request fails too.
                        error.printStackTrace();
                        finishUpload();
                        if (needShowTips) {
                            ToastHelper.showLongToast(context,
                                    "上传失败，请检查网络");
                        }
                    }
                }).getRequestType();
    }

    public static void startCosUpload(Context context, String filePath,
            Map<String, String> reportParams, boolean needShowTips, Credentials credentials) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10643, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, context, filePath, reportParams, Boolean.valueOf(needShowTips), credentials);
            return;
        }
        // The region and host format come from the server's credentials, so the endpoint follows
        // the response; the connection is always HTTPS.
        String cosRegion = credentials.region;
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(cosRegion)
                .setHostFormat(credentials.hostFormat)
                .isHttps(true)
                .builder();
        CosCredentialProvider cosCredentialProvider = new CosCredentialProvider(credentials);
        CosXmlService cosXmlService = new CosXmlService(context, serviceConfig, cosCredentialProvider);
        // Sizes are in bytes: the copy division and slice are 5 MiB, the upload division is 2 MiB
        // and the upload slice is 1 MiB. With these, a 5 MiB log.zip goes up in five 1 MiB parts,
        // while a 1 MiB file stays under the division.
        TransferConfig transferConfig =
                new TransferConfig.Builder().setDividsionForCopy(5 * 1024 * 1024)
                        .setSliceSizeForCopy(5 * 1024 * 1024)
                        .setDivisionForUpload(2 * 1024 * 1024)
                        .setSliceSizeForUpload(1024 * 1024)
                        .build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucketName = credentials.bucketName;
        // No separator is inserted, so credentials.path must end with one to act as a folder:
        // "a/b/" gives "a/b/log.zip".
        String cosPath = credentials.path + "log.zip";
        String srcPath = filePath;
        COSXMLTask cosxmlUploadTask = transferManager.upload(bucketName, cosPath, srcPath, null);
        // The progress and state listeners only forward to a redirector and otherwise ignore their
        // events; completion is handled by the result listener alone.
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10634, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this);
                }
            }

            @Override
            public void onProgress(long progress, long max) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10634, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Long.valueOf(progress), Long.valueOf(max)});
                }
            }
        });
        // Reporting and finishUpload happen inside UploadResultListener, which keeps reportParams
        // and needShowTips for that step.
        cosxmlUploadTask.setCosXmlResultListener(new UploadResultListener(reportParams,
                needShowTips, context));//上传结果监听
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10637, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this);
                }
            }

            @Override
            public void onStateChanged(TransferState state) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10637, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, state);
                }
            }
        });
    }

    /**
     * All working members are static; the constructor only gives a redirector a chance to run.
     */
    public CosUploadUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10643, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
