/*
 * Keeps the share configuration supplied by the host and a KvBoolean global switch for sharing,
 * and initializes ShareConfig. initUploadLog has to run before getConfig, which throws while no
 * provider is stored. It stores the provider, issues the global-switch request, then passes the
 * app name and the WeChat, QQ and Sina credentials, read back from that provider, to ShareConfig.
 * requestGlobalSwitch posts a ShareGlobalSwitchRequest and updates globalSwitch only from a
 * successful response with errCode 0. Each method first checks PatchRedirectCenter and defers
 * entirely to a returned redirector.
 */
package ai.sharecopy;

import android.app.Application;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.share.ShareConfig;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ShareGlobalSwitchRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ShareGlobalSwitchResponse;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.obmetec.typed.KvBoolean;
import app.task.registry.HttpEngine;

public class ShareImplModule {

    public static final String TAG = "ShareImplModule";

    /**
     * Set only by initUploadLog, whose parameter of the same name shadows it, which is why that
     * method assigns through the class name.
     */
    public static ShareConfigProvider shareConfig;

    public static KvBoolean globalSwitch;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9650, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            globalSwitch = new KvBoolean("kv_share_global_switch", Boolean.TRUE);
        }
    }

    public ShareImplModule() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9650, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static ShareConfigProvider getConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9650, (short) 4);
        if (redirector != null) {
            return (ShareConfigProvider) redirector.redirect((short) 4);
        }
        // Throws until initUploadLog has stored a provider; passing a null provider there also
        // ends here, at its first ShareConfig call.
        if (shareConfig == null) {
            throw new RuntimeException("you must call ShareImplModule#initUploadLog method first");
        }
        return shareConfig;
    }

    public static void initUploadLog(Application application, ShareConfigProvider shareConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9650, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, application, shareConfig);
            return;
        }
        // Must come before the ShareConfig calls below, which fetch their ids through getConfig.
        ShareImplModule.shareConfig = shareConfig;
        // The switch is updated only from the request's callback, so the ShareConfig setup below
        // does not depend on its outcome.
        requestGlobalSwitch();
        ShareConfig.initShareTool(application,
                Utils.getString(R.string.app_name),
                null);

        ShareConfig.initWXShare(
                getConfig().getWxAppId(),
                "");
        ShareConfig.initQQShare(
                getConfig().getQqAppId(),
                1L
               );
        ShareConfig.initSinaShare(getConfig().getSinaAppId(),
                getConfig().getSinaAppKey(),
                getConfig().getSinaRedirectUrl());


    }

    public static void requestGlobalSwitch() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9650, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        ShareGlobalSwitchRequest request = new ShareGlobalSwitchRequest();
        request.datakey = "";
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        // Instance initializer of the anonymous callback, giving it the same
                        // redirector hook the constructors have.
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9648, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this);
                        }
                    }

                    @Override
                    public void onFailure(int code, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9648, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, Integer.valueOf(code), requestData, responseData, throwable);
                            return;
                        }
                        // A failure leaves globalSwitch with whatever value it already held.
                        super.onFailure(code, requestData, responseData, throwable);
                    }

                    @Override
                    public void onSuccess(int type, RequestData requestData, ResponseData responseData) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9648, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(type), requestData, responseData});
                            return;
                        }
                        // Any type other than 0 is ignored, as is a null result; only then is
                        // errCode checked. For example, errCode 0 with state false stores false,
                        // while errCode 5 only logs and keeps the previous value.
                        if (type != 0) {
                            return;
                        }
                        // The cast assumes the result for this request is a
                        // ShareGlobalSwitchResponse; any other type would throw ClassCastException
                        // inside the callback.
                        ShareGlobalSwitchResponse rsp = (ShareGlobalSwitchResponse) responseData.getResult();
                        if (rsp == null) {
                            return;
                        }

                        if (rsp.errCode == 0) {
                            globalSwitch.writeBoolean(rsp.state);
                        } else {
                            LogTools.logInfo2(TAG, "ShareGlobalSwitchRequest errCode:" + rsp.errCode);
                        }
                    }
                })
                .setStatePending()
                .execute();
    }

    /**
     * Upload Log config
     */
    public interface ShareConfigProvider {

        void preloadImage(String imageUrl);

        String getWxAppId();

        /**
         * The QQ id is a long, unlike the string ids for WeChat and Sina, and is passed straight
         * to ShareConfig.initQQShare.
         */
        long getQqAppId();

        String getSinaAppId();

        String getSinaAppKey();

        String getSinaRedirectUrl();

    }
}
