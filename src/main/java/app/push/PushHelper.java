/*
 * Configures and starts the push SDK and decides which vendor push channels get registered.
 * initPushSdk sets the XG access id and key according to the KV environment value, turns off
 * pulling up other apps, then passes a new PushConfig to PushManager.init. registerPushListener
 * asks PushManager for the supported connection types and registers each type that passes the
 * privacy, channel, device-maker and cloud-switch checks. PushConfig supplies device, app and
 * runtime values, an IO-thread executor and an HTTP requester whose callback turns a JSON reply
 * into success or failure. Every non-constructor method first asks PatchRedirectCenter for a
 * redirector and, when one exists, hands the call to it and returns instead of running its own
 * body.
 */
package app.push;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.android.tpush.XGPushConfig;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.protocol.http.StandardHttpTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.push.api.constants.PushConnectType;

import java.util.List;

import app.config.flags.AppContextHolder;
import app.base.executor.DefaultExecutorFactory;
import app.base.executor.DelayScheduler;
import app.base.executor.ExecutorFactory;
import app.base.executor.TaskExecutor;
import app.threading.ThreadDispatcher;
import app.ui.util.DeviceUtils;
import app.ui.util.NotificationUtils;
import app.ui.util.OemUtils;
import app.cloudconfig.CloudConfig;
import app.storage2.MmkvStorage;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import push.context.PushManager;
import app.push.observer.PushTypeCallback;
import app.push.config.SimplePushConfig;
import push.callback.AsyncRequest;
import push.callback.RequestCallback;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import app.identity.channel.ChannelUtils;
import app.config.flags.KvConfig;
import app.obmetec.KeyValueStore;

import org.json.JSONObject;

/**
 * Holds only static entry points; the constructor does nothing beyond its patch hook.
 */
public class PushHelper {
    /**
     * Shared log tag, also used by the nested classes' LogTools calls.
     */
    public static final String TAG = "PushHelper";

    /**
     * Registration runs inside the callback passed to requestPushInfo, not in this method body
     * itself.
     */
    public static void registerPushListener() {
        // Hot-patch hook: a registered patch takes over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16586, (short) 3);
        // Static methods pass no receiver to redirect, only the method index and arguments, while
        // the instance methods below pass this first.
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        PushManager.requestPushInfo(new PushTypeCallback() {
            {
                // Instance initializer of the anonymous callback gives a patch a hook at
                // construction; it cannot return early, so construction always completes.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16581, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this);
                }
            }

            @Override
            public void onTypesAvailable(@NonNull List<PushConnectType> supportedTypes) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16581, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, supportedTypes);
                    return;
                }
                // Without privacy agreement nothing is registered at all, including the OMG and XG
                // types below.
                if(!ChannelUtils.isPrivacyAgreedEvenChanged()){
                    return;
                }
                // 是否是Huawei渠道
                boolean isHuaweiChannel = ChannelUtils.isHuaweiChannel();

