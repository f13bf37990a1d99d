/*
 * Static entry points for reading a page's UISizeType and the device-wide maximum. Page lookups
 * try AdaptiveUIUtils.getConfigUISizeType first, then ask the container or activity, and finally
 * fall back to REGULAR. getMaxUISizeType computes its result once and caches it in sMaxUISizeType.
 * A fold-phone ceiling from AdaptiveUIConfig.sRemoteConfig takes priority; otherwise the screen
 * size divided by width PPI is mapped through UISizeType.getMatchType. REGULAR is used when no
 * context is available.
 */
package com.tencent.qqlive.modules.adaptive;

import android.content.Context;
import android.view.View;

import com.tencent.qqlive.utils.AppUIUtils;

/**
 * 适配工具类
 */
public class AdaptiveUI {

    public static final String TAG = "AdaptiveUI";

    /**
     * 异形屏场景，maxUISizeType缓存
     * 既可以是远端配置，也可以是兜底配置
     * 两个场景都是所有Activity共用，而且计算后就不再变化
     */
    public static UISizeType sMaxUISizeType;

    /**
     * 获取当前界面 Container 的 UISizeType
     *
     * @param child 容器中任何子view
     */
    public static UISizeType getContainerUISizeType(View child) {
        if (child == null) {
            return UISizeType.REGULAR;
        }
        // A non-null configured type overrides whatever the container reports.
        UISizeType sizeType = AdaptiveUIUtils.getConfigUISizeType(child.getContext());
        if (sizeType != null) {
            return sizeType;
        }

        // Asked only when no configured type applies; a view without a container gets REGULAR.
        IAdaptiveActivity activity = AdaptiveUIUtils.getContainer(child);
        if (activity != null) {
            return activity.getUISizeType();
        }

        return UISizeType.REGULAR;
    }

    /**
     * 获取从虚拟页面维度看的 UISizeType
     *
     * @param child 对应的 activity 或者普通子 view 即可。
     */
    public static UISizeType getCurUISizeType(View child) {
        return getCurUISizeType(AdaptiveUIUtils.getViewActivity(child));
    }

    /**
     * 获取从虚拟页面维度看的 UISizeType
     *
     * @param context 对应的 activity
     */
    public static UISizeType getCurUISizeType(Context context) {
        UISizeType sizeType = AdaptiveUIUtils.getConfigUISizeType(context);
        if (sizeType != null) {
            return sizeType;
        }
        // Contexts that are not IAdaptiveActivity, including null, fall through to REGULAR.
        if (context instanceof IAdaptiveActivity) {
            return ((IAdaptiveActivity) context).getUISizeType();
        }
        return UISizeType.REGULAR;
    }


    /**
     * 获取容器最大的UISizeType
     * 1. 异形屏场景：所有Activity共用一份，计算后不再变化
     * 2. 非异形屏场景：根据屏幕尺寸估算
     */
    public static UISizeType getMaxUISizeType(Context context) {
        // Once set, the cache is returned even if a later call passes another context or the
        // remote config changes.
        if (sMaxUISizeType != null) {
            return sMaxUISizeType;
        }
        // 异形屏场景，拿配置中的最大值
        AdaptiveRemoteConfig config = AdaptiveUIConfig.sRemoteConfig;
        if (config != null) {
            UISizeType uiSizeType = config.getFoldPhoneMaxUISizeType();
            if (uiSizeType != null) {
                if (AdaptiveUIConfig.sIsDebug) {
                    String message = "getMaxUISizeType: hasRemoteConfig = " + uiSizeType.name();
                }
                sMaxUISizeType = uiSizeType;
                return sMaxUISizeType;
            }
        }
        // 非异形屏兜底逻辑
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                // Screen size in pixels over pixels per inch gives a physical-size figure, which
                // getMatchType turns into a type.
                sMaxUISizeType = UISizeType.getMatchType(getScreenUISize(applicationContext)
                        / AdaptiveUICompatUtil.getWidthPPI(applicationContext));
                return sMaxUISizeType;
            }
        }

        // Without a context, the REGULAR fallback is cached too, so later calls that pass a
        // context still get REGULAR.
        sMaxUISizeType = UISizeType.REGULAR;
        return sMaxUISizeType;
    }

    public static int getScreenUISize(Context context) {
        // On a pad, the real screen height is the size measure; on other devices, the portrait
        // screen width is used.
        if (AdaptiveUIUtils.isPad(context)) {
            return AppUIUtils.getScreenRealHeight();
        } else {
            return AppUIUtils.getVerticalScreenWidth();
        }
    }
}
