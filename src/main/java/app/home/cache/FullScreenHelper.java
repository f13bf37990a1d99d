/*
 * Controls an Activity's status bar for full-screen pages. It switches between a solid black bar
 * and a transparent bar with light or dark icons, and on API 28+ it sets display-cutout handling.
 * The last applied mode is kept in statusBarMode for isTransparentStatusBar. A shared instance
 * comes from a holder class. The Async variants post a WeakContextHolder on the default EventBus,
 * carrying the activity and either 0 or the status bar height; they then apply the change on the
 * calling thread. Each method defers to a redirector first when one is registered.
 */
package app.home.cache;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.StatusBarUtil;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.util.FullScreens;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 用于全屏
 */
public class FullScreenHelper {
    public static final String TAG = "FullScreenUtil";
    
    /**
     * Last mode applied by this instance: MODE_COLOR after setBlackStatusBar, MODE_TRANSPARENT
     * after setTransparentStatusBar, and 0 before either has run. Icon-mode calls leave it
     * unchanged.
     */
    public int statusBarMode;
    
    /**
     * Only MODE_LIGHT and MODE_DARK are passed as icon modes. setStatusBarIconMode treats every
     * value other than MODE_LIGHT as dark.
     */
    public static final int MODE_DARK = 1;
    public static final int MODE_LIGHT = 2;
    public static final int MODE_TRANSPARENT = 3;
    public static final int MODE_COLOR = 4;
    
    public FullScreenHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9812, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
    
