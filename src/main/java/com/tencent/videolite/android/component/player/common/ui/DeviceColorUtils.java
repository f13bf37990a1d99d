/*
 * Assigns each device model one of six colors and saves the choice. Two six-entry tables,
 * deviceColorList and deviceShowColorList, line up by index. getModifyColorPos turns a model's
 * saved color string into an index, and that index picks an entry from either table. Saved choices
 * live in colorMap, which is read once from a key-value store when the class loads, and
 * updateColor writes the map back after each change. Models with no saved color get index 0.
 */
package com.tencent.videolite.android.component.player.common.ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.obmetec.typed.KvObject;

/**
 * 设备颜色工具.
 */

public class DeviceColorUtils {

    /**
     * Base colors; entry i here pairs with entry i in deviceShowColorList, and getModifyColorPos
     * matches against these values first.
     */
    public static final List<DeviceColorInfo> deviceColorList = new ArrayList<>();
    static {
        deviceColorList.add(new DeviceColorInfo("#FFFFFF"));
        deviceColorList.add(new DeviceColorInfo("#F1A19C"));
        deviceColorList.add(new DeviceColorInfo("#A0BDFA"));
        deviceColorList.add(new DeviceColorInfo("#A6D5B8"));
        deviceColorList.add(new DeviceColorInfo("#F5BD8C"));
        deviceColorList.add(new DeviceColorInfo("#FAE381"));
    }

    /**
     * Display colors; getShowColor returns the entry at the index that the model's saved color
     * maps to.
     */
    public static final List<DeviceColorInfo> deviceShowColorList = new ArrayList<>();
    static {
        deviceShowColorList.add(new DeviceColorInfo("#FFFFFF"));
        deviceShowColorList.add(new DeviceColorInfo("#FBD9D7"));
        deviceShowColorList.add(new DeviceColorInfo("#C6D7FC"));
        deviceShowColorList.add(new DeviceColorInfo("#CAE6D4"));
        deviceShowColorList.add(new DeviceColorInfo("#F9D7BA"));
        deviceShowColorList.add(new DeviceColorInfo("#FCEEB3"));
    }
    /**
     * Saved map from device model to color string, with an empty map as the default; colorMap is
     * the instance read when the class loads, and updateColor writes it back.
     */
    public static KvObject<HashMap<String, String>> modelKVObject = new KvObject<>("kv_dlna_device_color", new HashMap<>());
    public static HashMap<String, String> colorMap = modelKVObject.getValue();

    public static List<DeviceColorInfo> getDeviceColorList() {
        return deviceColorList;
    }

    /**
     * Returns the table index for the model's saved color, or 0 when nothing is saved; e.g. a
     * saved "#F5BD8C" gives 4.
     */
    public static int getLastColorPos(String deviceModel) {
        int pos = 0;
        if(colorMap != null && colorMap.containsKey(deviceModel)) {
            String color = colorMap.get(deviceModel);
            pos = getModifyColorPos(color);
        }
        return pos;
    }

    /**
     * Starts from the first entry "#FFFFFF" for models with nothing saved; e.g. a saved "#A0BDFA"
     * maps to index 2 and returns "#C6D7FC".
     */
    public static String getShowColor(String deviceModel) {
        String color = deviceShowColorList.get(0).color;
        if(colorMap != null && colorMap.containsKey(deviceModel)) {
            String lastPosColor = colorMap.get(deviceModel);
            int pos = getModifyColorPos(lastPosColor);
            try {
                color = deviceShowColorList.get(pos).color;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return color;
    }

    /**
     * Same lookup as getShowColor but returns the base color; e.g. a saved "#DEF5E6" matches index
     * 2 of the second table and returns "#A0BDFA".
     */
    public static String getColor(String deviceModel) {
        String color = deviceColorList.get(0).color;
        if(colorMap != null &&colorMap.containsKey(deviceModel)) {
            String lastPosColor = colorMap.get(deviceModel);
            int pos = getModifyColorPos(lastPosColor);
            try {
                color = deviceColorList.get(pos).color;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return color;
    }
    /**
     * Returns the base color at a picker position, or null for any position outside 0 to size-1,
     * such as -1 or 6.
     */
    public static DeviceColorInfo getSelectColorInfo(int colorItemPos) {
        DeviceColorInfo selectColorInfo = null;
        if (colorItemPos >= 0 && colorItemPos < deviceColorList.size())  {
            selectColorInfo = deviceColorList.get(colorItemPos);
        }
        return selectColorInfo;
    }

    /**
     * Checks the base table first, then a second six-entry table with the same index order, and
     * falls back to 0. Matching is exact and case-sensitive, so "#a0bdfa" and null both give 0.
     */
    public static int getModifyColorPos(String lastPosColor) {
        List<String> lastDeviceColor = new ArrayList<>();
        lastDeviceColor.add("#FFFFFF");
        lastDeviceColor.add("#FAE3EF");
        lastDeviceColor.add("#DEF5E6");
        lastDeviceColor.add("#DFEEF7");
        lastDeviceColor.add("#FAEEE4");
        lastDeviceColor.add("#FAF6D7");

        for (int i = 0; i < deviceColorList.size(); i++) {
            DeviceColorInfo  deviceColorInfo = deviceColorList.get(i);
            if(deviceColorInfo != null && TextUtils.equals(lastPosColor, deviceColorInfo.color)) {
                return i;
            }
        }
        for (int i = 0; i < lastDeviceColor.size(); i++) {
            if(TextUtils.equals(lastPosColor, lastDeviceColor.get(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 更新颜色
     * @param deviceModel 设备型号（key）
     * @param color 颜色
     */
    public static void updateColor(String deviceModel, String color) {
        // Changes the shared map that the getters read, then saves the whole map; saving a model
        // again overwrites its earlier color.
        colorMap.put(deviceModel, color);
        modelKVObject.setValue(colorMap);
    }
}
