/*
 * Keeps a table of text size and line spacing per style tag, with four StyleInfo entries per tag
 * for the REGULAR, LARGE, HUGE and MAX size classes, and applies one of them to a TextView.
 * getTextStyle lowercases the tag, finds its array and picks the entry by size, returning null on
 * any miss. setTextStyle calls it and writes the chosen size, in dip, and the line spacing to the
 * view. The table is built once in the static initializer and is public and mutable.
 */
package com.tencent.qqlive.modules.utils;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.tencent.qqlive.modules.adaptive.UISizeType;

import java.util.HashMap;
import java.util.Map;

public class UVTextStyleUtils {

    // 文本样式枚举类型
    public static final String T_10 = "t10";
    public static final String T_11 = "t11";
    public static final String T_12 = "t12";
    public static final String T_13 = "t13";
    public static final String T_14 = "t14";
    public static final String T_15 = "t15";
    public static final String T_16 = "t16";
    public static final String T_17 = "t17";
    public static final String T_18 = "t18";
    public static final String T_20 = "t20";
    public static final String TDT_1 = "tdt1";
    public static final String TDT_2 = "tdt2";
    public static final String TMT = "tmt";
    public static final String TMT_2 = "tmt2";
    // 行间距
    public static final float LS_5 = 5.0f;
    public static final float LS_6 = 6.0f;
    public static final float LS_7 = 7.0f;
    public static final float LS_8 = 8.0f;

    /**
     * Keys must be lowercase, since getTextStyle lowercases the tag first, and each value needs at
     * least MAX_SIZE entries to be returned at all.
     */
    public static Map<String, StyleInfo[]> UVTextStyleMap = new HashMap<>();
    // 下标必须从0-3索引， 对应REGULAR、LARGE、HUGE、MAX
    public static final int MAX_SIZE = 4;

    static {

        // The first float is the text size in dip and the second is the extra line spacing. Most
        // tags use the same pair for all four size classes.
        UVTextStyleMap.put(T_10, new StyleInfo[]{new StyleInfo(10f, 5f), new StyleInfo(10f, 5f), new StyleInfo(10f, 5f), new StyleInfo(10f, 5f)});
        UVTextStyleMap.put(T_11, new StyleInfo[]{new StyleInfo(11f, 5f), new StyleInfo(11f, 5f), new StyleInfo(11f, 5f), new StyleInfo(11f, 5f)});
        UVTextStyleMap.put(T_12, new StyleInfo[]{new StyleInfo(12f, 6f), new StyleInfo(12f, 6f), new StyleInfo(12f, 6f), new StyleInfo(12f, 6f)});
        UVTextStyleMap.put(T_13, new StyleInfo[]{new StyleInfo(13f, 6f), new StyleInfo(13f, 6f), new StyleInfo(13f, 6f), new StyleInfo(13f, 6f)});
        UVTextStyleMap.put(T_14, new StyleInfo[]{new StyleInfo(14f, 6f), new StyleInfo(14f, 6f), new StyleInfo(14f, 6f), new StyleInfo(14f, 6f)});
        UVTextStyleMap.put(T_15, new StyleInfo[]{new StyleInfo(15f, 7f), new StyleInfo(15f, 7f), new StyleInfo(15f, 7f), new StyleInfo(15f, 7f)});
        UVTextStyleMap.put(T_16, new StyleInfo[]{new StyleInfo(16f, 7f), new StyleInfo(16f, 7f), new StyleInfo(16f, 7f), new StyleInfo(16f, 7f)});
        UVTextStyleMap.put(T_17, new StyleInfo[]{new StyleInfo(17f, 7f), new StyleInfo(17f, 7f), new StyleInfo(17f, 7f), new StyleInfo(17f, 7f)});
        UVTextStyleMap.put(T_18, new StyleInfo[]{new StyleInfo(18f, 7f), new StyleInfo(18f, 7f), new StyleInfo(18f, 7f), new StyleInfo(18f, 7f)});
        UVTextStyleMap.put(T_20, new StyleInfo[]{new StyleInfo(20f, 8f), new StyleInfo(20f, 8f), new StyleInfo(20f, 8f), new StyleInfo(20f, 8f)});
        // TDT_1 and TDT_2 differ only at the MAX index: ("tdt1", MAX) gives size 20 instead of 18,
        // and ("tdt2", MAX) gives 18 instead of 16.
        UVTextStyleMap.put(TDT_1, new StyleInfo[]{new StyleInfo(18f, 7f), new StyleInfo(18f, 7f), new StyleInfo(18f, 7f), new StyleInfo(20f, 7f)});
        UVTextStyleMap.put(TDT_2, new StyleInfo[]{new StyleInfo(16f, 7f), new StyleInfo(16f, 7f), new StyleInfo(16f, 7f), new StyleInfo(18f, 7f)});
        UVTextStyleMap.put(TMT, new StyleInfo[]{new StyleInfo(15f, 7f), new StyleInfo(15f, 7f), new StyleInfo(15f, 7f), new StyleInfo(15f, 7f)});
        // An empty array fails the length check in getTextStyle, so "tmt2" yields null at every
        // size and setTextStyle returns false for it.
        UVTextStyleMap.put(TMT_2, new StyleInfo[]{});
    }