                // On the Huawei channel the Xiaomi, OPPO, Meizu and vivo branches are skipped; the
                // Huawei, OMG and XG checks below still run. Example: a Huawei-channel build on a
                // Xiaomi phone with MI_PUSH_OPEN true registers no Xiaomi push.
                if(!isHuaweiChannel){
                    // A vendor type is registered only when three things hold: it is in
                    // supportedTypes, the device maker matches, and its cloud switch is on.
                    if (supportedTypes.contains(PushConnectType.TYPE_XIAOMI) && OemUtils.isXiaomi() && CloudConfig.MI_PUSH_OPEN.getBoolean()) {
                        LogTools.V("SimpleTracer", TAG, "", "onSupport() start register : " + PushConnectType.TYPE_XIAOMI.getName());
                        PushManager.registerPushType(PushConnectType.TYPE_XIAOMI);
                    }

                    if (supportedTypes.contains(PushConnectType.TYPE_OPPO) && OemUtils.isOppo() && CloudConfig.OPPO_PUSH_OPEN.getBoolean()) {
                        LogTools.V("SimpleTracer", TAG, "", "onSupport() start register : " + PushConnectType.TYPE_OPPO.getName());
                        PushManager.registerPushType(PushConnectType.TYPE_OPPO);
                    }

                    if (supportedTypes.contains(PushConnectType.TYPE_MEIZU) && OemUtils.isMeizu() && CloudConfig.MEIZU_PUSH_OPEN.getBoolean()) {
                        LogTools.V("SimpleTracer", TAG, "", "onSupport() start register : " + PushConnectType.TYPE_MEIZU.getName());
                        PushManager.registerPushType(PushConnectType.TYPE_MEIZU);
                    }

                    // The vivo branch has no device-maker check, only supportedTypes and
                    // VIVO_PUSH_OPEN.
                    if (supportedTypes.contains(PushConnectType.TYPE_VIVO) && CloudConfig.VIVO_PUSH_OPEN.getBoolean()) {
                        LogTools.V("SimpleTracer", TAG, "", "onSupport() start register : " + PushConnectType.TYPE_VIVO.getName());
                        PushManager.registerPushType(PushConnectType.TYPE_VIVO);
                    }
                }


                // This check sits outside the channel branch, so on a Huawei device Huawei push
                // can be registered on any channel.
                if (supportedTypes.contains(PushConnectType.TYPE_HUAWEI) && OemUtils.isHuawei() && CloudConfig.HUAWEI_PUSH_OPEN.getBoolean()) {
                    LogTools.V("SimpleTracer", TAG, "", "onSupport() start register : " + PushConnectType.TYPE_HUAWEI.getName());
                    PushManager.registerPushType(PushConnectType.TYPE_HUAWEI);
                }

                // OMG and XG need no device check; the ifs are independent, so one callback can
                // register several types.
                if (supportedTypes.contains(PushConnectType.TYPE_OMG) && CloudConfig.SELF_PUSH_OPEN.getBoolean()) {
                    LogTools.V("SimpleTracer", TAG, "", "onSupport() start register : " + PushConnectType.TYPE_OMG.getName());
                    PushManager.registerPushType(PushConnectType.TYPE_OMG);
                }

