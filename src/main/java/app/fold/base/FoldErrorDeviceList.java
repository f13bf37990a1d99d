/*
 * Holds the device models whose fold-state detection is treated as unreliable. The set starts with
 * four built-in models and, when the class initializes, gains the models in a remote JSON array.
 * isErrorDevice matches the current model against it. refreshDevices re-reads the config, adds any
 * new models and then posts DevicesRefreshedEvent on the default EventBus so subscribers can
 * re-check. Nothing here removes entries, so a model dropped from the config stays listed.
 */
package app.fold.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.HashSet;
import java.util.Set;

import app.ui.util.DeviceUtils;
import app.config.flags.RemoteConfig;

/**
 * 折叠状态判断异常的机型名单，远程配置可追加机型
 */
public class FoldErrorDeviceList {
    public static final String TAG = "FoldStatusErrorDevices";
    public static final Set<String> errorDevices = new HashSet<>();

    static {
        errorDevices.add("PEUM00");
        errorDevices.add("TAH-AN00m");
        errorDevices.add("M2011J18C");
        errorDevices.add("PAL-AL00");
        parseAndAddDevices(fetchConfig());
    }

    public static void parseAndAddDevices(String conf) {
        try {
            // A config that isn't a JSON array fails the parse or the cast and is only logged,
            // leaving the set unchanged. A non-string element stops the loop partway, keeping the
            // models added before it.
            JsonArray jsonArray = (JsonArray) JsonParser.parseString(conf);
            for (JsonElement element : jsonArray) {
                errorDevices.add(element.getAsString());
            }
        } catch (Exception e) {
            LogTools.v(TAG, "配置解析失败");
        }
    }

    public static String fetchConfig() {
        return RemoteConfig.getStringOr("fold_phone_control", "fold_status_error_white_list", "");
    }

    public static boolean isErrorDevice() {
        return errorDevices.contains(DeviceUtils.getModel());
    }

    // 重新读取配置并发送刷新事件
    public static void refreshDevices() {
        parseAndAddDevices(fetchConfig());
        org.greenrobot.eventbus.EventBus.getDefault().post(new DevicesRefreshedEvent());
    }

    public static class DevicesRefreshedEvent {
    }
}
