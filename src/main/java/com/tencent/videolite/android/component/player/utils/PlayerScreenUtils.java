/*
 * Computes the horizontal inset that full-screen player views need on tall or fold-style screens
 * and applies it as padding or margin. init derives the height/width ratio from the app context,
 * classifies the device and caches the inset in static fields. adjustFullScreen and
 * adjustFullScreenByMargin first call init while the ratio is still 0, then add the inset to both
 * sides of the view.
 */
package com.tencent.videolite.android.component.player.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;

public final class PlayerScreenUtils {
    public static final String TAG = "PlayerScreenUtils";
    // 普通手机的全屏比例
    public static final float FULL_SCREEN_RATIO = 16f / 9;
    // 折叠屏手机的全屏比例
    public static final float FOLD_SCREEN_RATIO = 1.2f;

    // 折叠屏手机的最大比例
    public static final float MAX_FOLD_SCREEN_RATIO = 1.25f;
    // 折叠屏手机的最小比例
    public static final float MIN_FOLD_SCREEN_RATIO = 0.8f;

    // 屏幕宽高比（竖屏方式下）的全屏判定标准
    public static final float FULL_SCREEN_CRITERION = 16.0f / 9;
    // 屏幕宽高比小于此值时认为是折叠屏手机
    public static final float FOLD_SCREEN_CRITERION = 1.5f;


    // 全屏全面屏手机时，视频原始横向/纵向比例的上限
    public static final float MAX_VIDEO_VIEW_ORIGINAL_RATIO = (float) 1.86;
    // 全屏全面屏手机时，视频原始横向/纵向比例的下限
    public static final float MIN_VIDEO_VIEW_ORIGINAL_RATIO = (float) 1.66;

    // 折叠屏按对称规则每边需要padding大小
    public static final int FOLD_SCREEN_PADDING = AppUIUtils.dip2px(64);
    public static final int MIN_FULL_SCREEN_PADDING = AppUIUtils.dip2px(16);

    /**
     * 0 means not measured yet; the adjust methods rerun init for as long as it stays 0.
     */
    public static float sScreenRatio = 0;
    public static boolean sIsFullScreenMobile = false;
    public static boolean sIsFoldScreenMobile = false;
    public static int sFullScreenPadding = 0;

    public PlayerScreenUtils() {
    }

    /**
     * A ratio between 0.8 and 1.25 (a near-square screen) replaces the computed inset with the
     * fixed 64 dp.
     */
    public static void adjustFoldScreenMobilePadding() {
        if (sScreenRatio >= MIN_FOLD_SCREEN_RATIO && sScreenRatio <= MAX_FOLD_SCREEN_RATIO) {
            sFullScreenPadding = FOLD_SCREEN_PADDING;
        }
    }

    /**
     * 给传入的 view 设置 padding, 使其 在全面屏 / 折叠屏手机上显示正常
     *
     * @param view 全屏模式下展示的 view
     */
    public static void adjustFullScreen(View view) {
        if (sScreenRatio == 0) {
            init();
        }

        // Each call adds the inset on top of the view's current left and right padding, so calling
        // it twice on one view adds the inset twice.
        if (view != null) {
            UIHelper.setPaddingIfChanged(view,
                    sFullScreenPadding + view.getPaddingLeft(),
                    -100,
                    sFullScreenPadding + view.getPaddingRight(),
                    -100);
        }
    }

    /**
     * 给传入的 view 设置 margin, 使其 在全面屏 / 折叠屏手机上显示正常
     *
     * @param view 全屏模式下展示的 view，不能为空
     */
    public static void adjustFullScreenByMargin(@NonNull View view) {
        if (sScreenRatio == 0) {
            init();
        }

        // Existing side margins are kept and the inset is added to them; views without
        // MarginLayoutParams start from 0.
        int leftMargin = 0;
        int rightMargin = 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            leftMargin = ((ViewGroup.MarginLayoutParams) params).leftMargin;
            rightMargin = ((ViewGroup.MarginLayoutParams) params).rightMargin;
        }

        UIHelper.setMargins(view,
                leftMargin + sFullScreenPadding,
                -100,
                rightMargin + sFullScreenPadding,
                -100);
    }

    public static int getFullScreenPadding() {
        return sFullScreenPadding;
    }

    /**
     * Example: 1080 x 2340 gives ratio 2.17, so it is a full-screen phone, with inset (2340 -
     * 1920) / 2 = 210 px. A 1080 x 1920 phone gives ratio 1.78, which is not above 16/9, and an
     * inset of 0, which is raised to the 16 dp minimum; a negative result is raised the same way.
     */
    public static void init() {
        Context context = AppContextHolder.getAppContext();
        int screenWidth = UIHelper.getContextScreenWidth(context);
        int screenHeight = UIHelper.getScreenHeight();
        // A zero width or height leaves every static field untouched, so a later adjust call
        // measures again.
        if (screenWidth != 0 && screenHeight != 0) {
            sScreenRatio = screenHeight / (float) screenWidth;
            // 全面屏手机的比例大于 16/9
            sIsFullScreenMobile = sScreenRatio > FULL_SCREEN_RATIO;
            sIsFoldScreenMobile = sScreenRatio < FOLD_SCREEN_CRITERION;
            // Screens with a ratio below 1.5 target a 1.2 height/width box instead of 16/9. For
            // example, 1800 x 2200 gives (2200 - 2160) / 2 = 20 px; then the 16 dp floor applies,
            // and since 1.22 lies within 0.8..1.25, the 64 dp override applies too.
            if (sIsFoldScreenMobile) {
                sFullScreenPadding = (screenHeight - (int) (screenWidth * FOLD_SCREEN_RATIO)) / 2;
            } else {
                sFullScreenPadding = (screenHeight - (int) (screenWidth * FULL_SCREEN_RATIO)) / 2;
            }
            if (sFullScreenPadding < MIN_FULL_SCREEN_PADDING) {
                sFullScreenPadding = MIN_FULL_SCREEN_PADDING;
            }
            LogTools.logInfo2(TAG, "init: screenHeight = " + screenHeight + ",screenWidth = " + screenWidth);
            adjustFoldScreenMobilePadding();
        }
    }

    /**
     * 是否为全屏全面屏手机，设计是包括折叠屏全面屏手机
     */
    public static boolean isFullScreenMobile() {
        // Reads the cached flags only and does not call init, so it stays false until init has
        // run.
        return sIsFullScreenMobile || sIsFoldScreenMobile;
    }

}
