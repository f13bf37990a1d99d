/*
 * Uploads one local file to cloud object storage in two steps. First it asks the app's backend for
 * temporary credentials, sending the file type and extension; then it hands the file and those
 * credentials to the COS SDK's transfer manager. The caller fills in path, type, record and
 * callback, then calls startUpload, which marks the record as uploading and sends the credential
 * request. The network callback passes credentials on to uploadToCos, and the upload result
 * listener reports to UploadCallback with the record's unique key, through onUploadSuccess with
 * the returned URL or through onFail. clearCallback detaches the caller, after which results are
 * dropped.
 */
package app.upload;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.protocol.cos.CosUploadUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.Credentials;
import com.tencent.videolite.android.datamodel.cctvjce.GetTmpCredentialsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetTmpCredentialsResponse;
import com.tencent.videolite.android.upload.meta.UploadRecord;
import com.tencent.videolite.android.upload.meta.UploadState;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.eventbus.index.log.api.LogHelper;
import app.config.flags.AppContextHolder;

public class FileUploadModel {
    public static final String TAG = "FileUploadModel";
    /**
     * Receives the final outcome; while it is null, results are dropped.
     */
    public UploadCallback callback;
    /**
     * Local path of the file to send; the text after its last dot is sent as the suffix in the
     * credential request.
     */
    public String filePath;
    /**
     * Copied as is into the credential request's fileType.
     */
    public int fileType;
    /**
     * startUpload sets this record's state to UPLOADING; this class does not change it on success
     * or failure, and passes it back in onUploadSuccess.
     */
    public UploadRecord uploadRecord;
    /**
     * Key given to both callback methods; setUploadRecord copies it from the record.
     */
    public String uniqueKey;

