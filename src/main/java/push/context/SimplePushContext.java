/*
 * Holds the shared push state behind one instance reached through getInstance: application
 * context, config, debug flag, supported channels, chosen channel and active client. The expected
 * order is init, then requestPushInfo to fill supportedPushTypes from the config, then
 * registerPushType. registerPushType loads the client class named by the channel by reflection,
 * hands it the context and config, and registers it. Alias binding, unbinding and unregistering
 * are forwarded to that client and do nothing until one exists. The inner PushSettings supplies a
 * default config whose request helper posts JSON through the HTTP engine and maps the reply's code
 * field to success or failure.
 */
package push.context;

import android.content.Context;
import android.content.Intent;

import com.tencent.videolite.android.business.protocol.http.StandardHttpTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.push.api.constants.PushConnectType;

import java.util.List;

import org.json.JSONObject;

import app.config.flags.AppContextHolder;
import app.base.executor.DefaultExecutorFactory;
import app.base.executor.DelayScheduler;
import app.base.executor.ExecutorFactory;
import app.base.executor.TaskExecutor;
import app.eventbus.index.SingletonFactory;
import app.storage2.MmkvStorage;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import push.callback.AsyncRequest;
import push.callback.RequestCallback;
import app.push.config.SimplePushConfig;
import app.push.observer.PushTypeCallback;
import app.push.observer.SimplePushObserver;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import app.obmetec.KeyValueStore;
import app.ui.util.DeviceUtils;
import app.ui.util.NotificationUtils;
import app.threading.ThreadDispatcher;

/**
 * 推送库上下文对象
 */
public class SimplePushContext {
    public static final String TAG = "SimplePushContext";
    /**
     * Builds each context with the no-argument constructor, so every field stays null or false
     * until init runs.
     */
    public static SingletonFactory<SimplePushContext> instanceHolder = new SingletonFactory<SimplePushContext>() {
        @Override
        public SimplePushContext create(Object... args) {
            return new SimplePushContext();
        }
    };

    public Context appContext;
    /**
     * 当前手机支持的推送通道
     */
    public List<PushConnectType> supportedPushTypes;
    /**
     * 本次使用的推送通道
     */
    public PushConnectType pushType;
    public SimplePushConfig config;
    /**
     * 推送客户端
     */
    public PushClient pushClient;
    public boolean debugMode;

    public static SimplePushContext getInstance() {
        return instanceHolder.get();
    }

    /**
     * 作用：获取当前支持的推送通道，并通过回调返回。
     *
     * @see PushTypeCallback
     */
    public void requestPushInfo(PushTypeCallback callback) {
        // A config and a callback are both required; without either, supportedPushTypes is left
        // unchanged and the callback is never called.
        if (config == null || callback == null) {
            return;
        }
        //获取当前手机支持的推送方式
        supportedPushTypes = config.getAvailableTypes(appContext, debugMode);
        callback.onTypesAvailable(supportedPushTypes);
    }

    /**
     * 作用：将账号与推送绑定，使其能够接收到对应账号的推送信息。
     *
     * @param alias 账号别名
     */
    public void bindAlias(String alias) {
        // Before registerPushType has loaded a client, pushClient is null and binding is silently
        // skipped; unbinding and unregistering below behave the same way.
        if (pushClient != null) {
            pushClient.bindAlias(alias);
        }
    }

    /**
     * 作用：取消账号与推送的绑定，取消绑定之后，不再接受相应账号推送的推送信息。
     *
     * @param alias 账号别名
     */
    public void unbindAlias(String alias) {
        if (pushClient != null) {
            pushClient.unBindAlias(alias);
        }
    }

    /**
     * 作用：注销推送。
     */
    public void unregister() {
        if (pushClient != null) {
            pushClient.unRegister();
        }
    }

