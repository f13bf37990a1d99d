/*
 * Abstract push configuration that a host app subclasses to supply app, device and channel details
 * plus its storage and scheduling helpers. The concrete methods all build on the KeyValueStore
 * returned by getPrefs(): they read and write the allow-push switch and the last registered
 * connect type, so getPrefs() must return a usable store before any of them run.
 * getAvailableTypes() works out, from device checks, which push channels to try.
 */
package app.push.config;

import android.content.Context;

import com.tencent.videolite.android.push.api.constants.PushConnectType;

import java.util.ArrayList;
import java.util.List;

import app.base.executor.DelayScheduler;
import app.base.executor.ExecutorFactory;
import app.obmetec.KeyValueStore;
import push.callback.AsyncRequest;
import push.util.PushOemUtils;

public abstract class SimplePushConfig {

    public static final String TAG = "SimplePushConfig";

    /**
     * Preference keys under which values are saved in getPrefs(); changing one of these strings
     * leaves values already saved under the old key unread.
     */
    public static final String KEY_ENABLE = "simple_push_enable_key";
    public static final String KEY_LAST_REGISTER_TYPE = "simple_push_last_register_type";
    public static final String KEY_ALLOW_PUSH = "simple_push_allow_push";

    //业务环境变量，用来获取App名称、渠道等信息
    public abstract String getAppName();

    public abstract String getPackageName();

    public abstract String getChannelName();

    public abstract String getChannelId();

    public abstract String getVersionName();

    public abstract String getProcessName();

    public abstract boolean isDebug();

    public abstract String getSecret();

    // 请求唯一码
    public abstract String getGuid();

    // 设备imei
    public abstract String getImei();
    // android id
    public abstract String getDeviceId();

    public abstract String getRegion();

    public abstract String getToken();

    public abstract String getHost();

    public abstract AsyncRequest getMsgBase();

    // 任务执行缓存器
    public abstract ExecutorFactory getStorage();

    // 固定值缓存器
    public abstract KeyValueStore getPrefs();

    public abstract DelayScheduler getPendingMessage();

    /**
     * Defaults to true, so push counts as allowed until setAllowPush(false) has been stored.
     */
    public boolean isAllowPush() {
        return getPrefs().getBoolean(KEY_ALLOW_PUSH, true);
    }

    public void setAllowPush(boolean allowPush) {
        getPrefs().putBoolean(KEY_ALLOW_PUSH, allowPush);
    }

    /**
     * Candidates come in a fixed order: each device check that passes adds its type, and TYPE_XG
     * is appended last whenever the checks run. With skipVendor true nothing is added, not even
     * TYPE_XG, so the list is empty; more than one check may pass on a single device.
     */
    public List<PushConnectType> getAvailableTypes(Context context, boolean skipVendor) {
        List<PushConnectType> list = new ArrayList<>();
        if (!skipVendor) {
            //小米
            if (PushOemUtils.isXiaomi()) {
                list.add(PushConnectType.TYPE_XIAOMI);
            }
            //华为
            if (PushOemUtils.canUseHwPush(context)) {
                list.add(PushConnectType.TYPE_HUAWEI);
            }
            //oppo
            if (PushOemUtils.isOppo()) {
                list.add(PushConnectType.TYPE_OPPO);
            }
            //魅族
            if (PushOemUtils.isMeizu()) {
                list.add(PushConnectType.TYPE_MEIZU);
            }
            if (PushOemUtils.isVivo()) {
                list.add(PushConnectType.TYPE_VIVO);
            }
            //信鸽
            list.add(PushConnectType.TYPE_XG);
        }
        return list;
    }

    public void setLastRegisterType(PushConnectType pushConnectType) {
        // A null type is saved as -1, the same value getLastRegisterType() falls back to when
        // nothing has been stored.
        if (pushConnectType == null) {
            getPrefs().put(KEY_LAST_REGISTER_TYPE, -1);
        } else {
            getPrefs().put(KEY_LAST_REGISTER_TYPE, pushConnectType.getValue());
        }
    }

    public PushConnectType getLastRegisterType() {
        int lastRegisterTypeValue = getPrefs().getInt(KEY_LAST_REGISTER_TYPE, -1);
        return PushConnectType.getPushConnectTypeFromValue(lastRegisterTypeValue);
    }
}