    /**
     * @param tag  文本样式类型
     * @param size ui尺寸样式
     * @return 对应尺寸的文本样式，找不到时为null
     */
    public static StyleInfo getTextStyle(String tag, UISizeType size) {
        if (TextUtils.isEmpty(tag) || UVTextStyleMap == null || UVTextStyleMap.isEmpty()) {
            return null;
        }
        tag = tag.toLowerCase();
        if (!UVTextStyleMap.containsKey(tag)) {
            return null;
        }
        StyleInfo[] styleInfos = UVTextStyleMap.get(tag);
        // Arrays shorter than MAX_SIZE return null rather than risk an index past the end in the
        // switch below.
        if (styleInfos == null || styleInfos.length < MAX_SIZE) {
            return null;
        }
        // size为空时默认走regular规格
        if (size == null) {
            size = UISizeType.REGULAR;
        }
        // Example: ("T15", LARGE) becomes "t15", then styleInfos[1], giving size 15 and spacing 7.
        switch (size) {
            case REGULAR:
                return styleInfos[0];
            case LARGE:
                return styleInfos[1];
            case HUGE:
                return styleInfos[2];
            case MAX:
                return styleInfos[3];
        }
        // Reached only when size is a UISizeType constant other than the four handled above.
        return null;
    }

    /**
     * @param tag      文本样式类型
     * @param size     ui尺寸样式
     * @return true为成功设置, false没有修改
     */
    public static boolean setTextStyle(TextView textView, String tag, UISizeType size) {
        // The lookup runs before the view is checked, so a null textView still does the lookup but
        // returns false without changes.
        StyleInfo styleInfo = getTextStyle(tag, size);
        if (textView == null || styleInfo == null) {
            return false;
        }
        // COMPLEX_UNIT_DIP scales the size by screen density, not by the user's font scale
        // setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleInfo.getTextSize());
        // Android takes the first argument as extra pixels added to each line and the second as a
        // multiplier, so 1 keeps the font's own line height and spacing 7 adds exactly 7 pixels.
        textView.setLineSpacing(styleInfo.getLineSpacing(), 1);
        return true;
    }

    /**
     * Lookups return the very instances held in the table, so changing their public fields changes
     * the result of every later lookup for that tag and size.
     */
    public static class StyleInfo {
        public float textSize;
        public float lineSpacing;

        public float getLineSpacing() {
            return lineSpacing;
        }

        public float getTextSize() {
            return textSize;
        }

        public StyleInfo(float textSize, float lineSpacing) {
            this.textSize = textSize;
            this.lineSpacing = lineSpacing;
        }
    }
}