    /**
     * 作用：启动推送Service，并要求重新注册。
     */
    public void restartPushService() {
        // Uses the global app context rather than appContext, so this works even if init was never
        // called.
        Context appContext = AppContextHolder.getContext();
        try {
            // The service class is loaded by name; if it cannot be found, the exception is only
            // printed and no service is started.
            Class pushService = Class.forName("com.tencent.qqlive.push.PushService");
            Intent i = new Intent(appContext, pushService);
            // This extra asks the started service to register again.
            i.putExtra("is_register_again", true);
            appContext.startService(i);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 配置信息
     */
    public SimplePushConfig getConfig() {
        // Lazily creates a default PushSettings when init has not supplied a config; a later init
        // call replaces it.
        if (config == null) {
            config = new PushSettings();
        }
        return config;
    }

    /**
     * Default configuration in which every getter builds a new object or reads its value afresh on
     * each call, so nothing is cached here.
     */
    public class PushSettings extends SimplePushConfig {

        public PushSettings() {
        }

        @Override
        public DelayScheduler getPendingMessage() {
            // Returns an executor that runs each submitted task on the IO thread through
            // ThreadDispatcher.
            return new PushTaskExecutor();
        }

        @Override
        public KeyValueStore getPrefs() {
            return new MmkvStorage();
        }

        @Override
        public ExecutorFactory getStorage() {
            return new DefaultExecutorFactory();
        }

        @Override
        public AsyncRequest getMsgBase() {
            return new PushInfoRequester();
        }

        @Override
        public String getAppName() {
            return ServiceRegistry.getInstance(AppInfoProvider.class).getDeviceId();
        }

        @Override
        public String getVersionName() {
            VideoPageHelper sLoginInfo = ServiceRegistry.getInstance(VideoPageHelper.class);
            // Returns an empty string when no VideoPageHelper is registered.
            if (sLoginInfo == null) {
                return "";
            }
            return sLoginInfo.getPageName();
        }

        @Override
        public String getChannelId() {
            return ServiceRegistry.getInstance(VideoPageHelper.class).getPageName();
        }

        @Override
        public String getToken() {
            return DeviceUtils.getSerial();
        }

        @Override
        public String getPackageName() {
            return DeviceUtils.getAndroidId();
        }

        @Override
        public boolean isDebug() {
            // True only when the notification status code reported for the app context is 1.
            return NotificationUtils.getNotificationStatus(AppContextHolder.getContext()).code == 1;
        }

        @Override
        public String getHost() {
            return "YOUR_APP_ID";
        }

        @Override
        public String getSecret() {
            return "YOUR_APP_KEY";
        }

        @Override
        public String getGuid() {
            return "YOUR_APP_ID_2";
        }

        @Override
        public String getImei() {
            return "YOUR_APP_KEY_2";
        }

        @Override
        public String getDeviceId() {
            return "YOUR_APP_SECRET";
        }

        @Override
        public String getChannelName() {
            return "10099";
        }

        @Override
        public String getProcessName() {
            return "YOUR_APP_KEY_3";
        }

        @Override
        public String getRegion() {
            return "YOUR_APP_SECRET_2";
        }

        public class PushTaskExecutor extends TaskExecutor {

            public PushTaskExecutor() {
            }

            @Override
            public void execute(Runnable command) {
                ThreadDispatcher.getInstance().runOnIoThread(command);
            }
        }

        public class PushInfoRequester extends AsyncRequest {

            public PushInfoRequester() {
            }

            @Override
            public void request(String json, final RequestCallback callback) {
                // Sends the JSON string as the request body and hands the reply to
                // PushInfoCallback, which translates it for the push callback.
                HttpEngine.createRequest(StandardHttpTask.class).setBody(json)
                        .setStateRunning().setCallback(new PushInfoCallback(callback)).execute();
            }

            public class PushInfoCallback extends BaseRequest.RequestCallback {

                private final RequestCallback callback;

                public PushInfoCallback(RequestCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void onFailure(int errorCode, RequestData request, ResponseData response, Throwable throwable) {
                    // The failure is logged with the error code, request, response and throwable,
                    // and the push callback receives a null message.
                    LogTools.dispatchAction("SimpleTracer", "PushHelper", "", "onFailure()   errorCode : " + errorCode + " request : " + request + " response : " + response + " throwable : " + throwable);
                    callback.onFail(null);
                }

                @Override
                public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
                    try {
                        // The body is read as UTF-8 JSON; for example, {"code":0,"msg":"ok"} calls
                        // onSuccess, while {"code":3,"msg":"busy"} calls onFail("busy").
                        JSONObject retData = new JSONObject(new String(responseData.getBody(), "UTF-8"));//解析返回信息
                        int mErrCode = retData.getInt("code");
                        String mErrMsg = retData.getString("msg");
                        if (mErrCode == 0) {
                            callback.onSuccess();
                        } else {
                            callback.onFail(mErrMsg);
                        }
                    } catch (Throwable e) {
                        callback.onFail("解析异常");
                        LogTools.dispatchReportWithThrowable("SimpleTracer", "PushHelper", "", "parse error", e);
                    }
                }
            }
        }

    }

    /**
     * 初始化
     */
    public void init(Context context, SimplePushConfig config, boolean debugMode) {
        // Keeps the application context rather than the passed one, so a short-lived context such
        // as an activity is not held.
        appContext = context.getApplicationContext();
        this.config = config;
        this.debugMode = debugMode;
    }

    /**
     * 作用：注册指定的推送通道。
     * 通道为空或不受支持时通知注册失败；
     * 否则通过反射创建对应的推送客户端并注册。
     */
    public void registerPushType(PushConnectType connectType) {
        // A null channel is reported to the observer as a failure with a null type.
        if (connectType == null) {
            SimplePushObserver.getInstance().notifyRegisterFail(connectType,"注册失败 PushConnectType == null");
            return;
        }
        // supportedPushTypes must already have been filled by requestPushInfo; a channel outside
        // that list is reported and nothing is loaded.
        if (!supportedPushTypes.contains(connectType)) {
            SimplePushObserver.getInstance().notifyRegisterFail(connectType, "不支持" + connectType.getName() + "注册");
            return;
        }
        try {
            // The class path comes from the channel, and newInstance succeeds only if that class
            // implements PushClient and has an accessible no-argument constructor.
            Class<? extends PushClient> clazz = (Class<? extends PushClient>) Class.forName(connectType.getClientClassPath());
            pushClient = clazz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            LogTools.dispatchReportWithThrowable("SimpleTracer", SimplePushContext.TAG, "", "超级异常，checkSupportPushType已经check过了，可能是热修复或者插件化出问题了", e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            LogTools.dispatchReportWithThrowable("SimpleTracer", SimplePushContext.TAG, "", "其他异常", e);
        }

        // When pushClient is set, the channel becomes current and the client is initialised with
        // the stored context and config before register is called; otherwise a failure is
        // reported.
        if (pushClient != null) {
            pushType = connectType;
            pushClient.initContext(appContext, config);
            pushClient.register();
        } else {
            SimplePushObserver.getInstance().notifyRegisterFail(connectType,"反射出异常了");
        }
    }

    /**
     * 当前使用的推送通道
     *
     * @return PushConnectType:
     */
    public PushConnectType getPushType() {
        // Null until registerPushType reaches a non-null client.
        return pushType;
    }

    public SimplePushContext() {
    }
}
