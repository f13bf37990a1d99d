/*
 * Static entry points that forward each push operation to the shared SimplePushContext instance,
 * so callers need no reference to it. Calls follow the context's expected order: init first, then
 * requestPushInfo, then registerPushType. Only after that do alias binding and unregistering reach
 * an active client.
 */
package push.context;

import android.content.Context;

import com.tencent.videolite.android.push.api.constants.PushConnectType;

import app.push.config.SimplePushConfig;
import app.push.observer.PushTypeCallback;

public class PushManager {
    /**
     * 作用：将账号与推送绑定，使其能够接收到对应账号的推送信息。
     *
     * @param alias 账号别名
     */
    public static void bindAlias(final String alias) {
        SimplePushContext.getInstance().bindAlias(alias);
    }

    /**
     * 作用：获取当前支持的推送通道，并通过回调返回。
     *
     * @see PushTypeCallback
     */
    public static void requestPushInfo(PushTypeCallback callback) {
        SimplePushContext.getInstance().requestPushInfo(callback);
    }

    /**
     * 作用：取消账号与推送的绑定，取消绑定之后，不再接受相应账号推送的推送信息。
     *
     * @param alias 账号别名
     */
    public static void unbindAlias(final String alias) {
        SimplePushContext.getInstance().unbindAlias(alias);
    }

    /**
     * 获取当前使用中的推送通道
     *
     * @return :PushConnectType:
     */
    public static PushConnectType getPushType() {
        return SimplePushContext.getInstance().getPushType();
    }

    /**
     * 推送是否开启
     */
    public static boolean isPushEnabled() {
        // getConfig creates default settings when none exist, so before init this reads the
        // allow-push flag of those defaults.
        return SimplePushContext.getInstance().getConfig() != null && SimplePushContext.getInstance().getConfig().isAllowPush();
    }

    /**
     * 作用：初始化推送库
     *
     * @param config 推送配置
     * @param debug  debug模式
     */
    public static void init(Context context, SimplePushConfig config, boolean debug) {
        // Call this first, because registerPushType passes the context and config stored here to
        // the newly loaded client.
        SimplePushContext.getInstance().init(context, config, debug);
    }

    /**
     * 作用：注册指定的推送通道。
     */
    public static void registerPushType(PushConnectType connectType) {
        SimplePushContext.getInstance().registerPushType(connectType);
    }

    /**
     * 作用：注销推送。
     */
    public static void unregister() {
        SimplePushContext.getInstance().unregister();
    }

    /**
     * 设置推送开关
     */
    public static void setPushEnabled(boolean enable) {
        // Before init, the flag is written to the default settings, and a later init call replaces
        // them with the passed config.
        if (SimplePushContext.getInstance().getConfig() != null) {
            SimplePushContext.getInstance().getConfig().setAllowPush(enable);
        }

    }

    /**
     * 作用：启动推送Service，并要求重新注册。
     */
    public static void restartPushService() {
        SimplePushContext.getInstance().restartPushService();
    }
}