    /**
     * Static entry points for the anonymous listeners: each forwards to a private method or field
     * of the given model, after checking its own redirector slot.
     */
    public static void handleFailure(FileUploadModel fileUploadModel) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, (Object) fileUploadModel);
        } else {
            fileUploadModel.notifyFailure();
        }
    }

    public static void onCredentialsReceived(FileUploadModel fileUploadModel, Credentials credentials) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, fileUploadModel, credentials);
        } else {
            fileUploadModel.uploadToCos(credentials);
        }
    }

    public static UploadCallback getCallback(FileUploadModel fileUploadModel) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 15);
        return iPatchRedirector != null ? (UploadCallback) iPatchRedirector.redirect((short) 15, (Object) fileUploadModel) : fileUploadModel.callback;
    }

    public static String getUniqueKey(FileUploadModel fileUploadModel) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 16);
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 16, (Object) fileUploadModel) : fileUploadModel.uniqueKey;
    }

    public static UploadRecord getUploadRecord(FileUploadModel fileUploadModel) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 17);
        return iPatchRedirector != null ? (UploadRecord) iPatchRedirector.redirect((short) 17, (Object) fileUploadModel) : fileUploadModel.uploadRecord;
    }

    /**
     * Valid means a record is present and its unique key is non-empty; it is used only to decide
     * whether to log a warning.
     */
    private boolean isRecordValid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 6);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 6, (Object) this)).booleanValue();
        }
        UploadRecord uploadRecord = this.uploadRecord;
        return (uploadRecord == null || TextUtils.isEmpty(uploadRecord.getUniqueKey())) ? false : true;
    }

    private String getFileSuffix() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4, (Object) this);
        }
        // Takes the text after the last dot, so "/sdcard/a.mp4" gives "mp4"; with no dot,
        // lastIndexOf returns -1 and substring(0) returns the whole path.
        if (TextUtils.isEmpty(this.filePath)) {
            return "";
        }
        String str = this.filePath;
        return str.substring(str.lastIndexOf(".") + 1);
    }

    /**
     * Does nothing when no callback is set, so failures after clearCallback are dropped.
     */
    private void notifyFailure() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, (Object) this);
            return;
        }
        UploadCallback uploadCallback = this.callback;
        if (uploadCallback != null) {
            uploadCallback.onFail(this.uniqueKey);
        }
    }

    private void requestCredentials() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this);
            return;
        }
        // The request carries fileType and suffix; the returned credentials supply the region,
        // bucket and destination path that uploadToCos uses unchanged.
        final GetTmpCredentialsRequest getTmpCredentialsRequest = new GetTmpCredentialsRequest();
        getTmpCredentialsRequest.fileType = this.fileType;
        getTmpCredentialsRequest.suffix = getFileSuffix();
        // Results arrive through the callback below, which, being an inner class, hands off to the
        // static helpers.
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(getTmpCredentialsRequest).build().setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(12772, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, FileUploadModel.this);
                }
            }

            @Override
            public void onSuccess(int i2, RequestData requestData, ResponseData responseData) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(12772, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this, Integer.valueOf(i2), requestData, responseData);
                } else if (i2 != 0) {
                } else {
                    // Only code 0 is read; other codes return without calling handleFailure or
                    // uploadToCos, so the caller hears nothing. The cast assumes the task decoded
                    // a GetTmpCredentialsResponse.
                    GetTmpCredentialsResponse getTmpCredentialsResponse = (GetTmpCredentialsResponse) responseData.getResult();
                    // A null result or a non-zero errCode both end in onFail; only errCode 0 goes
                    // on to the upload.
                    if (getTmpCredentialsResponse == null) {
                        FileUploadModel.handleFailure(FileUploadModel.this);
                    } else if (getTmpCredentialsResponse.errCode != 0) {
                        LogTools.logError(FileUploadModel.TAG, "requestSignature errCode:" + getTmpCredentialsResponse.errCode);
                        FileUploadModel.handleFailure(FileUploadModel.this);
                    } else {
                        FileUploadModel.onCredentialsReceived(FileUploadModel.this, getTmpCredentialsResponse.credentials);
                    }
                }
            }

            @Override
            public void onFailure(int i2, RequestData requestData, ResponseData responseData, Throwable th) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(12772, (short) 3);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 3, this, Integer.valueOf(i2), requestData, responseData, th);
                    return;
                }
                // Request-level failure: the code i2 is logged and the caller gets onFail with the
                // unique key.
                LogTools.logError(FileUploadModel.TAG, "requestSignature fail:" + i2);
                FileUploadModel.handleFailure(FileUploadModel.this);
            }
        }).execute();
    }

    private void uploadToCos(Credentials credentials) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, credentials);
            return;
        }
        String str = credentials.region;
        // Accelerated endpoints are turned on whenever the credentials carry an endpoint suffix;
        // region and host format come straight from the credentials, and HTTPS is forced.
        boolean z = !TextUtils.isEmpty(credentials.endPointSuffix);
        CosXmlServiceConfig cosXmlServiceConfig = new CosXmlServiceConfig.Builder().setRegion(str).setHostFormat(credentials.hostFormat).setAccelerate(z).isHttps(true).builder();
        // The provider wraps the temporary credentials for the SDK's requests; a new service and
        // transfer manager are built for every upload.
        CosUploadUtils.CosCredentialProvider credentialProvider = new CosUploadUtils.CosCredentialProvider(credentials);
        Context context = AppContextHolder.getContext();
        CosXmlService cosXmlService = new CosXmlService(context, cosXmlServiceConfig, credentialProvider);
        // Sizes are in bytes: 5242880 is 5 MiB for copy division and slices, 2097152 is 2 MiB and
        // 1048576 is 1 MiB, so files at or above the upload division go as multipart in 1 MiB
        // parts. The null upload id starts a fresh upload to bucketName at credentials.path.
        COSXMLTask upload = new TransferManager(cosXmlService, new TransferConfig.Builder().setDividsionForCopy(5242880L).setSliceSizeForCopy(5242880L).setDivisionForUpload(2097152L).setSliceSizeForUpload(1048576L).build()).upload(credentials.bucketName, credentials.path, this.filePath, null);
        // Progress is not passed on to UploadCallback; onProgress acts only through the
        // redirector.
        upload.setCosXmlProgressListener(new CosXmlProgressListener() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(12773, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, FileUploadModel.this);
                }
            }

            @Override
            public void onProgress(long j, long j2) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(12773, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this, Long.valueOf(j), Long.valueOf(j2));
                }
            }
        });
        upload.setCosXmlResultListener(new CosXmlResultListener() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(12774, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, FileUploadModel.this);
                }
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException cosXmlClientException, CosXmlServiceException cosXmlServiceException) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(12774, (short) 3);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 3, this, cosXmlRequest, cosXmlClientException, cosXmlServiceException);
                    return;
                }
                // Uses the client exception's text when there is one, else the service exception's
                // message.
                LogHelper.logWarn(FileUploadModel.TAG, "Failed: " + (cosXmlClientException == null ? cosXmlServiceException.getMessage() : cosXmlClientException.toString()));
                // Only the unique key is reported; this class leaves the record's state as
                // startUpload set it.
                FileUploadModel.handleFailure(FileUploadModel.this);
            }

            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(12774, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this, cosXmlRequest, cosXmlResult);
                    return;
                }
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) cosXmlResult;
                // The callback is read again at completion, so a caller cleared after the upload
                // began receives nothing.
                if (FileUploadModel.getCallback(FileUploadModel.this) != null) {
                    // accessUrl, the URL the SDK reports for the stored object, is passed along
                    // with the key and record.
                    FileUploadModel.getCallback(FileUploadModel.this).onUploadSuccess(FileUploadModel.getUniqueKey(FileUploadModel.this), cosXmlResult.accessUrl, FileUploadModel.getUploadRecord(FileUploadModel.this));
                }
            }
        });
        // Transfer state changes are likewise not passed on outside the redirector.
        upload.setTransferStateListener(new TransferStateListener() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(12775, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, FileUploadModel.this);
                }
            }

            @Override
            public void onStateChanged(TransferState transferState) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(12775, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this, transferState);
                }
            }
        });
    }

    /**
     * Detaches the caller; nothing here stops the upload, and the null checks drop its result.
     */
    public void clearCallback() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, (Object) this);
        } else {
            this.callback = null;
        }
    }

    public void setFilePath(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) str);
        } else {
            this.filePath = str;
        }
    }

    public void setFileType(int i2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, i2);
        } else {
            this.fileType = i2;
        }
    }

    public void setUploadRecord(UploadRecord uploadRecord) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) uploadRecord);
            return;
        }
        // A null record clears the field but leaves uniqueKey at its previous value.
        this.uploadRecord = uploadRecord;
        if (uploadRecord != null) {
            this.uniqueKey = uploadRecord.getUniqueKey();
            // A record with an empty key is still kept; only a warning is logged.
            if (isRecordValid()) {
                return;
            }
            LogTools.logWarn(TAG, "uniqueKey is empty");
        }
    }

    public void setCallback(UploadCallback uploadCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, (Object) this, (Object) uploadCallback);
        } else {
            this.callback = uploadCallback;
        }
    }

    /**
     * Set path, type, record and callback first, since the request is built from them at call
     * time; the record, if any, is marked UPLOADING before the credential request goes out.
     */
    public void startUpload() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this);
            return;
        }
        UploadRecord uploadRecord = this.uploadRecord;
        if (uploadRecord != null) {
            uploadRecord.setUploadState(UploadState.UPLOADING);
        }
        requestCredentials();
    }

    public FileUploadModel() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12776, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
