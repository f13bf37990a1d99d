/*
 * Holds remote per-model lists that decide how the current device is treated: models forced to the
 * regular layout, and fold-phone models with a ceiling UISizeType. Each lookup reads the model
 * from AdaptiveUIUtils.getModel and scans its list in order. An entry matches when the lowercased
 * model contains the lowercased entry, and the scan stops at the first match. A null result from
 * the type lookups means the device is not listed and the configuration does not apply.
 */
package com.tencent.qqlive.modules.adaptive;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 异形屏从远端拿到的配置
 */
@Keep
public class AdaptiveRemoteConfig {

    /**
     * 等同非异形屏手机
     */
    public List<RegularItem> regularList;
    /**
     * 异形屏手机，并且配置最大的SizeType
     */
    public List<FoldPhoneItem> foldPhoneList;

    public AdaptiveRemoteConfig(List<RegularItem> regularList,
            List<FoldPhoneItem> foldPhoneList) {
        this.regularList = regularList;
        this.foldPhoneList = foldPhoneList;
    }

    /**
     * 获得当前机型 UISizeType。
     *
     * @return 如果配置表中不包含当前机型，则表示不使用。
     */
    public UISizeType getUISizeType() {
        UISizeType uiSizeType = null;
        String model = AdaptiveUIUtils.getModel();
        // A null or empty list, or an empty model, returns null without scanning.
        if (regularList != null && !regularList.isEmpty() && !TextUtils.isEmpty(model)) {
            for (RegularItem item : regularList) {
                // Substring match: entry "ab" matches model "XAB1". Null items and empty entries
                // are skipped.
                if (item != null && !TextUtils.isEmpty(item.model) && model.toLowerCase()
                        .contains(item.model.toLowerCase())) {
                    uiSizeType = UISizeType.REGULAR;
                    break;
                }
            }
        }
        return uiSizeType;
    }

    /**
     * 是否是异形屏手机
     *
     * @return 配置表中包含当前机型，则表示是异形屏手机
     */
    public boolean isFoldPhone() {
        boolean isFoldPhone = false;
        String model = AdaptiveUIUtils.getModel();
        // Uses the same matching as the max-type lookup below, but only reports whether any entry
        // matches.
        if (foldPhoneList != null && !foldPhoneList.isEmpty() && !TextUtils.isEmpty(model)) {
            for (FoldPhoneItem item : foldPhoneList) {
                if (item != null && !TextUtils.isEmpty(item.model) && model.toLowerCase()
                        .contains(item.model.toLowerCase())) {
                    isFoldPhone = true;
                    break;
                }
            }
        }
        return isFoldPhone;

    }

    /**
     * 当前机型配置的 MaxUISizeType
     *
     * @return 如果配置表中不包含当前机型，则表示不使用。
     */
    public UISizeType getFoldPhoneMaxUISizeType() {
        UISizeType uiSizeType = null;
        String model = AdaptiveUIUtils.getModel();
        if (foldPhoneList != null && !foldPhoneList.isEmpty() && !TextUtils.isEmpty(model)) {
            for (FoldPhoneItem item : foldPhoneList) {
                if (item != null && !TextUtils.isEmpty(item.model) && model.toLowerCase()
                        .contains(item.model.toLowerCase())) {
                    // Takes the first matching entry's ceiling; later entries that also match are
                    // ignored.
                    uiSizeType = item.maxUISizeType;
                    break;
                }
            }
        }
        return uiSizeType;
    }

    public static class RegularItem {

        public String model;

        public RegularItem(String model) {
            this.model = model;
        }
    }

    public static class FoldPhoneItem {

        public String model;
        /**
         * 异形屏场景，启动时框定的 maxUISizeType
         * 默认是LARGE
         */
        public UISizeType maxUISizeType = UISizeType.LARGE;

        public FoldPhoneItem(String model, UISizeType maxUISizeType) {
            this.model = model;
            // A null argument keeps the LARGE default, so maxUISizeType is never null after
            // construction.
            if (maxUISizeType != null) {
                this.maxUISizeType = maxUISizeType;
            }
        }
    }
}
