/*
 * Starts a background DRM certificate download through the ThumbPlayer certificate loader, sending
 * the SDK device id and the provision URL and saving into the internal storage directory. It stops
 * with a log line when the application context or device id is missing. The callback's success
 * flag is only logged, so callers get no result.
 */
package com.tencent.qqlive.tvkplayer.drm;

import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.api.drm.ITVKDrmCertLoader;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.thumbplayer.api.drm.ITPDrmCertLoadCallback;
import com.tencent.thumbplayer.api.drm.TPDrmCertLoader;
import com.tencent.thumbplayer.api.drm.TPDrmCertRequestInfo;
import com.tencent.thumbplayer.api.exception.TPLoadLibraryException;

/**
 * Drm证书加载器
 */
public class DrmCertLoader implements ITVKDrmCertLoader {

    @Override
    public void preloadDrmCertAsync(String provisionUrl) {
        // A null application context means the SDK has not been initialised, so there is nothing
        // to build the request from.
        if (TVKCommParams.getApplicationContext() == null) {
            LogUtil.printLog("TVKDrmCertLoader", "preloadDrmCertAsync failed, sdk not init.");
            return;
        }

        // The device id goes into the request, so an empty one ends the preload here.
        if (TextUtils.isEmpty(TVKCommParams.getDeviceId())) {
            LogUtil.printLog("TVKDrmCertLoader", "preloadDrmCertAsync failed, device id is empty.");
            return;
        }

        TPDrmCertRequestInfo tpDrmCertRequestInfo = new TPDrmCertRequestInfo();
        tpDrmCertRequestInfo.setDeviceId(TVKCommParams.getDeviceId());
        tpDrmCertRequestInfo.setProvisionUrl(provisionUrl);
        tpDrmCertRequestInfo.setCertSavePath(TVKCommParams.getInternalStorageDirPath());

        try {
            // Returns at once; the download result reaches only the log callback below.
            TPDrmCertLoader.requestDrmCertificateAsync(tpDrmCertRequestInfo, new ITPDrmCertLoadCallback() {
                @Override
                public void onLoadRequest(boolean isSuccess) {
                    LogUtil.printLog("TVKDrmCertLoader", "preloadDrmCertAsync, onLoadRequest: " + isSuccess);
                }
            });
        } catch (TPLoadLibraryException e) {
            // Thrown when the player library cannot be loaded; it is logged and not rethrown, so
            // the caller never sees it.
            LogUtil.printException("TVKDrmCertLoader", e);
        }
    }
}
