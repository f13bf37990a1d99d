/*
 * Detects the device vendor from the model and manufacturer strings. It also decides whether
 * Huawei push can be used by checking that the Huawei push agent package is installed with a
 * version code above 2710. The EMUI version is read from a system property through reflection and
 * is only logged. Every method first asks PatchRedirectCenter for a redirector under class id 749
 * and its own method index; when one is registered, that result is returned and the body below is
 * skipped.
 */
package push.util;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.lang.reflect.Method;

import app.ui.util.DeviceUtils;

public class PushOemUtils {
    public static final String TAG = "PushOEMUtils";

    public PushOemUtils() {
        // hot-patch hook: a registered patch takes over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(749, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * A device counts as Huawei when the upper-cased model contains HUAWEI anywhere, or the
     * upper-cased manufacturer equals HUAWEI exactly (compareTo returns 0 only for equal strings),
     * so manufacturer "huawei" matches but "Huawei Inc" does not.
     */
    public static boolean isHuawei() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(749, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4);
        }
        return (DeviceUtils.getModel() != null && DeviceUtils.getModel().toUpperCase().contains("HUAWEI"))
            || DeviceUtils.getManufacturer().toUpperCase().compareTo("HUAWEI") == 0;
    }

    /**
     * Same two-part test as isHuawei but with XIAOMI; a model such as "Xiaomi 12" matches through
     * the contains check even if the manufacturer differs.
     */
    public static boolean isXiaomi() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(749, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8);
        }
        return (DeviceUtils.getModel() != null && DeviceUtils.getModel().toUpperCase().contains("XIAOMI"))
            || DeviceUtils.getManufacturer().toUpperCase().compareTo("XIAOMI") == 0;
    }

    public static boolean isVivo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(749, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9);
        }
        return (DeviceUtils.getModel() != null && DeviceUtils.getModel().toUpperCase().contains("VIVO"))
            || DeviceUtils.getManufacturer().toUpperCase().compareTo("VIVO") == 0;
    }

    public static boolean isOppo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(749, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6);
        }
        return (DeviceUtils.getModel() != null && DeviceUtils.getModel().toUpperCase().contains("OPPO"))
            || DeviceUtils.getManufacturer().toUpperCase().compareTo("OPPO") == 0;
    }

    public static boolean isMeizu() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(749, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7);
        }
        return (DeviceUtils.getModel() != null && DeviceUtils.getModel().toUpperCase().contains("MEIZU"))
            || DeviceUtils.getManufacturer().toUpperCase().compareTo("MEIZU") == 0;
    }

    /**
     * Non-Huawei devices return false without a package lookup. Otherwise the agent version must
     * be strictly above 2710: 2710 gives false, 2711 gives true, and a missing agent yields 0, so
     * false.
     */
    public static boolean canUseHwPush(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(749, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, context);
        }
        if (!isHuawei()) {
            return false;
        } else {
            int hwOsVersionCode = getHwPushVersionCode(context);
            // getEmuiVersion is called here only to build the log text, yet each call still
            // performs its reflective property read.
            LogTools.dispatchAction("SimpleTracer","PushOEMUtils","", "[canUseHWPush] hwOsVersionCode = "
                + hwOsVersionCode + " EMUIVersion:" + getEmuiVersion());
            boolean ret = hwOsVersionCode > 2710;
            LogTools.dispatchAction("SimpleTracer","PushOEMUtils","", "canUseHWPush:" + ret);
            return ret;
        }
    }

    /**
     * Yields the versionCode of the installed com.huawei.android.pushagent package, or 0 when the
     * lookup throws for any reason, including the package not being installed.
     */
    public static int getHwPushVersionCode(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(749, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, context);
        }
        int code = 0;

        try {
            code = context.getPackageManager().getPackageInfo("com.huawei.android.pushagent", 0).versionCode;
        } catch (Throwable e) {
            LogTools.dispatchReportWithThrowable("SimpleTracer","PushOEMUtils","", "", e);
        }

        return code;
    }

    public static String getEmuiVersion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(749, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3);
        }
        String buildVersion = "";

        try {
            // SystemProperties is not public API, so get is reached by reflection; any failure
            // leaves buildVersion at its initial empty value, which is then logged and returned.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", new Class[]{String.class});
            // get is static, so the receiver passed to invoke is ignored.
            buildVersion = (String)get.invoke(c, new Object[]{"ro.build.version.emui"});
        } catch (Exception e) {
            LogTools.dispatchReportWithThrowable("SimpleTracer","PushOEMUtils","", "", e);
        }

        LogTools.dispatchAction("SimpleTracer","PushOEMUtils","", "getEMUIVersionStr buildVersion:" + buildVersion);
        return buildVersion;
    }
}