                if (supportedTypes.contains(PushConnectType.TYPE_XG) && CloudConfig.XG_PUSH_OPEN.getBoolean()) {
                    LogTools.V("SimpleTracer", TAG, "", "onSupport() start register : " + PushConnectType.TYPE_XG.getName());
                    PushManager.registerPushType(PushConnectType.TYPE_XG);
                }
            }
        });
    }


    /**
     * isDebug goes to PushManager.init, while the log line prints AppContextHolder.isDebug(), so
     * the logged flag and the one passed on can differ.
     */
    public static void initPushSdk(Context context, boolean isDebug) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16586, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, isDebug);
            return;
        }
        LogTools.F("PushHelper", "synInit, KV_ENV = " + KvConfig.kvEnv.getValue() + ",isDebug = " + AppContextHolder.isDebug());
        // Environment value 0 selects the first access key and any other value the second; the
        // access id is set to 0 in both branches.
        if ((int) KvConfig.kvEnv.getValue() == 0) {
            XGPushConfig.setAccessId(context, 0L);
            XGPushConfig.setAccessKey(context, "XG_ACCESS_KEY_PLACEHOLDER");
        } else {
            XGPushConfig.setAccessId(context, 0L);
            XGPushConfig.setAccessKey(context, "XG_TEST_ACCESS_KEY_PLACEHOLDER");
        }
        // Set before PushManager.init so the XG setting is already applied when init runs.
        XGPushConfig.enablePullUpOtherApp(context, false);
        // A new PushConfig is built on every call and passed together with the isDebug argument.
        PushManager.init(context, new PushConfig(), isDebug);
    }

    public PushHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16586, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Getters for host, secret, guid, IMEI, device id, channel name, process name and region
     * return fixed strings; the others compute their value at call time, and getMsgBase,
     * getStorage, getPrefs and getPendingMessage build a new object on every call.
     */
    public static final class PushConfig extends SimplePushConfig {
        @Override
        public String getHost() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 12);
            if (redirector != null) {
                return (String) redirector.redirect((short) 12, this);
            }
            return "HOST_PLACEHOLDER";
        }

        @Override
        public String getSecret() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 13);
            if (redirector != null) {
                return (String) redirector.redirect((short) 13, this);
            }
            return "SECRET_PLACEHOLDER";
        }

        @Override
        public String getGuid() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 14);
            if (redirector != null) {
                return (String) redirector.redirect((short) 14, this);
            }
            return "GUID_PLACEHOLDER";
        }

        @Override
        public String getImei() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 15);
            if (redirector != null) {
                return (String) redirector.redirect((short) 15, this);
            }
            return "IMEI_PLACEHOLDER";
        }

        @Override
        public String getDeviceId() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 16);
            if (redirector != null) {
                return (String) redirector.redirect((short) 16, this);
            }
            return "DEVICE_ID_PLACEHOLDER";
        }

        @Override
        public String getChannelName() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 11);
            if (redirector != null) {
                return (String) redirector.redirect((short) 11, this);
            }
            return "CHANNEL_NAME_PLACEHOLDER";
        }

        @Override
        public String getProcessName() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 17);
            if (redirector != null) {
                return (String) redirector.redirect((short) 17, this);
            }
            return "PROCESS_NAME_PLACEHOLDER";
        }

        @Override
        public String getRegion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 18);
            if (redirector != null) {
                return (String) redirector.redirect((short) 18, this);
            }
            return "REGION_PLACEHOLDER";
        }

        @Override
        public AsyncRequest getMsgBase() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 4);
            if (redirector != null) {
                return (AsyncRequest) redirector.redirect((short) 4, this);
            }
            // The requester holds this config; a new one is made on every call.
            return new HttpRequester(this);
        }

        @Override
        public String getToken() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 8);
            if (redirector != null) {
                return (String) redirector.redirect((short) 8, this);
            }
            // The token value is the device IMEI from DeviceUtils.
            return DeviceUtils.getImei();

        }

        @Override
        public String getAppName() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 7);
            if (redirector != null) {
                return (String) redirector.redirect((short) 7, this);
            }
            // The app name reported is the device id from the registered AppInfoProvider.
            return ServiceRegistry.getInstance(AppInfoProvider.class).getDeviceId();
        }

        @Override
        public String getChannelId() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 6);
            if (redirector != null) {
                return (String) redirector.redirect((short) 6, this);
            }
            // The channel id comes from VideoPageHelper.getPageName(), the same source
            // getVersionName uses.
            return ServiceRegistry.getInstance(VideoPageHelper.class).getPageName();
        }

        @Override
        public String getPackageName() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 9);
            if (redirector != null) {
                return (String) redirector.redirect((short) 9, this);
            }
            // The package name value is the Android id from DeviceUtils.
            return DeviceUtils.getAndroidId();

        }

        @Override
        public ExecutorFactory getStorage() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 2);
            if (redirector != null) {
                return (ExecutorFactory) redirector.redirect((short) 2, this);
            }
            // A fresh DefaultExecutorFactory is returned per call.
            return new DefaultExecutorFactory();
        }

        @Override
        public KeyValueStore getPrefs() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 3);
            if (redirector != null) {
                return (KeyValueStore) redirector.redirect((short) 3, this);
            }
            // Key-value storage is a new MmkvStorage on each call.
            return new MmkvStorage();
        }

        @Override
        public String getVersionName() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 10);
            if (redirector != null) {
                return (String) redirector.redirect((short) 10, this);
            }
            VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
            // When no VideoPageHelper is registered the version name is the empty string.
            if (videoPageHelper == null) {
                return "";
            }
            return videoPageHelper.getPageName();
        }

        @Override
        public boolean isDebug() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 19);
            if (redirector != null) {
                // redirect returns Object, which is cast to Boolean and unboxed, so a patch must
                // return a non-null Boolean here.
                return (Boolean) redirector.redirect((short) 19, this);
            }
            // True only when the notification status code equals 1. Any other code gives false.
            return NotificationUtils.getNotificationStatus(AppContextHolder.getContext()).code == 1;
        }

        @Override
        public DelayScheduler getPendingMessage() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 5);
            if (redirector != null) {
                return (DelayScheduler) redirector.redirect((short) 5, this);
            }
            // Pending-message work is run through ThreadExecutor, which posts tasks to the IO
            // thread.
            return new ThreadExecutor(this);
        }

        public PushConfig() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16583, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * Fulfils the TaskExecutor contract by handing each task to ThreadDispatcher's IO thread.
         */
        public static class ThreadExecutor extends TaskExecutor {
            private final PushConfig pushConfig;

            public ThreadExecutor(PushConfig pushConfig) {
                // The field is assigned before the patch hook, so a patch handling construction
                // already sees pushConfig set.
                this.pushConfig = pushConfig;
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16585, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, pushConfig);
                }
            }

            @Override
            public void execute(Runnable innerTask) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16585, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, innerTask);
                    return;
                }
                ThreadDispatcher.getInstance().runOnIoThread(innerTask);
            }
        }

        /**
         * Sends the SDK's HTTP requests as a StandardHttpTask built from the given URL and reports
         * the outcome back through RegisterCallback.
         */
        public static class HttpRequester extends AsyncRequest {
            private final PushConfig pushConfig;

            public HttpRequester(PushConfig pushConfig) {
                this.pushConfig = pushConfig;
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16584, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, pushConfig);
                }
            }

            @Override
            public void request(String url, RequestCallback callback) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16584, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, url, callback);
                    return;
                }
                // Only the URL is set on the request; the SDK callback is wrapped so the HTTP
                // result is translated into onSuccess or onFail.
                HttpEngine.createRequest(StandardHttpTask.class)
                        .setUrl(url)
                        .build()
                        .setCallback(new RegisterCallback(this, callback))
                        .execute();
            }

            /**
             * Translates the HTTP layer's success and failure into the SDK RequestCallback's
             * onSuccess or onFail.
             */
            public static class RegisterCallback extends BaseRequest.RequestCallback {
                private final HttpRequester httpRequester;
                private final RequestCallback callback;

                public RegisterCallback(HttpRequester httpRequester, RequestCallback callback) {
                    this.httpRequester = httpRequester;
                    this.callback = callback;
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16580, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, httpRequester, callback);
                    }
                }

                @Override
                public void onSuccess(int statusCode, RequestData request, ResponseData response) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16580, (short) 2);
                    if (redirector != null) {
                        // This hook passes its arguments as a single Object array, unlike the
                        // other redirect calls.
                        redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(statusCode), request, response});
                        return;
                    }
                    try {
                        // The body is decoded as UTF-8 and must be a JSON object with an int code
                        // and a string msg; bad JSON, a missing key or a null body ends in the
                        // catch.
                        String text = new String(response.getBody(), "UTF-8");
                        JSONObject jsonObject = new JSONObject(text);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Example: {"code":0,"msg":"ok"} calls onSuccess, {"code":5,"msg":"busy"}
                        // calls onFail("busy"); msg must be present even when code is 0, because
                        // getString runs before the check.
                        if (code == 0) {
                            callback.onSuccess();
                        } else {
                            callback.onFail(msg);
                        }
                    } catch (Throwable throwable) {
                        callback.onFail("解析异常");
                        LogTools.U("SimpleTracer", TAG, "", "parse error", throwable);
                    }

                }

                @Override
                public void onFailure(int errorCode, RequestData request, ResponseData response, Throwable throwable) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16580, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, Integer.valueOf(errorCode), request, response, throwable);
                        return;
                    }
                    // Failure details go only to the log.
                    LogTools.V("SimpleTracer", TAG, "", "onFailure()   errorCode : "
                            + errorCode + " request : " + request + " response : "
                            + response + " throwable : " + throwable);
                    // Transport failures report null as the message, so the SDK receives no reason
                    // text.
                    callback.onFail(null);
                }
            }
        }
    }
}
