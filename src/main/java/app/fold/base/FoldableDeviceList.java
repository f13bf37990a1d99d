/*
 * Keeps a whitelist of foldable device models and offers null-tolerant checks on androidx.window
 * FoldingFeature states. The whitelist starts with one built-in model and, at class load, gains
 * the models in a remote JSON array. isCurrentDeviceWhiteListed compares DeviceInfoHook.getModel
 * against it. Nothing here removes entries, and empty model strings are skipped.
 */
package app.fold.base;

import android.text.TextUtils;

import androidx.window.layout.FoldingFeature;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.videolite.android.aop.DeviceInfoHook;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.HashSet;
import java.util.Set;

import app.config.flags.RemoteConfig;

/**
 * 折叠屏机型白名单，远程配置可追加机型
 */
public class FoldableDeviceList {

    public static final Set<String> whiteList = new HashSet<>();

    static {
        whiteList.add("PGU110");
        // This runs once, at class initialization; later remote changes reach the set only if
        // loadWhiteList is called again.
        loadWhiteList();
    }

    /**
     * True only for a flat hinge that still splits the window into separate areas; a null feature
     * gives false.
     */
    public static boolean isFlatSeparating(FoldingFeature feature) {
        return feature != null
                && feature.getState() == FoldingFeature.State.FLAT
                && feature.isSeparating();
    }

    /**
     * The two half-opened checks differ only in hinge orientation; a flat, fully open or null
     * feature fails both.
     */
    public static boolean isHalfOpenedVertical(FoldingFeature feature) {
        return feature != null
                && feature.getState() == FoldingFeature.State.HALF_OPENED
                && feature.getOrientation() == FoldingFeature.Orientation.VERTICAL;
    }

    public static boolean isHalfOpenedHorizontal(FoldingFeature feature) {
        return feature != null
                && feature.getState() == FoldingFeature.State.HALF_OPENED
                && feature.getOrientation() == FoldingFeature.Orientation.HORIZONTAL;
    }

    public static boolean isCurrentDeviceWhiteListed() {
        String model = DeviceInfoHook.getModel();
        return whiteList.contains(model);
    }

    public static void loadWhiteList() {
        String conf = fetchWhiteListConfig();
        // An empty config returns early, so it never reaches the parse and its logged failure.
        if (TextUtils.isEmpty(conf)) {
            return;
        }
        parseWhiteList(conf);
    }

    public static void parseWhiteList(String conf) {
        try {
            //json 格式
            JsonArray jsonArray = (JsonArray) JsonParser.parseString(conf);
            // Each element goes through addDevice, which drops empty strings. A non-array config
            // or a non-string element throws and is logged, and the models added before the
            // failure stay.
            for (JsonElement element : jsonArray) {
                addDevice(element.getAsString());
            }
        } catch (Exception e) {
            LogTools.logVerbose2("FoldableDevices", "WIT_WHITE_LIST EXCEPTION");
        }
    }

    public static void addDevice(String deviceModel) {
        if (TextUtils.isEmpty(deviceModel)) {
            return;
        }
        whiteList.add(deviceModel);
    }

    public static String fetchWhiteListConfig() {
        return RemoteConfig.getStringOr("fold_phone_control", "white_list", "");
    }
}
