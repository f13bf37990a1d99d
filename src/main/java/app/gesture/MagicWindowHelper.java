/*
 * Detects whether the app runs in a vendor split-window mode by searching Configuration.toString()
 * for vendor-specific markers, and remembers which vendor matched. Each per-vendor check that
 * matches sets the shared static currentMagicWindow, but only while it is still null.
 * setMagicWindow notifies the single registered listener on every assignment. A listener
 * registered after a type is already known is called at once, so it sees the type whether it
 * registers before or after detection. Each method first defers to a patch redirector when one is
 * registered.
 */
package app.gesture;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.MagicWindow;

/**
 * 魔窗辅助类
 */
public class MagicWindowHelper {

    /**
     * Substrings searched for in the configuration string; Huawei has two accepted markers.
     */
    public static final String HUAWEI_MULTIWINDOW_TAG = "hwMultiwindow-magic";
    public static final String HUAWEI_MAGIC_WINDOWS_TAG = "hw-magic-windows";
    public static final String OPPO_MAGIC_WINDOWS_TAG = "oplus-magic-windows";
    public static final String VIVO_MULTI_LANDSCAPE_TAG = "multi-landscape";
    public static final String XIAOMI_MAGIC_WINDOWS_TAG = "miui-magic-windows";

    /**
     * Null until a vendor check matches or setMagicWindow is called; nothing in this class sets it
     * back to null.
     */
    public static MagicWindow currentMagicWindow;

    /**
     * Holds one listener only; setting a new one replaces the previous.
     */
    public static MagicWindowListener magicWindowListener;

    public MagicWindowHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11509, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 当前是否处于魔窗中
     * @param context   context
     * @return  是否处于魔窗中
     */
    public static boolean isMagicWindow(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11509, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, context);
        }
        // Only the Huawei markers count here, unlike isMultiWindow, and the Huawei check may
        // record HUAWEI as the current type as a side effect.
        return null != context && isHuaweiMagicWindow(context.getResources().getConfiguration().toString());
    }

    /**
     * 是否处于多窗中
     */
    public static boolean isMultiWindow(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11509, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, context);
        }
        if(context == null || context.getResources() == null || context.getResources().getConfiguration()==null) {
            return false;
        }
        String tag = context.getResources().getConfiguration().toString();
        // The checks run in the order Huawei, Oppo, Xiaomi, Vivo and stop at the first match,
        // skipping the later checks and their side effects. For example, a string with both Oppo
        // and Vivo markers records OPPO.
        return (isHuaweiMagicWindow(tag) || isOppoMagicWindow(tag) || isXiaomiMagicWindow(tag) || isVivoMagicWindow(tag));
    }

    /**
     * 是否为vivo魔窗（添加保底逻辑）
     * @param tag   configuration.toString
     * @return  是否为vivo魔窗
     */
    public static boolean isVivoMagicWindow(String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11509, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, tag);
        }
        // tag must be non-null, since contains on null throws NullPointerException.
        boolean result = tag.contains(VIVO_MULTI_LANDSCAPE_TAG);
        // Only the first detected type is recorded; a later match for another vendor leaves the
        // earlier one in place.
        if(result && null == currentMagicWindow) {
            setMagicWindow(MagicWindow.VIVO);
        }

        return result;
    }

    /**
     * 是否为华为魔窗（添加保底逻辑）
     * @param tag   configuration.toString
     * @return  是否为华为魔窗
     */
    public static boolean isHuaweiMagicWindow(String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11509, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, tag);
        }
        boolean result = tag.contains(HUAWEI_MULTIWINDOW_TAG) || tag.contains(HUAWEI_MAGIC_WINDOWS_TAG);
        if(result && null == currentMagicWindow) {
            setMagicWindow(MagicWindow.HUAWEI);
        }
        return result;
    }

    /**
     * 是否为oppo魔窗（添加保底逻辑）
     * @param tag   configuration.toString
     * @return  是否为oppo魔窗
     */
    public static boolean isOppoMagicWindow(String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11509, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, tag);
        }
        boolean result = tag.contains(OPPO_MAGIC_WINDOWS_TAG);
        if(result && null == currentMagicWindow) {
            setMagicWindow(MagicWindow.OPPO);
        }
        return result;
    }

    /**
     * 是否为小米魔窗（添加保底逻辑）
     * @param tag   configuration.toString
     * @return  是否为小米魔窗
     */
    public static boolean isXiaomiMagicWindow(String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11509, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, tag);
        }
        boolean result = tag.contains(XIAOMI_MAGIC_WINDOWS_TAG);
        if(result && null == currentMagicWindow) {
            setMagicWindow(MagicWindow.XIAOMI);
        }
        return result;
    }

    /**
     * 获取当前魔窗类型
     */
    @Nullable
    public static MagicWindow getMagicWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11509, (short) 9);
        if (redirector != null) {
            return (MagicWindow) redirector.redirect((short) 9);
        }
        return currentMagicWindow;
    }

    /**
     * 设置当前魔窗类型
     */
    public static void setMagicWindow(@NonNull MagicWindow magicWindow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11509, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, magicWindow);
            return;
        }
        // Assigning the same value again still notifies the listener.
        currentMagicWindow = magicWindow;

        if(null != magicWindowListener) {
            magicWindowListener.onChanged();
        }
    }

    public static synchronized void setMagicWindowListener(@NonNull MagicWindowListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11509, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, listener);
            return;
        }
        magicWindowListener = listener;
        // Fires immediately when a type was already detected, so a late listener still sees the
        // current state.
        if(null != currentMagicWindow) {
            listener.onChanged();
        }
    }

    public interface MagicWindowListener {
        void onChanged();
    }

}