    /**
     * An activity is unusable when it is null, finishing, destroyed, or has no window or decor
     * view. The public setters return early in that case, so they never touch the window of a
     * torn-down activity.
     */
    private boolean isActivityUnavailable(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9812, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this, activity);
        }
        return activity == null || activity.isFinishing() || activity.isDestroyed()
                || activity.getWindow() == null
                || activity.getWindow().getDecorView() == null;
    }
    
    /**
     * Holder idiom: INSTANCE is created once, when InstanceHolder is first initialized, and JVM
     * class initialization makes that step thread-safe. If a redirector handles the static block,
     * INSTANCE is left null.
     */
    public static class InstanceHolder {
        public static final FullScreenHelper INSTANCE;

        static {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9811, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2);
                INSTANCE = null;
            } else {
                INSTANCE = new FullScreenHelper();
            }
        }

        public InstanceHolder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9811, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }
    
    public static FullScreenHelper getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9812, (short) 2);
        if (redirector != null) {
            return (FullScreenHelper) redirector.redirect((short) 2);
        }
        return InstanceHolder.INSTANCE;
    }
    
    /**
     * Edits the window's LayoutParams and writes them back through setAttributes, since changes to
     * the returned object apply only once set again. Does nothing when the window is null.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void setCutoutMode(Activity activity, int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9812, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, activity, mode);
            return;
        }
        if (activity.getWindow() != null) {
            WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
            attr.layoutInDisplayCutoutMode = mode;
            activity.getWindow().setAttributes(attr);
        }
    }
    
    /**
     * Removes FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS so the status bar is shown and content is
     * laid out within it before the bar is made transparent.
     */
    private void clearTranslucentFlags(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9812, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, activity);
            return;
        }
        if (activity.getWindow() == null
                || activity.getWindow().getAttributes() == null) {
            return;
        }
        WindowManager.LayoutParams winParams = activity.getWindow().getAttributes();
        int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Clears only the fullscreen bit in the flags and leaves the other window flags as they
        // were.
        winParams.flags &= ~bits;
        activity.getWindow().setAttributes(winParams);
        activity.getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    
    public void setBlackStatusBar(final Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9812, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, activity);
            return;
        }
        // While the global full-screen switch is on, the status bar is left untouched.
        if (FullScreens.isEnabled()) {
            return;
        }
        if (isActivityUnavailable(activity)) {//已经失效
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//低版本优先忽略
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//刘海屏优化 普通内容避让
            setCutoutMode(activity, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT);
        }
        // Opaque black in ARGB. Setting systemUiVisibility to LAYOUT_STABLE alone also drops any
        // other visibility flags on the decor view, such as a light-icon or fullscreen flag set
        // earlier.
        StatusBarUtil.setColor(activity, 0xff000000);
        activity.getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        statusBarMode = MODE_COLOR;
    }
    
    /**
     * 设置透明状态栏
     */
    public void setTransparentStatusBar(final Activity activity, final int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9812, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, activity, mode);
            return;
        }
        if (isActivityUnavailable(activity)) {//已经失效
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        // Fullscreen flags are cleared first, then the bar is made transparent, then icons are set
        // for the new background, and cutout mode comes last.
        clearTranslucentFlags(activity);
        StatusBarUtil.transparentStatusBar(activity);
        setStatusBarIconMode(activity, mode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//刘海屏优化 内容适配刘海屏区域
            setCutoutMode(activity, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        statusBarMode = MODE_TRANSPARENT;
    }
    
    /**
     * True only when the latest of the two bar setters to pass its early-return checks was
     * setTransparentStatusBar.
     */
    public boolean isTransparentStatusBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9812, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this);
        }
        return statusBarMode == MODE_TRANSPARENT;
    }
    
    /**
     * EventBus payload. The context is held weakly so a retained event does not keep the activity
     * alive. mode carries 0 from setBlackStatusBarAsync, or the status bar height from the other
     * two Async methods.
     */
    public static class WeakContextHolder {
        public WeakReference<Context> context;
        public int mode;
        
        public WeakContextHolder(Context context, int mode) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9810, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, context, mode);
                return;
            }
            this.mode = mode;
            this.context = new WeakReference<>(context);
        }
        
        /**
         * Returns null once the referenced context has been garbage collected.
         */
        @Nullable
        public Context getContext() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9810, (short) 3);
            if (redirector != null) {
                return (Context) redirector.redirect((short) 3, this);
            }
            return context.get();
        }
        
        public int getMode() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9810, (short) 2);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 2, this);
            }
            return mode;
        }
    }
    
    /**
     * Unlike the other two Async methods, this checks the full-screen switch before posting, so no
     * event is sent while it is on. Activity availability is checked only inside
     * setBlackStatusBar, after the event is posted.
     */
    public void setBlackStatusBarAsync(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9812, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, activity);
            return;
        }
        if (FullScreens.isEnabled()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//低版本优先忽略
            return;
        }
        EventBus.getDefault()
                .post(new WeakContextHolder(activity, 0));
        setBlackStatusBar(activity);
    }
    
    public void setTransparentStatusBarAsync(final Activity activity, final int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9812, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, activity, mode);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // The event is posted before the bar changes and without an availability check, so it goes
        // out even when setTransparentStatusBar then returns early.
        EventBus.getDefault()
                .post(new WeakContextHolder(activity, UIHelper.getStatusBarHeight(activity)));
        setTransparentStatusBar(activity, mode);
    }
    
    public void setStatusBarIconMode(final Activity activity, final int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9812, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, activity, mode);
            return;
        }
        if (isActivityUnavailable(activity)) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Only MODE_LIGHT selects light icons; MODE_DARK and any other value, including
        // MODE_TRANSPARENT, fall to dark mode.
        if (mode == MODE_LIGHT) {
            StatusBarUtil.setLightMode(activity);
        } else {
            StatusBarUtil.setDarkMode(activity);
        }
    }
    
    public void setStatusBarIconModeAsync(final Activity activity, final int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9812, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, activity, mode);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Here the icons change before the event is posted, the reverse order of the other two
        // Async methods.
        setStatusBarIconMode(activity, mode);
        EventBus.getDefault()
                .post(new WeakContextHolder(activity, UIHelper.getStatusBarHeight(activity)));
    }
}
